/*
 * Lets a click through only when at least MIN_INTERVAL ms have passed since the last click that
 * was let through; subclasses put their work in onNormalClick.
 */
package listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a click coming less than MIN_INTERVAL ms after the one before.
 */
public abstract class OnNormalClickListener implements View.OnClickListener {

    public static final long MIN_INTERVAL = 500;

    /**
     * Starting at -MIN_INTERVAL lets the first click pass even when the clock reads 0, because 0 -
     * (-500) = 500.
     */
    private long lastClickTime = -MIN_INTERVAL;

    public abstract void onNormalClick(View view);

    @Override
    public void onClick(View view) {
        // elapsedRealtime counts from boot and does not jump when the wall clock is changed.
        long now = SystemClock.elapsedRealtime();
        // Ignored clicks leave lastClickTime alone: a click at 1000 passes, one at 1400 is dropped
        // (400 < 500), and one at 1500 passes.
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onNormalClick(view);
        }
    }
}
