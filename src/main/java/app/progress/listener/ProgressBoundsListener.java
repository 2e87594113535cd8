/*
 * Callback interface notified with a RectF whenever the progress bounds change.
 */
package app.progress.listener;

import android.graphics.RectF;

public interface ProgressBoundsListener {
    void onBoundsChanged(RectF bounds);
}
