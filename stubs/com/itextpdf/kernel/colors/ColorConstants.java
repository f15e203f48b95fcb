// Stand-in for iText's ColorConstants.
package com.itextpdf.kernel.colors;

public class ColorConstants {
    public static final Color BLACK = new Color(0, 0, 0);
}
