/*
 * Holds a fixed value and answers keyframe interpolation requests with it. computeValue packs the
 * keyframe bounds into one ValuePair reused by the instance and passes it to getValue. The base
 * getValue ignores the pair, and because getValue is not final a subclass can override it to use
 * the pair.
 */
package app.keyframe;

import app.animation.AnimationListener;

public class AnimatableValue<T> {
    public T value = null;
    public final ValuePair<T> valuePair = new ValuePair<>();
    public AnimatableValue(T value){
        this.value = value;
    }
    public final void setListener(final AnimationListener<?, ?> listener) {
    }
    public T getValue(ValuePair<T> pair) {
        return value;
    }
    /**
     * The pair is overwritten on every call, so its contents are only valid until the next
     * computeValue on this instance.
     */
    public final T computeValue(float keyframeStartFrame, float keyframeEndFrame, T keyframeStartValue, T keyframeEndValue, float startProgress, float endProgress, float linearCurrentKeyframeProgress) {
        ValuePair<T> pair = valuePair;
        pair.setValues(keyframeStartFrame, keyframeEndFrame, keyframeStartValue, keyframeEndValue, startProgress, endProgress, linearCurrentKeyframeProgress);
        return getValue(pair);
    }

}
