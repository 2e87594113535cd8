/*
 * Immutable description of a trim that cuts the paths after it down to a stretch between start and
 * end, shifted by offset. Each content showing it creates its own three animations. In
 * ShapeContentTest, start 0 and end 50 leave half of an ellipse drawn.
 */
package models;

/**
 * A trim path: start and end (percent of the path) and offset (degrees); SIMULTANEOUSLY trims each
 * shape on its own.
 */
public class TrimPathModel {

    /**
     * Chooses how the trim applies across the shapes it cuts.
     */
    public enum Type {
        SIMULTANEOUSLY,
        INDIVIDUALLY
    }

    private final String name;
    private final Type type;
    /**
     * With start 0 and end 50, the drawn part runs from the path's beginning to its halfway point.
     */
    private final AnimatableProperty<Float, Float> start;
    private final AnimatableProperty<Float, Float> end;
    private final AnimatableProperty<Float, Float> offset;
    private final boolean hidden;

    public TrimPathModel(String name, Type type, AnimatableProperty<Float, Float> start, AnimatableProperty<Float, Float> end, AnimatableProperty<Float, Float> offset, boolean hidden) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public AnimatableProperty<Float, Float> getStart() {
        return start;
    }

    public AnimatableProperty<Float, Float> getEnd() {
        return end;
    }

    public AnimatableProperty<Float, Float> getOffset() {
        return offset;
    }

    public boolean isHidden() {
        return hidden;
    }
}
