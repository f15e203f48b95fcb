// Stand-in for iText's PdfImageXObject: a PDFBox image, its bytes given as PNG.
package com.itextpdf.kernel.pdf.xobject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;
import org.apache.pdfbox.pdmodel.graphics.image.PDImage;

public class PdfImageXObject {
    private final PDImage pd;

    public PdfImageXObject(PDImage pd) { this.pd = pd; }

    public byte[] getImageBytes() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Always re-encodes to PNG, where iText returns the stored format, such as JPEG.
            ImageIO.write(pd.getImage(), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
