package app.anim.content;

import java.util.List;

import app.keyframe.AnimatableValue;
import keypath.KeyPath;

/**
 * Content that a key path can name, and whose properties a value callback can set.
 */
public interface KeyPathContent extends ContentNode {

    /**
     * Adds to accumulator the key paths that reach this content from keyPath at depth.
     */
    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);

    /**
     * Sets the callback for the property (one of the property keys), null to remove it.
     */
    <T> void setValueCallback(T property, AnimatableValue<T> callback);
}
