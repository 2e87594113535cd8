/*
 * Debug frame view: a location plus the calling frame, or null.
 */
package app.coroutine;

/**
 * 协程调用栈中的一帧。
 */
public interface Continuation {
    StackTraceElement getStackTraceElement();
    Continuation getCallerFrame();
}
