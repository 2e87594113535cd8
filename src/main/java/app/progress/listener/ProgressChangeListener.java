/*
 * Callback interface receiving smoothed progress together with speed factor and direction values.
 */
package app.progress.listener;

public interface ProgressChangeListener {

    void onProgressChanged(float smoothedProgress, float speedFactor, float direction);
}
