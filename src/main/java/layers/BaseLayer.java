/*
 * A layer holds an ordered list of contents and the animations they register. setProgress moves
 * every registered animation to the same progress, and draw then paints only the contents that can
 * draw, in list order. The usual order is to call setContents, then setProgress, then draw for
 * each frame.
 */
package layers;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

import app.anim.content.ContentNode;
import app.anim.content.DrawingContent;
import app.anim.listener.AnimationListener;

/**
 * A layer: it owns the animations its contents give it and moves them to its progress, and draws
 * its contents in order.
 */
public class BaseLayer {

    /**
     * Filled by addAnimation and never cleared here, so every animation added stays driven by
     * setProgress.
     */
    public final List<AnimationListener<?, ?>> animations = new ArrayList<>();
    public final List<ContentNode> contents = new ArrayList<>();

    public void addAnimation(AnimationListener<?, ?> animation) {
        animations.add(animation);
    }

    public void setProgress(float progress) {
        // Progress is passed unchanged; the tests use 0 to 1 across the keyframes' range.
        for (AnimationListener<?, ?> animation : animations) {
            animation.setProgress(progress);
        }
    }

    /**
     * The layer's contents, in drawing order; each hears of the contents before and after it.
     */
    public void setContents(List<ContentNode> contents) {
        // Clearing first makes a second call replace the contents rather than append to them.
        this.contents.clear();
        this.contents.addAll(contents);
        // Each content gets the ones before and after it as sublist views of the list passed in;
        // for [fill, trim, ellipse], the trim sees [fill] before and [ellipse] after.
        for (int i = 0; i < contents.size(); i++) {
            contents.get(i).updateContents(contents.subList(0, i), contents.subList(i + 1, contents.size()));
        }
    }

    /**
     * Draws in list order, so a later content paints over an earlier one.
     */
    public void draw(Canvas canvas, Matrix matrix, int alpha) {
        for (ContentNode content : contents) {
            // Contents that are not DrawingContent draw nothing here and act only through what
            // updateContents gave them.
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).draw(canvas, matrix, alpha);
            }
        }
    }
}
