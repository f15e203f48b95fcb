// Stand-in for iText's PdfDocument: a PDFBox document, read and/or written (saved on close).
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.geom.Rectangle;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfDocument implements Closeable {
    public final PDDocument pd;
    public final List<Closeable> open = new ArrayList<>();
    private final PdfReader reader;
    private final PdfWriter writer;
    private boolean closed;

    public PdfDocument(PdfReader reader, PdfWriter writer) {
        this.reader = reader;
        this.writer = writer;
        pd = reader != null ? reader.pd : new PDDocument();
    }

    public PdfDocument(PdfReader reader) { this(reader, null); }

    public PdfDocument(PdfWriter writer) { this(null, writer); }

    public int getNumberOfPages() { return pd.getNumberOfPages(); }

    public PdfPage getPage(int pageNum) { return new PdfPage(this, pd.getPage(pageNum - 1), pageNum); }

    public Rectangle getDefaultPageSize() { return new Rectangle(0, 0, 595, 842); }

    /**
     * This returns nothing, whereas iText's copyPagesTo returns the list of copied pages.
     */
    public void copyPagesTo(int pageFrom, int pageTo, PdfDocument toDocument) throws IOException {
        PDDocument part = new PDDocument();
        for (int i = pageFrom; i <= pageTo; i++) part.importPage(pd.getPage(i - 1));
        new PDFMergerUtility().appendDocument(toDocument.pd, part);
    }

    @Override public void close() throws IOException {
        if (closed) return;
        closed = true;
        for (Closeable c : open) c.close();
        if (writer != null) {
            if (writer.props.policy != null) pd.protect(writer.props.policy);
            pd.save(writer.path);
        }
        pd.close();
    }
}
