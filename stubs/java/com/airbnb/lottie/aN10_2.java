package com.airbnb.lottie;

import android.graphics.ColorFilter;
import android.graphics.PointF;

/**
 * Stand-in for the obfuscated names of the animation property keys: Lottie's own LottieProperty
 * keys (com.airbnb.android:lottie), compared by reference.
 */
public class aN10_2 {
    public static final PointF DL6 = LottieProperty.ELLIPSE_SIZE;
    public static final PointF uZ9 = LottieProperty.POSITION;
    public static final Integer uH0 = LottieProperty.COLOR;
    public static final Integer LC3 = LottieProperty.OPACITY;
    public static final ColorFilter GT27 = LottieProperty.COLOR_FILTER;
}
