/*
 * Holds a trim's start, end and offset animations, registers them with the layer and relays any
 * change in them to the listeners added through addListener. Shapes that apply the trim subscribe
 * this way. updateContents does nothing, so the trim does not depend on neighbouring contents.
 */
package app.anim.content;

import app.anim.listener.AnimationListener;
import layers.BaseLayer;
import models.TrimPathModel;

import java.util.ArrayList;
import java.util.List;

public class ShapeTrimContent implements ContentNode, AnimationListener.ChangeListener {
  /**
   * Notified in insertion order; duplicates are not filtered, so a listener added twice is
   * notified twice.
   */
  public final List<AnimationListener.ChangeListener> listeners = new ArrayList<>();

  private final String name;
  public final TrimPathModel.Type type;
  public final AnimationListener<?, Float> start;
  public final AnimationListener<?, Float> end;
  public final AnimationListener<?, Float> offset;
  public final boolean hidden;

  public ShapeTrimContent(BaseLayer layerModel, TrimPathModel trimPath) {
    name = trimPath.getName();
    hidden = trimPath.isHidden();
    type = trimPath.getType();
    start = trimPath.getStart().createAnimation();
    end = trimPath.getEnd().createAnimation();
    offset = trimPath.getOffset().createAnimation();

    layerModel.addAnimation(start);
    layerModel.addAnimation(end);
    layerModel.addAnimation(offset);
    start.addUpdateListener(this);
    end.addUpdateListener(this);
    offset.addUpdateListener(this);
  }

  public AnimationListener<?, Float> getOffset() {
    return offset;
  }

  public AnimationListener<?, Float> getEnd() {
    return end;
  }

  public void addListener(AnimationListener.ChangeListener listener) {
    listeners.add(listener);
  }

  public AnimationListener<?, Float> getStart() {
    return start;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override public void notifyChanged() {
    // Fans out one start, end or offset change to every registered listener.
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).notifyChanged();
    }
  }

  public TrimPathModel.Type getType() {
    return type;
  }

  @Override public void updateContents(List<ContentNode> contentsBefore,
      List<ContentNode> contentsAfter) {
  }

  @Override public String getName() {
    return name;
  }
}
