// Stand-in for iText's ImageRenderInfo: an image drawn on a page.
package com.itextpdf.kernel.pdf.canvas.parser.data;

import com.itextpdf.kernel.pdf.xobject.PdfImageXObject;

public class ImageRenderInfo implements IEventData {
    private final PdfImageXObject image;

    public ImageRenderInfo(PdfImageXObject image) { this.image = image; }

    public PdfImageXObject getImage() { return image; }
}
