package qe244;

import kotlin.text.StringsKt;

/**
 * Stand-in for the obfuscated name of kotlin's blank-string test (null counts as blank).
 */
public class uH0_2 {

    public static boolean qB1(String text) {
        return text == null || StringsKt.isBlank(text);
    }
}
