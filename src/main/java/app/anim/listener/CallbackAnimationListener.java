/*
 * Overrides getValue so no keyframe is looked up in the empty list. The callback gets zero frames,
 * null values, and the progress in all three progress arguments.
 */
package app.anim.listener;

import java.util.Collections;

import app.keyframe.AnimatableValue;

/**
 * A value with no keyframes of its own: the value callback gives it at every progress.
 */
public class CallbackAnimationListener<A> extends AnimationListener<A, A> {

    public CallbackAnimationListener(AnimatableValue<A> valueCallback) {
        super(Collections.emptyList(), null);
        this.valueCallback = valueCallback;
    }

    @Override
    public A getValue() {
        return valueCallback.computeValue(0f, 0f, null, null, progress, progress, progress);
    }
}
