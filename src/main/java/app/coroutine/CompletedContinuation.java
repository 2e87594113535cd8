/*
 * A single shared instance stands in for a released continuation. Asking for its context or
 * resuming it throws IllegalStateException, while toString still works so it can be logged or
 * printed.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

/**
 * Marks a continuation whose intercepted one was released: it is complete and can't be used.
 */
public final class CompletedContinuation implements kotlin.coroutines.Continuation<Object> {

    public static final CompletedContinuation INSTANCE = new CompletedContinuation();

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
