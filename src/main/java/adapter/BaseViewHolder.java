/*
 * Wraps a RecyclerView row and sets its child views by id. Remote images load on a background
 * thread, and the url is kept as the ImageView's tag so a finished load can tell whether the row
 * still wants it.
 */
package adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.util.MLog;

import java.io.InputStream;
import java.net.URL;

/**
 * A row whose views are set by their ids.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Looks the view up on every call with no caching; the setters cast it, so the id must name a
     * view of the matching kind.
     */
    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setNumberText(int id, int number) {
        setText(id, String.valueOf(number));
    }

    public void setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
    }

    /**
     * Shows the default image, then the one at url once it has loaded.
     */
    public void setImage(int id, String url, int defaultResId) {
        ((ImageView) getView(id)).setImageResource(defaultResId);
        loadImage(id, url);
    }

    /**
     * Loads the image at url into the view; a view rebound to another url meanwhile keeps its own.
     */
    public void loadImage(int id, final String url) {
        final ImageView view = (ImageView) getView(id);
        // The tag is set before the empty check, so an empty url still turns away a load left over
        // from the row's previous url.
        view.setTag(url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                MLog.e("BaseViewHolder", url + " failed: " + e);
            }
            final Bitmap image = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> {
                // Runs on the main thread, since views may only be touched there. A failed decode
                // leaves the current image, and a row rebound from "a" to "b" drops the late "a"
                // bitmap because its tag is now "b".
                if (image != null && url.equals(view.getTag())) {
                    view.setImageBitmap(image);
                }
            });
        }).start();
    }
}
