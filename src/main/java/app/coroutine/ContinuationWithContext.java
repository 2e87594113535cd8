/*
 * Adds a coroutine context to BaseContinuation and caches the interceptor-wrapped form of this
 * continuation. intercepted() creates the wrapper once; releaseIntercepted(), called by resumeWith
 * after the frame's body finishes, gives it back to the interceptor and leaves a completed marker
 * in the cache.
 */
package app.coroutine;

import java.util.Objects;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public abstract class ContinuationWithContext extends BaseContinuation {
    public final CoroutineContext context;
    /**
     * Transient, so the cached wrapper is not serialized with the frame.
     */
    public transient kotlin.coroutines.Continuation<Object> intercepted;
    public ContinuationWithContext(kotlin.coroutines.Continuation<Object> continuation, CoroutineContext context) {
        super(continuation);
        this.context = context;
    }

    public ContinuationWithContext(kotlin.coroutines.Continuation<Object> continuation) {
        // With a null completion the context stays null, and getContext() then throws
        // NullPointerException.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }
    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = context;
        Objects.requireNonNull(coroutineContext);
        return coroutineContext;
    }

    public final kotlin.coroutines.Continuation<Object> intercepted() {
        kotlin.coroutines.Continuation<Object> result = intercepted;
        if (result == null) {
            ContinuationInterceptor interceptor = getContext().get(ContinuationInterceptor.Key);
            // No interceptor, or one returning null, makes this continuation its own intercepted
            // form.
            if (interceptor == null || (result = interceptor.interceptContinuation(this)) == null)
                result = this;
            intercepted = result;
        }
        return result;
    }

    @Override
    public void releaseIntercepted() {
        kotlin.coroutines.Continuation<Object> continuation = intercepted;
        // Nothing is handed back when interception never happened or yielded this object itself.
        if (continuation != null && continuation != this) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            Objects.requireNonNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        intercepted = CompletedContinuation.INSTANCE;
    }
}
