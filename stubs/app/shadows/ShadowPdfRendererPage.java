// Robolectric shadow standing in for the device's android.graphics.pdf.PdfRenderer.Page: size in points, drawn with PDFBox's renderer.
package app.shadows;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {
    private PDDocument doc;
    private int index;
    private float width, height;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
        doc = ((ShadowPdfRenderer) Shadow.extract(renderer)).doc;
        this.index = index;
        PDRectangle box = doc.getPage(index).getCropBox();
        boolean turned = doc.getPage(index).getRotation() % 180 != 0;
        width = turned ? box.getHeight() : box.getWidth();
        height = turned ? box.getWidth() : box.getHeight();
    }

    @Implementation
    protected int getWidth() { return (int) width; }

    @Implementation
    protected int getHeight() { return (int) height; }

    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) throws IOException {
        int w = destination.getWidth(), h = destination.getHeight();
        BufferedImage layer = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = layer.createGraphics();
        g.setBackground(new Color(0, true));
        Rect clip = destClip != null ? destClip : new Rect(0, 0, w, h);
        g.clipRect(clip.left, clip.top, clip.width(), clip.height());
        if (transform != null) {
            float[] v = new float[9];
            transform.getValues(v);
            g.transform(new AffineTransform(v[0], v[3], v[1], v[4], v[2], v[5]));
        } else {
            g.translate(clip.left, clip.top);
            g.scale(clip.width() / width, clip.height() / height);
        }
        new PDFRenderer(doc).renderPageToGraphics(index, g);
        g.dispose();
        int[] px = new int[w * h];
        destination.getPixels(px, 0, w, 0, 0, w, h);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        img.setRGB(0, 0, w, h, px, 0, w);
        img.createGraphics().drawImage(layer, 0, 0, null);
        img.getRGB(0, 0, w, h, px, 0, w);
        destination.setPixels(px, 0, w, 0, 0, w, h);
    }

    /**
     * Closing does nothing here, so a closed page still renders. Android's Page throws
     * IllegalStateException instead.
     */
    @Implementation
    protected void close() { }
}
