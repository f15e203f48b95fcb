// Stand-in for iText's Paragraph: text with a font (Helvetica) and size (12).
package com.itextpdf.layout.element;

import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;

public class Paragraph {
    public final String text;
    public PdfFont font = PdfFontFactory.createFont();
    public float fontSize = 12;

    public Paragraph(String text) { this.text = text; }

    public Paragraph setFont(PdfFont font) { this.font = font; return this; }

    public Paragraph setFontSize(float fontSize) { this.fontSize = fontSize; return this; }
}
