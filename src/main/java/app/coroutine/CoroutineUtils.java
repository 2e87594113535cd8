/*
 * Hooks for continuation creation and suspension, both no-ops, plus requireCompletion, an
 * unchecked cast that does no check at run time.
 */
package app.coroutine;

public final class CoroutineUtils {
    // 空的钩子方法
    public static final void markSuspended(kotlin.coroutines.Continuation<?> c) {
    }

    // 空的钩子方法
    public static final void markCreated(kotlin.coroutines.Continuation<?> c) {
    }

    public static final <T> kotlin.coroutines.Continuation<T> requireCompletion(kotlin.coroutines.Continuation<? super T> c) {
        return (kotlin.coroutines.Continuation<T>) c;
    }
}
