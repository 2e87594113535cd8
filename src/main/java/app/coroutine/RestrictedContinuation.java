/*
 * Frame for coroutines limited to an empty context, whose context is always EmptyCoroutineContext.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedContinuation extends BaseContinuation {

    public RestrictedContinuation(kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        // A null completion is accepted; a non-null one must carry exactly the
        // EmptyCoroutineContext instance, compared by identity.
        if (continuation != null && ! (continuation.getContext() == EmptyCoroutineContext.INSTANCE))
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
