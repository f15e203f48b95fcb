/*
 * Saves the images met while a PDF page's content is parsed. The parser calls eventOccurred for
 * each event, and this listener keeps only image renders. It writes each image's bytes to the next
 * numbered file in the folder given at construction.
 */
package app.ads2;

import com.itextpdf.kernel.pdf.canvas.parser.EventType;
import com.itextpdf.kernel.pdf.canvas.parser.data.IEventData;
import com.itextpdf.kernel.pdf.canvas.parser.data.ImageRenderInfo;
import com.itextpdf.kernel.pdf.canvas.parser.listener.IEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.Set;

/** Writes every image the PDF content processor reports into one folder as image1.png, image2.png, ... */
public final class ImageWriter implements IEventListener {
    private final File dir;
    private int count;

    public ImageWriter(String dirPath) {
        dir = new File(dirPath);
        dir.mkdirs();
    }

    @Override
    public void eventOccurred(IEventData data, EventType type) {
        if (type != EventType.RENDER_IMAGE) return;
        byte[] png = ((ImageRenderInfo) data).getImage().getImageBytes();
        // ++count runs before the name is built, so the first image is image1.png. The count lives
        // in this instance, so a new writer on the same folder starts again at 1.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "image" + ++count + ".png"))) {
            out.write(png);
        } catch (IOException e) {
            // Rethrown unchecked because eventOccurred may not declare IOException.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Set<EventType> getSupportedEvents() {
        // Declaring only RENDER_IMAGE lets the parser skip other events. The type check in
        // eventOccurred still guards direct calls.
        return Collections.singleton(EventType.RENDER_IMAGE);
    }
}
