/*
 * Immutable description of an ellipse. Each content that shows it calls createAnimation on size
 * and position to get its own animations.
 */
package models;

import android.graphics.PointF;

/**
 * An ellipse: its size and the position of its centre.
 */
public class EllipseModel {

    private final String name;
    /**
     * Full width and height: in ShapeContentTest a size of 20 centred at (50, 50) leaves (50, 35)
     * unpainted, since it lies 15 from the centre and the radius is 10.
     */
    private final AnimatableProperty<PointF, PointF> size;
    private final AnimatableProperty<PointF, PointF> position;
    private final boolean reversed;
    /**
     * In ShapeContentTest a hidden ellipse leaves the whole bitmap unpainted.
     */
    private final boolean hidden;

    public EllipseModel(String name, AnimatableProperty<PointF, PointF> size, AnimatableProperty<PointF, PointF> position, boolean reversed, boolean hidden) {
        this.name = name;
        this.size = size;
        this.position = position;
        this.reversed = reversed;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public AnimatableProperty<PointF, PointF> getSize() {
        return size;
    }

    public AnimatableProperty<PointF, PointF> getPosition() {
        return position;
    }

    public boolean isReversed() {
        return reversed;
    }

    public boolean isHidden() {
        return hidden;
    }
}
