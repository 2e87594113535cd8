/*
 * Fills the merged outline of the path contents that follow it, using an animated color and
 * opacity. The constructor builds color and opacity animations from the fill model, registers them
 * with the layer and subscribes to their updates. If the model lacks either value, it stops before
 * any of that and leaves both animations null. updateContents gathers each following PathContent.
 * draw and getBounds both rebuild the shared path from them through the parent matrix. Animation
 * changes only invalidate the drawable.
 */
package app.anim.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import app.anim.listener.AnimationListener;
import app.anim.listener.CallbackAnimationListener;
import app.anim.listener.IntAnimationListener;
import app.keyframe.AnimatableValue;
import drawing.ContentPaint;
import keypath.KeyPath;
import layers.BaseLayer;
import models.FillModel;
import utils.ContentUtils;

import java.util.ArrayList;
import java.util.List;

public class ShapeGroupContent implements DrawingContent,
                                           AnimationListener.ChangeListener,
                                           KeyPathContent {
  /**
   * Scratch path rebuilt on each draw or getBounds call; its fill type comes from the model.
   */
  public final Path path = new Path();
  public final Paint paint;

  public final BaseLayer layer;
  public final String name;
  public final boolean hidden;
  public final LottieDrawable drawable;
  /**
   * Filled by updateContents in the order the contents appear after this node.
   */
  public final List<PathContent> pathContents = new ArrayList<>();
  public final AnimationListener<Integer, Integer> colorAnimation;
  public final AnimationListener<Integer, Integer> opacityAnimation;
  /**
   * Null until a color filter callback is set; while it is null, draw does not touch the paint's
   * color filter.
   */
  public AnimationListener<ColorFilter, ColorFilter> colorFilterAnimation;

  public ShapeGroupContent(LottieDrawable drawable, BaseLayer layer,
      FillModel fill) {
    paint = new ContentPaint(Paint.ANTI_ALIAS_FLAG);
    this.layer = layer;
    name = fill.getName();
    hidden = fill.isHidden();
    this.drawable = drawable;

    // Both values must exist; otherwise the fill type, the listeners and the layer registration
    // are all skipped.
    if (fill.getColor() == null || fill.getOpacity() == null) {
      colorAnimation = null;
      opacityAnimation = null;
      return;
    }

    path.setFillType(fill.getFillType());

    colorAnimation = fill.getColor().createAnimation();
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);

    opacityAnimation = fill.getOpacity().createAnimation();
    opacityAnimation.addUpdateListener(this);
    layer.addAnimation(opacityAnimation);
  }

  @Override public void resolveKeyPath(KeyPath keyPath, int depth,
      List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    ContentUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override public void updateContents(List<ContentNode> contentsBefore,
      List<ContentNode> contentsAfter) {
    for (int i = 0; i < contentsAfter.size(); i++) {
      ContentNode content = contentsAfter.get(i);
      if (content instanceof PathContent) {
        pathContents.add((PathContent) content);
      }
    }
  }

  @Override
  public <T> void setValueCallback(T property, AnimatableValue<T> callback) {
    if (property == LottieProperty.COLOR) {
      colorAnimation.setValueCallback((AnimatableValue<Integer>) callback);
    } else if (property == LottieProperty.OPACITY) {
      opacityAnimation.setValueCallback((AnimatableValue<Integer>) callback);
    } else if (property == LottieProperty.COLOR_FILTER) {
      // A null callback drops the filter animation; a non-null one is wrapped, subscribed to and
      // registered with the layer.
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new CallbackAnimationListener<>((AnimatableValue<ColorFilter>) callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.addAnimation(colorFilterAnimation);
      }
    }
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // A hidden fill draws nothing and opens no trace section.
    if (hidden) {
      return;
    }
    L.beginSection("");

    paint.setColor(((IntAnimationListener) colorAnimation).getIntValue());
    // Opacity is on a 0 to 100 scale: parent alpha 255 with opacity 50 gives 1 * 0.5 * 255 =
    // 127.5, truncated to 127, and the clamp keeps the result within 0 to 255.
    int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValue() / 100f) * 255);
    paint.setAlpha(ContentUtils.clamp(alpha, 0, 255));
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

    path.reset();
    // Each child path is transformed by the parent matrix as it is added, so the merged path is
    // filled in canvas space.
    for (int i = 0; i < pathContents.size(); i++) {
      path.addPath(pathContents.get(i).getPath(), parentMatrix);
    }
    canvas.drawPath(path, paint);
    L.endSection("");
  }

  @Override public String getName() {
    return name;
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // Bounds come from the same merged, transformed path that draw builds, and they overwrite
    // whatever draw left in it.
    path.reset();
    for (int i = 0; i < pathContents.size(); i++) {
      path.addPath(pathContents.get(i).getPath(), parentMatrix);
    }
    path.computeBounds(outBounds, false);
    // Pad the bounds by one unit on each side.
    outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
  }

  /**
   * Only a redraw is needed, because draw rebuilds the path on every call.
   */
  @Override public void notifyChanged() {
    drawable.invalidateSelf();
  }
}
