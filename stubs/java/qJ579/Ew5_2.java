package qJ579;

/**
 * Stand-in for the obfuscated name of kotlin.Lazy: a value built on first use.
 */
public interface Ew5_2<T> {
    T getValue();
}
