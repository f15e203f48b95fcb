// Stand-in for iText's PdfFont: a PDFBox font; characters it cannot show are left out.
package com.itextpdf.kernel.font;

import java.io.IOException;
import org.apache.pdfbox.pdmodel.font.PDFont;

public class PdfFont {
    public final PDFont pd;

    PdfFont(PDFont pd) { this.pd = pd; }

    public float getWidth(String text, float fontSize) throws IOException { return pd.getStringWidth(clean(text)) * fontSize / 1000; }

    public String clean(String text) {
        StringBuilder b = new StringBuilder();
        text.replace('\t', ' ').codePoints().forEach(c -> {
            String s = new String(Character.toChars(c));
            try { pd.encode(s); b.append(s); } catch (Exception ignored) { }
        });
        return b.toString();
    }
}
