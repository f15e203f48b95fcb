// Stand-in for iText's PdfFontFactory: PDFBox standard 14 fonts (Helvetica by default).
package com.itextpdf.kernel.font;

import com.itextpdf.io.font.FontProgram;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

public final class PdfFontFactory {
    private PdfFontFactory() {}

    public static PdfFont createFont() { return new PdfFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA)); }

    public static PdfFont createFont(FontProgram fontProgram) { return new PdfFont(new PDType1Font(fontProgram.name)); }
}
