package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Stand-in for the app's backend, which can't be had: an HTTP server on 127.0.0.1 that answers the
 * calls the app's jobs make. A call is a POST to /Interface/method with the arguments as a JSON
 * array; each answer is computed from the in-memory state, seeded from backend.json beside this
 * file. Unknown routes answer 404.
 */
public class Backend {

    public static final Gson GSON = new Gson();

    /** The state the answers are computed from; tests may read and change it. */
    public final JsonObject state;

    private final HttpServer server;
    private final Map<String, Function<JsonArray, JsonObject>> routes = new HashMap<>();

    /** Starts on 127.0.0.1 and the given port (0 picks a free one). */
    public Backend(int port) throws IOException {
        try (InputStreamReader seed = new InputStreamReader(Backend.class.getResourceAsStream("backend.json"), StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(seed).getAsJsonObject();
        }
        routes.put("UserApi/getCurrentUser", args -> answer(0, "", currentUser()));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public JsonObject currentUser() {
        return state.getAsJsonObject("user");
    }

    /** An answer: error (0 = success) and error_reason, with the fields of data when given. */
    public static JsonObject answer(int error, String reason, JsonObject data) {
        JsonObject result = data == null ? new JsonObject() : data.deepCopy();
        result.addProperty("error", error);
        result.addProperty("error_reason", reason);
        return result;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestURI().getPath().substring(1);
        byte[] body = exchange.getRequestBody().readAllBytes();
        Function<JsonArray, JsonObject> handler = routes.get(route);
        if (handler == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JsonElement args = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        byte[] out;
        synchronized (this) {
            out = GSON.toJson(handler.apply(args.isJsonArray() ? args.getAsJsonArray() : new JsonArray())).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
