// Stand-in for iText's VerticalAlignment.
package com.itextpdf.layout.properties;

public enum VerticalAlignment { TOP, MIDDLE, BOTTOM }
