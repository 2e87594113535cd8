/*
 * Abstract coroutine frame: resumeWith runs a subclass's invokeSuspend and passes its outcome up
 * the chain of completion continuations. Each frame also exposes debug data, its stack trace
 * element and its caller frame, through the app's Continuation interface.
 */
package app.coroutine;

import java.io.Serializable;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class BaseContinuation implements kotlin.coroutines.Continuation<Object>, Continuation, Serializable {
    public final kotlin.coroutines.Continuation<Object> completion;

    public abstract Object invokeSuspend(Object paramObject);

    public void releaseIntercepted() {
    }

    public BaseContinuation(kotlin.coroutines.Continuation<Object> completion) {
        this.completion = completion;
    }

    public final kotlin.coroutines.Continuation<Object> getCompletion() {
        return this.completion;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return DebugMetadataKt.getStackTraceElement(this);
    }

    @Override
    public final void resumeWith(Object result) {
        kotlin.coroutines.Continuation<Object> current = this;
        while (true) {
            CoroutineUtils.markCreated(current);
            BaseContinuation baseContinuation = (BaseContinuation)current;
            kotlin.coroutines.Continuation completion = baseContinuation.completion;
            // A frame without a completion fails here with NullPointerException before its body
            // runs.
            Objects.requireNonNull(completion);
            try {
                Object outcome = baseContinuation.invokeSuspend(result);
                // A suspended body leaves the chain untouched: no release and no completion call
                // happen on this path.
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED())
                    return;
                // 成功时结果就是返回值本身
                result = outcome;
            } catch (Throwable exception) {
                // Any throwable becomes a failure result, so it is handed to the completion rather
                // than thrown to the caller of resumeWith.
                result = ResultKt.createFailure(exception);
            }
            baseContinuation.releaseIntercepted();
            // Completions that are themselves BaseContinuation frames are run by the next loop
            // iteration instead of by recursion, so a long chain does not deepen the call stack;
            // any other completion receives the result and ends the loop.
            if (!(completion instanceof BaseContinuation)) {
                completion.resumeWith(result);
                return;
            }
            current = completion;
        }
    }

    public kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public String toString() {
        return "Continuation at " +
                (getStackTraceElement() == null ? getClass().getName() : getStackTraceElement());
    }

    @Override
    public Continuation getCallerFrame() {
        Object caller = completion;
        return (Continuation)(caller instanceof Continuation ? caller : null);
    }
}
