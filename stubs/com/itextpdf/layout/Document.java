// Stand-in for iText's layout Document: paragraphs laid out top to bottom on A4 pages, wrapped to the margins.
package com.itextpdf.layout;

import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.Paragraph;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class Document implements Closeable {
    private static final float MARGIN = 36;
    private final PdfDocument pdf;
    private final Rectangle size;
    private PDPageContentStream cs;
    private float y;

    public Document(PdfDocument pdfDoc) { pdf = pdfDoc; size = pdfDoc.getDefaultPageSize(); }

    public Document add(Paragraph p) throws IOException {
        float lead = p.fontSize * 1.2f;
        // Lines break only at single spaces or, for an over-wide word, between characters; unlike
        // iText, a newline in the text does not start a new line.
        for (String line : wrap(p.font, p.font.clean(p.text), p.fontSize, size.getWidth() - 2 * MARGIN)) {
            if (cs == null || y - lead < MARGIN) {
                if (cs != null) cs.close();
                PDPage page = new PDPage(new PDRectangle(size.getWidth(), size.getHeight()));
                pdf.pd.addPage(page);
                cs = new PDPageContentStream(pdf.pd, page);
                y = size.getHeight() - MARGIN;
            }
            y -= lead;
            // Every line is left-aligned at the margin with 1.2 × font size leading; the stub has
            // no alignment or leading settings.
            cs.beginText();
            cs.setFont(p.font.pd, p.fontSize);
            cs.newLineAtOffset(MARGIN, y);
            cs.showText(line);
            cs.endText();
        }
        return this;
    }

    private static List<String> wrap(PdfFont f, String text, float s, float max) throws IOException {
        List<String> lines = new ArrayList<>();
        String line = "";
        for (String word : text.split(" ", -1)) {
            String t = line.isEmpty() ? word : line + " " + word;
            if (f.getWidth(t, s) <= max) { line = t; continue; }
            if (!line.isEmpty()) lines.add(line);
            line = word;
            while (line.length() > 1 && f.getWidth(line, s) > max) {
                int k = line.length() - 1;
                while (k > 1 && f.getWidth(line.substring(0, k), s) > max) k--;
                lines.add(line.substring(0, k));
                line = line.substring(k);
            }
        }
        lines.add(line);
        return lines;
    }

    @Override public void close() throws IOException {
        if (cs != null) cs.close();
        cs = null;
        pdf.close();
    }
}
