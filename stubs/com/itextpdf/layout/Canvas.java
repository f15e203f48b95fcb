// Stand-in for iText's layout Canvas: draws aligned, rotated text on a PdfCanvas.
package com.itextpdf.layout;

import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.properties.TextAlignment;
import com.itextpdf.layout.properties.VerticalAlignment;
import java.io.Closeable;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.util.Matrix;

public class Canvas implements Closeable {
    private final PdfCanvas canvas;

    /**
     * The root area is ignored, so text is neither wrapped nor clipped to it as in iText.
     */
    public Canvas(PdfCanvas pdfCanvas, Rectangle rootArea) { canvas = pdfCanvas; }

    /**
     * pageNumber is ignored; text lands on the PdfCanvas's own page.
     */
    public Canvas showTextAligned(Paragraph p, float x, float y, int pageNumber, TextAlignment textAlign, VerticalAlignment vertAlign, float radAngle) throws IOException {
        float s = p.fontSize, w = p.font.getWidth(p.text, s);
        PDPageContentStream cs = canvas.cs;
        cs.beginText();
        cs.setFont(p.font.pd, s);
        cs.setTextMatrix(Matrix.getRotateInstance(radAngle, x, y));
        cs.newLineAtOffset(textAlign == TextAlignment.CENTER ? -w / 2 : textAlign == TextAlignment.RIGHT ? -w : 0,
                vertAlign == VerticalAlignment.TOP ? -0.8f * s : vertAlign == VerticalAlignment.MIDDLE ? -0.3f * s : 0.2f * s);
        cs.showText(p.font.clean(p.text));
        cs.endText();
        return this;
    }

    @Override public void close() { }
}
