/*
 * Picks ArgbEvaluator to blend each channel of a packed color, or IntEvaluator for plain numbers,
 * where 0 to 10 at 0.5 gives 5. getIntValue unboxes getValue.
 */
package app.anim.listener;

import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;

import java.util.List;

import app.keyframe.Keyframe;

/**
 * An int animated over keyframes: a color (each of its channels evaluated) or a plain number.
 */
public class IntAnimationListener extends AnimationListener<Integer, Integer> {

    public IntAnimationListener(List<? extends Keyframe<Integer>> keyframes, boolean color) {
        super(keyframes, color ? new ArgbEvaluator() : new IntEvaluator());
    }

    public int getIntValue() {
        return getValue();
    }
}
