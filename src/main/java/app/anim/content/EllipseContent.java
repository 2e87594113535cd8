/*
 * Builds a closed ellipse path from animated size and position values and keeps it cached until
 * something changes. The constructor registers the size and position animations with the layer and
 * subscribes to their updates. updateContents also subscribes to qualifying trims that come before
 * it. Every notification goes through notifyChanged to markDirty, which drops the cache and
 * invalidates the drawable. The next getPath then rebuilds four Bezier quarters around the origin,
 * offsets them by position, closes the path and applies the trims.
 */
package app.anim.content;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import app.anim.listener.AnimationListener;
import app.keyframe.AnimatableValue;
import keypath.KeyPath;
import layers.BaseLayer;
import models.EllipseModel;
import models.TrimPathModel;
import utils.ContentUtils;

import java.util.List;

public class EllipseContent implements PathContent, AnimationListener.ChangeListener,
                                       KeyPathContent {
  public final Path path = new Path();
  public final String name;
  public final LottieDrawable drawable;
  public final AnimationListener<?, PointF> size;
  public final AnimationListener<?, PointF> position;
  public final EllipseModel ellipse;
  /**
   * False means the next getPath must rebuild the path; it is set true after each rebuild,
   * including the hidden case.
   */
  public boolean pathValid;
  /**
   * Holds only the simultaneous trims found in updateContents and is applied to every rebuilt
   * path.
   */
  public TrimPathGroup trimPaths = new TrimPathGroup();

  public EllipseContent(LottieDrawable drawable, BaseLayer layer,
      EllipseModel ellipse) {
    this.name = ellipse.getName();
    this.drawable = drawable;
    this.size = ellipse.getSize().createAnimation();
    this.position = ellipse.getPosition().createAnimation();
    this.ellipse = ellipse;
    layer.addAnimation(this.size);
    layer.addAnimation(this.position);
    this.size.addUpdateListener(this);
    this.position.addUpdateListener(this);
  }

  /**
   * Runs on each size, position or trim change, so a stale cached path is never returned after an
   * update.
   */
  public final void markDirty() {
    pathValid = false;
    drawable.invalidateSelf();
  }

  @Override public void resolveKeyPath(KeyPath keyPath, int depth,
      List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    ContentUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override public void updateContents(List<ContentNode> contentsBefore,
      List<ContentNode> contentsAfter) {
    // Only contents before this node are checked, and only trims of type SIMULTANEOUSLY are kept;
    // subscribing to them makes trim changes rebuild the path.
    for (int i = 0; i < contentsBefore.size(); i++) {
      ContentNode content = contentsBefore.get(i);
      if (content instanceof ShapeTrimContent) {
        ShapeTrimContent trimPath = (ShapeTrimContent) content;
        if (trimPath.getType() == TrimPathModel.Type.SIMULTANEOUSLY) {
          this.trimPaths.add(trimPath);
          trimPath.addListener(this);
        }
      }
    }
  }

  @Override
  public <T> void setValueCallback(T property, AnimatableValue<T> callback) {
    // Property keys are compared by identity, and any other property is ignored.
    if (property == LottieProperty.ELLIPSE_SIZE) {
      size.setValueCallback((AnimatableValue<PointF>) callback);
    } else if (property == LottieProperty.POSITION) {
      position.setValueCallback((AnimatableValue<PointF>) callback);
    }
  }

  @Override public String getName() {
    return name;
  }

  @Override
  public void notifyChanged() {
    markDirty();
  }

  @Override public Path getPath() {
    if (pathValid) {
      return path;
    }

    path.reset();
    // A hidden ellipse yields an empty path that is still marked valid, so it is not rebuilt until
    // a change arrives.
    if (ellipse.isHidden()) {
      pathValid = true;
      return path;
    }

    PointF ellipseSize = size.getValue();
    // For example, a size of (100, 60) gives half extents 50 and 30 and control offsets of about
    // 27.6 and 16.6.
    float halfWidth = ellipseSize.x / 2f;
    float halfHeight = ellipseSize.y / 2f;
    // Bezier control point factor for a quarter of an ellipse.
    float controlPointFactor = 0.55228F;
    float cpOffsetX = halfWidth * controlPointFactor;
    float cpOffsetY = controlPointFactor * halfHeight;

    path.reset();
    // Both branches start at the top point (0, -halfHeight); the reversed one runs through left,
    // bottom and right, the other through right, bottom and left.
    if (ellipse.isReversed()) {
      path.moveTo(0, -halfHeight);
      path.cubicTo(0 - cpOffsetX, -halfHeight, -halfWidth, 0 - cpOffsetY, -halfWidth, 0);
      path.cubicTo(-halfWidth, 0 + cpOffsetY, 0 - cpOffsetX, halfHeight, 0, halfHeight);
      path.cubicTo(0 + cpOffsetX, halfHeight, halfWidth, 0 + cpOffsetY, halfWidth, 0);
      path.cubicTo(halfWidth, 0 - cpOffsetY, 0 + cpOffsetX, -halfHeight, 0, -halfHeight);
    } else {
      path.moveTo(0, -halfHeight);
      path.cubicTo(0 + cpOffsetX, -halfHeight, halfWidth, 0 - cpOffsetY, halfWidth, 0);
      path.cubicTo(halfWidth, 0 + cpOffsetY, 0 + cpOffsetX, halfHeight, 0, halfHeight);
      path.cubicTo(0 - cpOffsetX, halfHeight, -halfWidth, 0 + cpOffsetY, -halfWidth, 0);
      path.cubicTo(-halfWidth, 0 - cpOffsetY, 0 - cpOffsetX, -halfHeight, 0, -halfHeight);
    }

    PointF pos = this.position.getValue();
    // The shape is built around the origin and then shifted, so its centre lands on the animated
    // position.
    path.offset(pos.x, pos.y);
    path.close();

    // Trims run after the offset and close, so they act on the final placed path.
    trimPaths.apply(path);
    pathValid = true;
    return path;
  }
}
