/*
 * Holds the keyframes, the current progress and an optional value callback, and setProgress and
 * setValueCallback notify the change listeners. getValue finds the current keyframe and turns
 * progress into a 0-to-1 fraction inside it. It then either hands everything to the callback or
 * runs the keyframe's interpolator and the evaluator.
 */
package app.anim.listener;

import android.animation.TypeEvaluator;

import java.util.ArrayList;
import java.util.List;

import app.keyframe.AnimatableValue;
import app.keyframe.Keyframe;

/**
 * A value animated over keyframes: at a progress (0 to 1) it takes the keyframe that holds that
 * progress and evaluates between its start and end values. A value callback, when set, gives the
 * value instead. Update listeners hear each change.
 */
public class AnimationListener<K, A> extends app.animation.AnimationListener<K, A> {

    public interface ChangeListener {
        void notifyChanged();
    }

    public final List<ChangeListener> listeners = new ArrayList<>();
    /**
     * Must not be empty, because getCurrentKeyframe falls back to its first or last entry.
     */
    public final List<? extends Keyframe<K>> keyframes;
    public final TypeEvaluator evaluator;
    public AnimatableValue<A> valueCallback;
    public float progress;

    /**
     * @param evaluator evaluates between a keyframe's start and end values (such as
     *                  android.animation.PointFEvaluator or FloatEvaluator)
     */
    public AnimationListener(List<? extends Keyframe<K>> keyframes, TypeEvaluator evaluator) {
        this.keyframes = keyframes;
        this.evaluator = evaluator;
    }

    public void addUpdateListener(ChangeListener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        // Setting the same progress again notifies nobody.
        if (progress != this.progress) {
            this.progress = progress;
            notifyListeners();
        }
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).notifyChanged();
        }
    }

    public void setValueCallback(AnimatableValue<A> valueCallback) {
        this.valueCallback = valueCallback;
        // Notifies even when the callback is unchanged, so listeners recompute with or without it.
        notifyListeners();
    }

    /**
     * The keyframe holding the progress; before the first one the first, after the last the last.
     */
    public Keyframe<K> getCurrentKeyframe() {
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        // Reached only when no keyframe holds the progress: below the first start the first
        // keyframe is used, and anything else, such as a gap or a point past the end, gets the
        // last.
        return progress < keyframes.get(0).getStartProgress() ? keyframes.get(0) : keyframes.get(keyframes.size() - 1);
    }

    /**
     * How far the progress is through the current keyframe, 0 to 1; 0 for a hold keyframe.
     */
    public float getLinearKeyframeProgress(Keyframe<K> keyframe) {
        if (keyframe.isHold()) {
            return 0f;
        }
        float span = keyframe.getEndProgress() - keyframe.getStartProgress();
        // Start 0.2, end 0.6 and progress 0.3 give 0.1 / 0.4 = 0.25. The clamp keeps a fallback
        // keyframe at its start or end.
        return Math.max(0f, Math.min(1f, (progress - keyframe.getStartProgress()) / span));
    }

    @SuppressWarnings("unchecked")
    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float linear = getLinearKeyframeProgress(keyframe);
        if (valueCallback != null) {
            // A keyframe without an end frame passes its start frame for both.
            float endFrame = keyframe.endFrame == null ? keyframe.startFrame : keyframe.endFrame;
            // The callback gets the raw linear fraction, not the interpolated one.
            return valueCallback.computeValue(keyframe.startFrame, endFrame, (A) keyframe.startValue, (A) keyframe.endValue,
                    keyframe.getStartProgress(), keyframe.getEndProgress(), linear);
        }
        if (keyframe.isHold()) {
            return (A) keyframe.startValue;
        }
        // The interpolator reshapes the fraction before the evaluator blends the start and end
        // values.
        return (A) evaluator.evaluate(keyframe.interpolator.getInterpolation(linear), keyframe.startValue, keyframe.endValue);
    }
}
