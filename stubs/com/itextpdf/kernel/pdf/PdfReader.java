// Stand-in for iText's PdfReader: loads the PDF with PDFBox.
package com.itextpdf.kernel.pdf;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfReader implements Closeable {
    final PDDocument pd;

    /**
     * Parses the whole file into PDFBox at once, whereas iText's reader only opens the file here
     * and parses when a PdfDocument is built.
     */
    public PdfReader(File file) throws IOException { pd = Loader.loadPDF(file); }

    public PdfReader(String filename) throws IOException { this(new File(filename)); }

    @Override public void close() throws IOException { pd.close(); }
}
