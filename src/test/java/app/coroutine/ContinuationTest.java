/*
 * Drives a chain of suspend frames. Each Frame wraps the next one as its completion, and the chain
 * ends in a Completion that records what reaches it. An Interceptor placed in the context records
 * which continuations it wraps and which it releases. The tests resume the innermost frame and
 * check several things: what arrives at the end of the chain, how interception is cached and
 * released, how a failure or a suspension changes what arrives, and that a restricted continuation
 * accepts only an empty context.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;

public class ContinuationTest {

    /** The end of a chain: keeps what it is resumed with. */
    static class Completion implements kotlin.coroutines.Continuation<Object> {
        final CoroutineContext context;
        Object result;

        Completion(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    /** A frame that appends its name to the result, fails on "fail" or suspends on "wait". */
    static class Frame extends SuspendLambda {
        final String name;

        Frame(String name, kotlin.coroutines.Continuation<Object> completion) {
            // The 1 goes to SuspendLambda unchanged, and these tests never read it back.
            super(1, completion);
            this.name = name;
        }

        @Override
        public Object invokeSuspend(Object result) {
            // Rethrows when the incoming result is a failure, so a failure passed down from a
            // lower frame ends this frame too instead of being appended as text.
            ResultKt.throwOnFailure(result);
            if (name.equals("wait")) {
                // Returning the suspended marker tells the caller to stop, so no outer frame and
                // no completion is resumed.
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            if (name.equals("fail")) {
                throw new IllegalStateException("failed in " + result);
            }
            // Appends this frame's name to the value from the frame below, e.g. "0" passed through
            // frames 1, 2 and 3 becomes "01", then "012", then "0123".
            return result + name;
        }
    }

    static class Interceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
        final List<Object> intercepted = new ArrayList<>();
        final List<Object> released = new ArrayList<>();

        Interceptor() {
            // Registering under ContinuationInterceptor.Key is what lets intercepted() find this
            // element in a context.
            super(ContinuationInterceptor.Key);
        }

        @Override
        public <T> kotlin.coroutines.Continuation<T> interceptContinuation(kotlin.coroutines.Continuation<? super T> continuation) {
            // The wrapper is a fresh Completion with the same context, cast through Object because
            // Completion is typed for Object. It does not forward to the continuation it wraps.
            @SuppressWarnings("unchecked")
            kotlin.coroutines.Continuation<T> wrapper = (kotlin.coroutines.Continuation<T>) (Object) new Completion(continuation.getContext());
            intercepted.add(wrapper);
            return wrapper;
        }

        @Override
        public void releaseInterceptedContinuation(kotlin.coroutines.Continuation<?> continuation) {
            released.add(continuation);
        }
    }

    @Test
    public void resumingRunsEachFrameAndHandsTheResultUp() {
        Interceptor interceptor = new Interceptor();
        Completion end = new Completion(interceptor);
        Frame outer = new Frame("3", end);
        Frame middle = new Frame("2", outer);
        Frame inner = new Frame("1", middle);

        // The context comes from end, so inner's intercepted() reaches the Interceptor. The second
        // call must return the cached wrapper without asking the Interceptor again.
        kotlin.coroutines.Continuation<Object> intercepted = inner.intercepted();
        assertSame(intercepted, inner.intercepted());
        assertEquals(1, interceptor.intercepted.size());

        // Runs inner, middle and outer in turn, each taking the previous frame's return value.
        // Once finished, inner releases its intercepted wrapper and afterwards reports
        // CompletedContinuation.INSTANCE.
        inner.resumeWith("0");
        assertEquals("0123", end.result);
        assertEquals(List.of(intercepted), interceptor.released);
        assertSame(CompletedContinuation.INSTANCE, inner.intercepted());
        assertSame(middle, inner.getCallerFrame());
        // outer's completion is a plain Completion, not a frame, so outer has no caller frame.
        assertNull(outer.getCallerFrame());
        assertEquals("Continuation at " + Frame.class.getName(), inner.toString());
    }

    @Test
    public void aFailureTravelsUpAsAResult() {
        Completion end = new Completion(EmptyCoroutineContext.INSTANCE);
        // Frames 1 and 2 turn "0" into "012", and the fail frame throws with that text. The
        // exception reaches end wrapped as a Result.Failure instead of escaping resumeWith.
        new Frame("1", new Frame("2", new Frame("fail", end))).resumeWith("0");
        assertTrue(end.result instanceof Result.Failure);
        assertEquals("failed in 012", ((Result.Failure) end.result).exception.getMessage());
    }

    @Test
    public void aSuspendedFrameStopsTheChain() {
        Completion end = new Completion(EmptyCoroutineContext.INSTANCE);
        Frame waiting = new Frame("wait", end);
        new Frame("1", waiting).resumeWith("0");
        // The wait frame suspended, so end was never resumed.
        assertNull(end.result);
        // With an empty context there is no interceptor to wrap the frame, and the continuation
        // returned keeps that same empty context.
        assertSame(EmptyCoroutineContext.INSTANCE, waiting.intercepted().getContext());
    }

    @Test
    public void restrictedContinuationsTakeOnlyAnEmptyContext() {
        class Restricted extends RestrictedContinuation {
            Restricted(kotlin.coroutines.Continuation<Object> completion) {
                super(completion);
            }

            @Override
            public Object invokeSuspend(Object result) {
                return result;
            }
        }
        Completion end = new Completion(EmptyCoroutineContext.INSTANCE);
        new Restricted(end).resumeWith("done");
        assertEquals("done", end.result);
        try {
            // This completion's context holds an Interceptor, so the constructor throws before any
            // resume can happen.
            new Restricted(new Completion(new Interceptor()));
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Coroutines with restricted suspension must have EmptyCoroutineContext", expected.getMessage());
        }
    }
}
