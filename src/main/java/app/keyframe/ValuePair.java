/*
 * Carries the start and end values of the current keyframe segment. It is a reusable holder filled
 * by AnimatableValue.computeValue.
 */
package app.keyframe;

public class ValuePair<T> {
    public T startValue;
    public T endValue;
    /**
     * Only the two values are kept. Frames and progress are accepted but dropped, and the method
     * returns this for chaining.
     */
    public ValuePair<T> setValues(float keyframeStartFrame, float keyframeEndFrame, T keyframeStartValue, T keyframeEndValue, float startProgress, float endProgress, float linearCurrentKeyframeProgress) {
        this.startValue = keyframeStartValue;
        this.endValue = keyframeEndValue;
        return this;
    }
}
