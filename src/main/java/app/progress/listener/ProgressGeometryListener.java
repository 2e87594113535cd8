/*
 * Callbacks for overlay base coordinates and maximums, view size, and raw progress with two
 * smoothed variants.
 */
package app.progress.listener;

public interface ProgressGeometryListener {
    void onLayoutChanged(float overlayBaseX, float overlayBaseY, float overlayBaseXMaximum, float overlayBaseYMaximum);
    void onSizeChanged(float width, float height);
    void onProgressSet(float progress, float progressNerdSmoothed, float progressVisualSmoothed);
}
