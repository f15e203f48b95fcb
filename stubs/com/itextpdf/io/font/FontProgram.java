// Stand-in for iText's FontProgram: one of the standard 14 fonts.
package com.itextpdf.io.font;

import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

public class FontProgram {
    public final Standard14Fonts.FontName name;

    FontProgram(Standard14Fonts.FontName name) { this.name = name; }
}
