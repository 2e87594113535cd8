/*
 * Runs each upload on its own new thread. It reads the whole file into memory, posts it through
 * ApiFactory.post with dir and file name as encoded query parameters, and takes the "url" field of
 * the JSON answer.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import com.app.util.MLog;
import com.google.gson.JsonObject;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

import auth.AuthCallback;
import callbacks.TransferListener;

/**
 * Uploads a file's bytes to {@code <base url>/Uploader/upload}; the backend stores them and answers
 * their url, which reaches {@link AuthCallback#onResult} on the main thread ("" when it fails).
 */
public class Uploader {

    public void upload(final String path, final String dir, final AuthCallback callback, final TransferListener listener) {
        new Thread(() -> {
            String url = "";
            try {
                File file = new File(path);
                byte[] bytes = Files.readAllBytes(file.toPath());
                if (listener != null) {
                    // Progress is coarse: the total byte count before sending and 1f once the
                    // answer is read, with nothing in between. listener may be null.
                    listener.onBytesTotal(bytes.length);
                }
                String route = "Uploader/upload?dir=" + URLEncoder.encode(dir, "UTF-8") + "&name=" + URLEncoder.encode(file.getName(), "UTF-8");
                url = ApiFactory.GSON.fromJson(ApiFactory.post(route, bytes, "application/octet-stream"), JsonObject.class).get("url").getAsString();
                if (listener != null) {
                    listener.onProgressPercent(1f);
                }
            } catch (Exception e) {
                MLog.e("Uploader", path + " failed: " + e);
            }
            final String result = url;
            // callback must not be null. It is always called on the main thread, with "" after any
            // failure, such as an unreadable file or an answer without "url".
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result, null));
        }).start();
    }
}
