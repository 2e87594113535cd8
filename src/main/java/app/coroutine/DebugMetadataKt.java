/*
 * Builds a stack frame from the annotation's class name, method name and file name, taking the
 * first of its line numbers, or -1 when it lists none.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.DebugMetadata;

public final class DebugMetadataKt {

    /**
     * Where the frame's code is, from the kotlin compiler's DebugMetadata on its class; null when it
     * has none.
     */
    public static StackTraceElement getStackTraceElement(BaseContinuation continuation) {
        DebugMetadata metadata = continuation.getClass().getAnnotation(DebugMetadata.class);
        if (metadata == null) {
            return null;
        }
        int[] lines = metadata.l();
        return new StackTraceElement(metadata.c(), metadata.m(), metadata.f(), lines.length > 0 ? lines[0] : -1);
    }
}
