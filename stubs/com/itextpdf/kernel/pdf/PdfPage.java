// Stand-in for iText's PdfPage: a PDFBox page with its document and 1-based number.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.pdmodel.PDPage;

public class PdfPage {
    public final PdfDocument doc;
    public final PDPage pd;
    public final int number;

    PdfPage(PdfDocument doc, PDPage pd, int number) { this.doc = doc; this.pd = pd; this.number = number; }
}
