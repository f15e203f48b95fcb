// Stand-in for iText's PdfCanvasProcessor: walks a page's content with PDFBox and reports each image drawn.
package com.itextpdf.kernel.pdf.canvas.parser;

import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.canvas.parser.data.ImageRenderInfo;
import com.itextpdf.kernel.pdf.canvas.parser.listener.IEventListener;
import com.itextpdf.kernel.pdf.xobject.PdfImageXObject;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import org.apache.pdfbox.contentstream.PDFStreamEngine;
import org.apache.pdfbox.contentstream.operator.DrawObject;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.graphics.PDXObject;
import org.apache.pdfbox.pdmodel.graphics.image.PDImage;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.graphics.image.PDInlineImage;

public class PdfCanvasProcessor {
    private final IEventListener listener;

    public PdfCanvasProcessor(IEventListener eventListener) { listener = eventListener; }

    public void processPageContent(PdfPage page) throws IOException {
        Set<EventType> wanted = listener.getSupportedEvents();
        if (wanted != null && !wanted.contains(EventType.RENDER_IMAGE)) return;
        new PDFStreamEngine() {
            { addOperator(new DrawObject(this)); }

            @Override
            protected void processOperator(Operator op, List<COSBase> args) throws IOException {
                PDImage image = null;
                if ("BI".equals(op.getName())) {
                    image = new PDInlineImage(op.getImageParameters(), op.getImageData(), getResources());
                } else if ("Do".equals(op.getName()) && !args.isEmpty() && args.get(0) instanceof COSName) {
                    PDXObject x = getResources().getXObject((COSName) args.get(0));
                    if (x instanceof PDImageXObject) image = (PDImageXObject) x;
                }
                // Only image draws are reported, with no position or matrix; iText's processor
                // also sends text, path and clipping events.
                if (image != null) listener.eventOccurred(new ImageRenderInfo(new PdfImageXObject(image)), EventType.RENDER_IMAGE);
                super.processOperator(op, args);
            }
        }.processPage(page.pd);
    }
}
