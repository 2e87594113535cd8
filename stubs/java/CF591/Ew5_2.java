package CF591;

/**
 * Stand-in for the obfuscated name of kotlin's DefaultConstructorMarker (always passed null).
 */
public final class Ew5_2 {
}
