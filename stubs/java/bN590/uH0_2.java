package bN590;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the obfuscated name of kotlin's Function0: a function of no arguments.
 */
public interface uH0_2<R> extends Function0<R> {
}
