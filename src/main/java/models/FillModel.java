/*
 * Immutable description of a fill. A content showing it creates its own animations from color and
 * opacity, and it paints the paths of the contents after it in the layer's list. Both properties
 * are needed for it to draw, as the class comment says.
 */
package models;

import android.graphics.Path;

/**
 * A fill of the paths after it: its color and opacity (0 to 100). Drawing it needs both; a fill
 * without either gets no animations, and its content cannot draw.
 */
public class FillModel {

    private final String name;
    /**
     * A packed ARGB int, such as Color.RED.
     */
    private final AnimatableProperty<Integer, Integer> color;
    /**
     * Opacity 50 gives an alpha near 127, half of 255, in ShapeContentTest.
     */
    private final AnimatableProperty<Integer, Integer> opacity;
    /**
     * The Path winding rule used when the fill is drawn.
     */
    private final Path.FillType fillType;
    private final boolean hidden;

    public FillModel(String name, AnimatableProperty<Integer, Integer> color, AnimatableProperty<Integer, Integer> opacity, Path.FillType fillType, boolean hidden) {
        this.name = name;
        this.color = color;
        this.opacity = opacity;
        this.fillType = fillType;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public AnimatableProperty<Integer, Integer> getColor() {
        return color;
    }

    public AnimatableProperty<Integer, Integer> getOpacity() {
        return opacity;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public boolean isHidden() {
        return hidden;
    }
}
