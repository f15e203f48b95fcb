// Stand-in for iText's Rectangle.
package com.itextpdf.kernel.geom;

public class Rectangle {
    private final float width, height;

    /**
     * x and y are dropped here, whereas iText's Rectangle keeps them for getX and getY.
     */
    public Rectangle(float x, float y, float width, float height) { this.width = width; this.height = height; }

    public float getWidth() { return width; }

    public float getHeight() { return height; }
}
