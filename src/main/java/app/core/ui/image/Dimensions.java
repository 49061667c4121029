/*
 * A width and height in pixels plus a vertical alignment code, all set once by the constructor. In
 * the panel tests, a 40-high view in a 100-high panel sits at y 30 for alignment 0, y 0 for 1, and
 * y 60 for 2.
 */
package app.core.ui.image;

/**
 * Dimensions holds a width, a height and a vertical alignment
 * (0 middle, 1 top, 2 bottom).
 */
public class Dimensions {
    private int width;
    private int height;
    private int alignment;
    
    /**
     * Creates a new Dimensions object.
     *
     * @param width The width in pixels.
     * @param height The height in pixels.
     * @param alignment 0 middle, 1 top, 2 bottom.
     */
    public Dimensions(int width, int height, int alignment) {
        this.width = width;
        this.height = height;
        this.alignment = alignment;
    }
    
    public int getWidth() {
        return width;
    }
    
    public int getHeight() {
        return height;
    }
    
    public int getAlignment() {
        return alignment;
    }
}
