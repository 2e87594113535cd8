package com.airbnb.lottie;

/**
 * Stand-in for the obfuscated name of the drawable that the animation contents repaint: it is
 * Lottie's own LottieDrawable (com.airbnb.android:lottie), which does the work.
 */
public class Ew5_2 extends LottieDrawable {
}
