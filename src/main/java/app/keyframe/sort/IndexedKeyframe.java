/*
 * Keyframe subclass that adds a final String id, set once in the constructor next to the value
 * handed to Keyframe.
 */
package app.keyframe.sort;

import app.keyframe.Keyframe;

/**
 * A keyframe with an id.
 */
public class IndexedKeyframe<T> extends Keyframe<T> {

    private final String id;

    public IndexedKeyframe(String id, T value) {
        super(value);
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
