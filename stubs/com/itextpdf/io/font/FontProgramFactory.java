// Stand-in for iText's FontProgramFactory: standard 14 fonts by name.
package com.itextpdf.io.font;

import java.io.IOException;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

public final class FontProgramFactory {
    private FontProgramFactory() {}

    /**
     * Only standard 14 font names work here. iText also loads a font file by its path.
     */
    public static FontProgram createFont(String fontProgram) throws IOException {
        Standard14Fonts.FontName name = Standard14Fonts.getMappedFontName(fontProgram);
        if (name == null) throw new IOException("Font not found: " + fontProgram);
        return new FontProgram(name);
    }
}
