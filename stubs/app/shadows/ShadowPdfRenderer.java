// Robolectric shadow standing in for the device's android.graphics.pdf.PdfRenderer: opens the PDF with PDFBox.
package app.shadows;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.IOUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject private PdfRenderer real;
    private ParcelFileDescriptor input;
    PDDocument doc;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        // A password-protected file fails here with PDFBox's InvalidPasswordException, an
        // IOException, where Android's PdfRenderer throws SecurityException.
        doc = Loader.loadPDF(IOUtils.toByteArray(new FileInputStream(input.getFileDescriptor())));
    }

    @Implementation
    protected int getPageCount() { return doc.getNumberOfPages(); }

    @Implementation
    protected PdfRenderer.Page openPage(int index) throws ReflectiveOperationException {
        Constructor<PdfRenderer.Page> c = PdfRenderer.Page.class.getDeclaredConstructor(PdfRenderer.class, int.class);
        c.setAccessible(true);
        return c.newInstance(real, index);
    }

    @Implementation
    protected void close() throws IOException {
        doc.close();
        input.close();
    }
}
