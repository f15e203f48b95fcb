// Stand-in for iText's Color: an RGB colour.
package com.itextpdf.kernel.colors;

public class Color {
    public final java.awt.Color awt;

    Color(int r, int g, int b) { awt = new java.awt.Color(r, g, b); }
}
