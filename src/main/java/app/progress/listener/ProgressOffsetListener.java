/*
 * Callback interface notified with new horizontal and vertical offsets.
 */
package app.progress.listener;

public interface ProgressOffsetListener {
    void onOffsetChanged(float offsetX, float offsetY);
}
