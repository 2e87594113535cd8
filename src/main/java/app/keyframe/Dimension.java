/*
 * Mutable width and height in floats, 1x1 by default, printed as, for example, "2.0x3.0".
 */
package app.keyframe;

public class Dimension {
    public float width;
    public float height;

    public Dimension() {
        this(1.0f, 1.0f);
    }

    public Dimension(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return getWidth() + "x" + getHeight();
    }

    /**
     * Uses exact float equality, so 1.0f and 0.99999f count as different sizes.
     */
    public boolean isSameSize(float width, float height) {
        if (this.width == width) {
            return this.height == height;
        }
        return false;
    }
}
