/*
 * Callback interface passing an ImageView with its horizontal and vertical texture phases.
 */
package app.progress.listener;

import android.widget.ImageView;

public interface ImageProgressListener {
    void onProgressUpdate(ImageView view, float texturePhaseX, float texturePhaseY);
}
