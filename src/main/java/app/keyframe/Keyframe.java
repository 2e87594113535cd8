/*
 * Describes one animation keyframe: start and end values, a frame range and an optional
 * interpolator tied to a LottieComposition. Progress bounds are derived lazily from the frames and
 * the composition's start frame and duration, then cached. The value getters unbox Integer or
 * Float values once and cache them, using fixed marker numbers to mean "not yet read".
 * containsProgress uses the cached bounds to test whether an overall progress falls in this
 * keyframe.
 */
package app.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    public final T startValue;
    public T endValue;
    public final LottieComposition composition;
    public final float startFrame;
    public Float endFrame;
    public final Interpolator interpolator;

    public PointF startValuePoint;
    public PointF endValuePoint;
    /**
     * If a real value equals its marker, the cache looks empty and the value is unboxed again on
     * every call. The result is still correct.
     */
    public float startValueFloatCache = -3987645.8f;
    public float endValueFloatCache = -3987645.8f;
    public int startValueIntCache = 784923401;
    public int endValueIntCache = 784923401;

    /**
     * Float.MIN_VALUE, the smallest positive float, marks progress that has not been computed yet.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.startValuePoint = null;
        this.endValuePoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    // Static keyframe holding a single value
    public Keyframe(T value) {
        this.startValuePoint = null;
        this.endValuePoint = null;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        // Spanning from the smallest positive float to Float.MAX_VALUE makes this keyframe cover
        // every frame. Its null composition makes progress 0 to 1.
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public int getStartValueInt() {
        if (this.startValueIntCache == 784923401) {
            // Throws ClassCastException if the start value is not an Integer. The same holds for
            // the Float getters with Float.
            this.startValueIntCache = ((Integer) this.startValue).intValue();
        }
        return this.startValueIntCache;
    }

    public float getStartValueFloat() {
        if (this.startValueFloatCache == -3987645.8f) {
            this.startValueFloatCache = ((Float) this.startValue).floatValue();
        }
        return this.startValueFloatCache;
    }

    public float getEndValueFloat() {
        if (this.endValueFloatCache == -3987645.8f) {
            this.endValueFloatCache = ((Float) this.endValue).floatValue();
        }
        return this.endValueFloatCache;
    }

    public int getEndValueInt() {
        if (this.endValueIntCache == 784923401) {
            this.endValueIntCache = ((Integer) this.endValue).intValue();
        }
        return this.endValueIntCache;
    }

    public boolean isHold() {
        // Without an interpolator, the value is held rather than blended toward endValue.
        return interpolator == null;
    }

    public float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // For example, startFrame 30 with composition start 0 and 60 duration frames gives
            // 0.5.
            this.startProgress = (this.startFrame- this.composition.getStartFrame()) / this.composition.getDurationFrames();
        }
        return this.startProgress;
    }
    public float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // Continuing the example, endFrame 45 gives 0.5 + 15/60 = 0.75.
                this.endProgress = getStartProgress() + ((this.endFrame- this.startFrame) / this.composition.getDurationFrames());
            }
        }
        return this.endProgress;
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }

    public boolean containsProgress(float progress) {
        // The range is half-open, so progress equal to the end belongs to the next keyframe.
        return progress >= getStartProgress() && progress < getEndProgress();
    }
}
