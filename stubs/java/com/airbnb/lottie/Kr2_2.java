package com.airbnb.lottie;

/**
 * Stand-in for the obfuscated names of the begin and end of a traced section: Lottie's own
 * L.beginSection and L.endSection (com.airbnb.android:lottie).
 */
public class Kr2_2 {

    public static void uH0(String section) {
        L.beginSection(section);
    }

    public static float qB1(String section) {
        return L.endSection(section);
    }
}
