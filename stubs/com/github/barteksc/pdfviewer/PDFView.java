// Stand-in for android-pdf-viewer's PDFView: opens the file with PDFBox and reports its page count or the error; draws nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.shockwave.pdfium.PdfPasswordException;
import java.io.File;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

public class PDFView extends View {
    public PDFView(Context context, AttributeSet set) { super(context, set); }

    public Configurator fromFile(File file) { return new Configurator(file); }

    public class Configurator {
        private final File file;
        private String password;
        private OnErrorListener onErrorListener;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(File file) { this.file = file; }

        public Configurator password(String password) { this.password = password; return this; }

        public Configurator onError(OnErrorListener onErrorListener) { this.onErrorListener = onErrorListener; return this; }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) { this.onLoadCompleteListener = onLoadCompleteListener; return this; }

        /**
         * Loading runs at once on the calling thread, and the listener is called before load
         * returns. The library's PDFView decodes in a background task and calls back later.
         */
        public void load() {
            int pages;
            try (PDDocument doc = Loader.loadPDF(file, password == null ? "" : password)) {
                pages = doc.getNumberOfPages();
            } catch (Exception e) {
                Throwable t = e instanceof InvalidPasswordException ? new PdfPasswordException(e.getMessage()) : e;
                if (onErrorListener != null) onErrorListener.onError(t);
                else Log.e("PDFView", "load pdf error", t);
                return;
            }
            if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(pages);
        }
    }
}
