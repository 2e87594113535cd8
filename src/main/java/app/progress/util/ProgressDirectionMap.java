/*
 * Looks up a small case number for each gradient direction by enum ordinal, filled once when the
 * class loads.
 */
package app.progress.util;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Maps {@link CircularProgressBar.GradientDirection} constants to switch case indices.
 */
public final class ProgressDirectionMap {
    /**
     * Sized to the enum's constant count so every ordinal is in range; constants not set below
     * keep the default 0.
     */
    public static final int[] GRADIENT_DIRECTION_CASES = new int[CircularProgressBar.GradientDirection.values().length];

    static {
        GRADIENT_DIRECTION_CASES[CircularProgressBar.GradientDirection.LEFT_TO_RIGHT.ordinal()] = 1;
        GRADIENT_DIRECTION_CASES[CircularProgressBar.GradientDirection.RIGHT_TO_LEFT.ordinal()] = 2;
        GRADIENT_DIRECTION_CASES[CircularProgressBar.GradientDirection.TOP_TO_BOTTOM.ordinal()] = 3;
        GRADIENT_DIRECTION_CASES[CircularProgressBar.GradientDirection.BOTTOM_TO_END.ordinal()] = 4;
    }
}
