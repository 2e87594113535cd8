package qJ579;

import kotlin.LazyThreadSafetyMode;

/**
 * Stand-in for the obfuscated name of kotlin.LazyThreadSafetyMode.
 */
public enum TS8_2 {
    SYNCHRONIZED(LazyThreadSafetyMode.SYNCHRONIZED),
    PUBLICATION(LazyThreadSafetyMode.PUBLICATION),
    NONE(LazyThreadSafetyMode.NONE);

    public final LazyThreadSafetyMode mode;

    TS8_2(LazyThreadSafetyMode mode) {
        this.mode = mode;
    }
}
