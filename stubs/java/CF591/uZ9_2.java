package CF591;

import kotlin.jvm.internal.Lambda;

/**
 * Stand-in for the obfuscated name of kotlin.jvm.internal.Lambda, the base of a kotlin lambda of
 * the given arity.
 */
public abstract class uZ9_2<R> extends Lambda<R> {

    public uZ9_2(int arity) {
        super(arity);
    }
}
