package qJ579;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for the obfuscated name of kotlin.LazyKt: hands on to kotlin-stdlib's lazy.
 */
public class gJ7_2 {

    public static <T> Ew5_2<T> qB1(TS8_2 mode, bN590.uH0_2<T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(mode.mode, initializer);
        return lazy::getValue;
    }
}
