/*
 * Builds dynamic proxies for the API interfaces and funnels every call through call and post.
 * baseUrl is static and read at each post, so setBaseUrl affects later requests, even through
 * proxies made earlier. Asynchronous requests run on one shared cached thread pool, and their
 * answers come back through one main-thread handler. Uploader reuses post and GSON for raw
 * uploads.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import com.app.model.net.RequestDataCallback;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hands out the API interfaces. One generic HTTP implementation serves them all: a call
 * {@code X.m(a, b, cb)} posts {@code [a, b]} as JSON to {@code <base url>/X/m}, and the JSON answer,
 * read into the callback's type, reaches {@code cb.dataCallback} on the main thread (null when the
 * request fails).
 */
public final class ApiFactory {

    /**
     * Shared Gson instance, also used by Uploader and by screens that parse JSON extras.
     */
    public static final Gson GSON = new Gson();

    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static String baseUrl = "http://127.0.0.1:8080";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Each getter builds a fresh proxy on every call. None of them has a device-side
     * implementation, so all of their methods go to the backend.
     */
    public static GiftApi getGiftApi() {
        return create(GiftApi.class, null);
    }

    public static UserApi getUserApi() {
        return create(UserApi.class, null);
    }

    public static ConfigApi getConfigApi() {
        return create(ConfigApi.class, null);
    }

    public static LantaRenApi getLantaRenApi() {
        return create(LantaRenApi.class, null);
    }

    public static FamilyApi getFamilyApi() {
        return create(FamilyApi.class, null);
    }

    /**
     * Calls in live rooms (video calls).
     */
    public static CallApi getLiveApi() {
        return create(CallApi.class, null);
    }

    /**
     * Returns a new Uploader each time; it holds no state.
     */
    public static Uploader getUploader() {
        return new Uploader();
    }

    /**
     * An implementation of {@code api}: a method that {@code local} (may be null) declares with the
     * same name and parameter types runs on the device, every other one is sent to the backend.
     */
    public static <T> T create(final Class<T> api, final Object local) {
        return api.cast(Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                // toString, equals and hashCode go to local, or, when there is none, to the
                // interface's name string, so a bare proxy prints as that name.
                return method.invoke(local != null ? local : api.getName(), args);
            }
            if (local != null) {
                try {
                    // Only a public method with exactly the same parameter types matches, since
                    // getMethod is used; anything else raises NoSuchMethodException and falls
                    // through.
                    return local.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(local, args);
                } catch (NoSuchMethodException e) {
                    // not a device-side method: ask the backend
                }
            }
            // A method named m on UserApi gives the route "UserApi/m".
            return call(api.getSimpleName() + "/" + method.getName(), method, args);
        }));
    }

    @SuppressWarnings("unchecked")
    private static Object call(final String route, Method method, Object[] args) throws IOException {
        List<Object> params = new ArrayList<>();
        RequestDataCallback<Object> callback = null;
        // The answer type starts as the declared return type. It is replaced by a callback's type
        // argument or by a Class argument, whichever decides last.
        Type answerType = method.getGenericReturnType();
        Type[] types = method.getGenericParameterTypes();
        for (int i = 0; args != null && i < args.length; i++) {
            if (args[i] instanceof RequestDataCallback) {
                callback = (RequestDataCallback<Object>) args[i];
                // Callback parameters must be declared with a type argument, because the declared
                // type is cast to ParameterizedType.
                Type t = ((ParameterizedType) types[i]).getActualTypeArguments()[0];
                // a Class argument, when there is one, names the type of a wildcard callback
                if (!(t instanceof WildcardType) || answerType == void.class) {
                    // For m(Class<?> c, RequestDataCallback<?> cb) called with User.class, the
                    // Class sets User and the wildcard keeps it; for RequestDataCallback<Gift> the
                    // answer is read as Gift.
                    answerType = t instanceof WildcardType ? ((WildcardType) t).getUpperBounds()[0] : t;
                }
            } else if (args[i] instanceof Class) {
                answerType = (Class<?>) args[i];
            } else {
                // Callback and Class arguments are not sent. Everything else, null included,
                // becomes one JSON array element in order, so m("a", 2, cb) posts ["a",2].
                params.add(args[i]);
            }
        }
        final byte[] body = GSON.toJson(params).getBytes(StandardCharsets.UTF_8);
        if (callback == null && method.getReturnType() != void.class) {
            // With no callback and a non-void return, the request runs on the calling thread,
            // which therefore can't be the main thread, and an IOException reaches the caller.
            return GSON.fromJson(post(route, body, "application/json"), answerType);
        }
        final RequestDataCallback<Object> cb = callback;
        final Type type = answerType;
        // Otherwise the request runs on the pool and null is returned at once; a void method
        // without a callback just fires the request.
        executor.execute(() -> {
            Object answer = null;
            try {
                answer = GSON.fromJson(post(route, body, "application/json"), type);
            } catch (Exception e) {
                // Any failure, HTTP or parsing, is logged here and the callback receives null.
                com.app.util.MLog.e("ApiFactory", route + " failed: " + e);
            }
            final Object result = answer;
            if (cb != null) {
                mainHandler.post(() -> cb.dataCallback(result));
            }
        });
        return null;
    }

    /**
     * POSTs body to {@code <base url>/<route>} and returns the answer's text.
     */
    static String post(String route, byte[] body, String contentType) throws IOException {
        // The route may already carry a query string, as Uploader's does.
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "/" + route).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            // Any status other than 200, other 2xx codes included, becomes an IOException carrying
            // the route and the code.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(route + ": HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    text.write(buffer, 0, n);
                }
                return text.toString("UTF-8");
            }
        } finally {
            // Runs on success and failure alike, so every request releases its connection.
            connection.disconnect();
        }
    }
}
