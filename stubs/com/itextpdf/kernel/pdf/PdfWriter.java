// Stand-in for iText's PdfWriter: the output path and properties, written when the document closes.
package com.itextpdf.kernel.pdf;

public class PdfWriter {
    final String path;
    final WriterProperties props;

    public PdfWriter(String filename) { this(filename, new WriterProperties()); }

    public PdfWriter(String filename, WriterProperties properties) { path = filename; props = properties; }
}
