// Stand-in for iText's PdfCanvas: a PDFBox content stream appended to the page, closed with the document.
package com.itextpdf.kernel.pdf.canvas;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.extgstate.PdfExtGState;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

public class PdfCanvas {
    public final PDPageContentStream cs;

    public PdfCanvas(PdfPage page) throws IOException {
        cs = new PDPageContentStream(page.doc.pd, page.pd, PDPageContentStream.AppendMode.APPEND, true, true);
        page.doc.open.add(cs);
    }

    public PdfCanvas setFillColor(Color color) throws IOException { cs.setNonStrokingColor(color.awt); return this; }

    public PdfCanvas setExtGState(PdfExtGState extGState) throws IOException { cs.setGraphicsStateParameters(extGState.pd); return this; }
}
