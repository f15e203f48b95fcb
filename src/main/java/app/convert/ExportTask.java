/*
 * Performs one conversion of a PDF inside a coroutine, chosen by mode. The choices are one tall
 * PNG of all pages, plain text, page-content processing into a folder, a watermarked copy, or one
 * PDF per page. ConvertClickListener launches it on the IO dispatcher; create clones it with the
 * real continuation, and invokeSuspend does all the work in one pass without suspending. Each mode
 * names its output from a single timestamp through the activity's getFilePath. It then calls
 * reportSuccess with the output path or reportError with the exception message.
 */
package app.convert;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.ads2.ImageWriter;

import com.itextpdf.io.font.FontProgramFactory;
import com.itextpdf.kernel.colors.ColorConstants;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.kernel.pdf.canvas.parser.PdfCanvasProcessor;
import com.itextpdf.kernel.pdf.canvas.parser.PdfTextExtractor;
import com.itextpdf.kernel.pdf.extgstate.PdfExtGState;
import com.itextpdf.layout.Canvas;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.properties.TextAlignment;
import com.itextpdf.layout.properties.VerticalAlignment;
import com.galnetro.dapeng.easypdf.activity.ActivityConverter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * Runs the export selected by mode and reports the output path or the error message to the listener.
 */
public final class ExportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String pdfPath;
    public final ActivityConverter activity;
    /**
     * Only 2 to 6 do work; any other value returns Unit with no callback.
     */
    public final int mode;
    public final ExportResultListener listener;

    /**
     * The continuation is null when built by the click listener and real when built by create.
     */
    public ExportTask(int mode, String pdfPath, ActivityConverter activityConverter, ExportResultListener exportResultListener, Continuation continuation) {
        super(2, continuation);
        this.mode = mode;
        this.pdfPath = pdfPath;
        this.activity = activityConverter;
        this.listener = exportResultListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all four fields so the instance the coroutine runs carries the same request.
        return new ExportTask(this.mode, this.pdfPath, this.activity, this.listener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on the calling thread and returns Unit, since invokeSuspend never
        // suspends.
        ExportTask task = (ExportTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result; otherwise obj carries
        // nothing used here.
        ResultKt.throwOnFailure(obj);
        // Read once, so the output name of whichever mode runs is built from this single instant.
        long currentTimeMillis = System.currentTimeMillis();
        String path = this.pdfPath;
        BaseActivity activity = this.activity;
        ExportResultListener listener = this.listener;
        int mode = this.mode;
        switch (mode) {
            case 2:
                // All pages rendered into one tall PNG
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String time = simpleDateFormat.format(new Date(currentTimeMillis));
                Intrinsics.checkNotNullExpressionValue(time, "format(...)");
                // The file-name part carries the timestamp and the first argument is empty, the
                // reverse of modes 4 and 6, which name a folder.
                String imagePath = activity.getFilePath("", time.concat(".png"));
                // These checks sit outside the try, so a null here throws past the catch instead
                // of reaching the listener.
                Intrinsics.checkNotNullParameter(path, "pdfPath");
                Intrinsics.checkNotNullParameter(listener, "listener");
                try {
                    // The read-only descriptor feeds PdfRenderer, which allows one open page at a
                    // time, so each page is closed before the next openPage.
                    ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
                    PdfRenderer pdfRenderer = new PdfRenderer(descriptor);
                    int pageCount = pdfRenderer.getPageCount();
                    ArrayList pages = new ArrayList();
                    Log.e("TAG", "pageCount=" + pageCount);
                    int width = 0;
                    int totalHeight = 0;
                    // For pages of 600x800 and 500x700, the loop ends with width 600 and
                    // totalHeight 1500, and both page bitmaps are held in memory together.
                    for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                        // PdfRenderer indexes pages from 0, unlike the 1-based iText pages used by
                        // the other modes.
                        PdfRenderer.Page openPage = pdfRenderer.openPage(pageIndex);
                        // The output width is the widest page's width; narrower pages leave
                        // blank columns.
                        width = Math.max(width, openPage.getWidth());
                        int height = openPage.getHeight();
                        totalHeight += height;
                        Bitmap pageBitmap = Bitmap.createBitmap(openPage.getWidth(), height, Bitmap.Config.ARGB_8888);
                        Intrinsics.checkNotNullExpressionValue(pageBitmap, "createBitmap(...)");
                        // A new bitmap is fully transparent and render paints only page content,
                        // so the white fill gives each page an opaque background.
                        new android.graphics.Canvas(pageBitmap).drawRGB(255, 255, 255);
                        openPage.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        pages.add(pageBitmap);
                        openPage.close();
                    }
                    pdfRenderer.close();
                    Log.e("TAG", "totalHeight=" + totalHeight);
                    Log.e("TAG", "width=" + width);
                    // Pixels that no page covers stay transparent in the saved PNG.
                    Bitmap image = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(image, "createBitmap(...)");
                    android.graphics.Canvas canvas = new android.graphics.Canvas(image);
                    Iterator it = pages.iterator();
                    int top = 0;
                    while (it.hasNext()) {
                        Bitmap bitmap = (Bitmap) it.next();
                        // Pages are stacked top to bottom at the running offset.
                        canvas.drawBitmap(bitmap, 0.0f, top, null);
                        // With the example sizes the second page is drawn at top 800; each source
                        // bitmap is recycled right after drawing to free its memory.
                        top += bitmap.getHeight();
                        bitmap.recycle();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(new File(imagePath));
                    try {
                        // PNG is lossless, so the encoder ignores the quality value 100.
                        image.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    } catch (Throwable th) {
                        // closeFinally closes the stream, attaches any close failure to th as
                        // suppressed, and the original error is rethrown.
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    // The image is freed and success reported only after the stream is closed.
                    CloseableKt.closeFinally(fileOutputStream, null);
                    image.recycle();
                    listener.reportSuccess(imagePath);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    String message = e.getMessage();
                    // A null message is replaced, so the listener always receives text.
                    if (message == null) {
                        message = "Unknown error";
                    }
                    listener.reportError(message);
                    break;
                }
            case 3:
                // Text of all pages into a .txt file
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String time2 = simpleDateFormat2.format(new Date(currentTimeMillis));
                Intrinsics.checkNotNullExpressionValue(time2, "format(...)");
                String textPath = activity.getFilePath("", time2.concat(".txt"));
                Intrinsics.checkNotNullParameter(path, "pdfPath");
                Intrinsics.checkNotNullParameter(listener, "listener");
                try {
                    StringBuilder sb = new StringBuilder();
                    // iText numbers pages from 1, so the loop runs from 1 through numberOfPages
                    // inclusive; a document with no pages yields an empty text file.
                    PdfReader pdfReader = new PdfReader(path);
                    try {
                        PdfDocument pdfDocument = new PdfDocument(pdfReader);
                        try {
                            int numberOfPages = pdfDocument.getNumberOfPages();
                            if (numberOfPages >= 1) {
                                int i5 = 1;
                                while (true) {
                                    // Page texts are joined with no separator added between them.
                                    sb.append(PdfTextExtractor.getTextFromPage(pdfDocument.getPage(i5)));
                                    if (i5 == numberOfPages) {
                                        break;
                                    }
                                    i5++;
                                }
                            }
                        } catch (Throwable th4) {
                            // The nested closeFinally calls close the document and then the
                            // reader, the reverse of opening order, even when extraction fails.
                            CloseableKt.closeFinally(pdfDocument, th4);
                            throw th4;
                        }
                        CloseableKt.closeFinally(pdfDocument, null);
                    } catch (Throwable th6) {
                        CloseableKt.closeFinally(pdfReader, th6);
                        throw th6;
                    }
                    CloseableKt.closeFinally(pdfReader, null);
                    // The output is written only after the reader is closed; FileWriter encodes
                    // with the platform default charset.
                    FileWriter fileWriter = new FileWriter(new File(textPath));
                    try {
                        fileWriter.write(sb.toString());
                    } catch (Throwable th3) {
                        CloseableKt.closeFinally(fileWriter, th3);
                        throw th3;
                    }
                    CloseableKt.closeFinally(fileWriter, null);
                    listener.reportSuccess(textPath);
                    break;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    String message2 = e2.getMessage();
                    if (message2 == null) {
                        message2 = "Unknown error";
                    }
                    listener.reportError(message2);
                    break;
                }
            case 4:
                // Embedded images extracted into a folder
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String time3 = simpleDateFormat3.format(new Date(currentTimeMillis));
                Intrinsics.checkNotNullExpressionValue(time3, "format(...)");
                // Here the folder part carries the timestamp and the file-name part is empty, so
                // the reported path is a folder.
                String dirPath = activity.getFilePath("images_".concat(time3), "");
                Intrinsics.checkNotNullParameter(path, "pdfPath");
                Intrinsics.checkNotNullParameter(listener, "listener");
                try {
                    PdfReader pdfReader2 = new PdfReader(new File(path));
                    PdfDocument pdfDoc = new PdfDocument(pdfReader2);
                    // A single listener instance, built with the output folder path, receives the
                    // events of every page.
                    ImageWriter extractor = new ImageWriter(dirPath);
                    int numPages = pdfDoc.getNumberOfPages();
                    if (numPages >= 1) {
                        int currentPage = 1;
                        while (true) {
                            PdfPage page = pdfDoc.getPage(currentPage);
                            // A fresh processor is built for each page, all feeding the same
                            // listener; processPageContent parses that page's content stream with
                            // its resources.
                            PdfCanvasProcessor processor = new PdfCanvasProcessor(extractor);
                            processor.processPageContent(page);
                            if (currentPage == numPages) {
                                break;
                            }
                            currentPage++;
                        }
                    }
                    pdfReader2.close();
                    listener.reportSuccess(dirPath);
                    break;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    String message3 = e3.getMessage();
                    if (message3 == null) {
                        message3 = "Unknown error";
                    }
                    listener.reportError(message3);
                    break;
                }
            case 5:
                // Copy of the PDF with a tiled, rotated watermark on every page
                SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String time4 = simpleDateFormat4.format(new Date(currentTimeMillis));
                Intrinsics.checkNotNullExpressionValue(time4, "format(...)");
                String outPath = activity.getFilePath("", time4.concat(".pdf"));
                Intrinsics.checkNotNullParameter(path, "pdfPath");
                Intrinsics.checkNotNullParameter(listener, "listener");
                try {
                    PdfReader reader = new PdfReader(path);
                    // A document opened with both a reader and a writer is a stamping copy: pages
                    // keep their content, and anything drawn is added on top when it is written to
                    // outPath.
                    PdfWriter writer = new PdfWriter(outPath);
                    PdfDocument pdfDoc2 = new PdfDocument(reader, writer);
                    // 35 degrees is about 0.611 radians; the same angle tilts each stamp and
                    // shapes the grid spacing below.
                    float angle = (float) Math.toRadians(35.0d);
                    // Helvetica is one of the standard PDF fonts, so no font file is needed.
                    PdfFont iTextFont = PdfFontFactory.createFont(FontProgramFactory.createFont("Helvetica"));
                    Paragraph showWaterMark = new Paragraph("Computer Engineering").setFont(iTextFont);
                    showWaterMark.setFontSize(32.0f);
                    // A graphics state with 20% fill opacity keeps the stamped text see-through.
                    PdfExtGState state = new PdfExtGState();
                    state.setFillOpacity(0.2f);
                    Rectangle pageSize = pdfDoc2.getDefaultPageSize();
                    // Width in points of the watermark text at 32 pt, which is the length of the
                    // tilted baseline.
                    float width = iTextFont.getWidth("Computer Engineering", 32.0f);
                    // offsetY is the vertical rise of the tilted baseline, and offsetX is, by
                    // Pythagoras, its horizontal run, cos(35°) times width. For a width of 300,
                    // offsetY is about 172.1 and offsetX about 245.8.
                    float offsetY = ((float) Math.sin(angle)) * width;
                    float offsetX = (float) Math.sqrt(Math.pow(width, 2.0d) - Math.pow(offsetY, 2.0d));
                    int numberOfPages2 = pdfDoc2.getNumberOfPages();
                    if (numberOfPages2 >= 1) {
                        int currentPage2 = 1;
                        while (true) {
                            PdfPage page2 = pdfDoc2.getPage(currentPage2);
                            PdfCanvas pdfCanvas = new PdfCanvas(page2);
                            pdfCanvas.setFillColor(ColorConstants.BLACK);
                            pdfCanvas.setExtGState(state);
                            // Columns and rows come from the document's default page size, not
                            // from each page's own size. For a 595 by 842 page and the example
                            // offsets, that gives 2 columns and 4 rows, so 8 stamps per page.
                            int columns = (int) (pageSize.getWidth() / offsetX);
                            for (int column = 0; column < columns; column++) {
                                int rows = (int) (pageSize.getHeight() / offsetY);
                                for (int row = 0; row < rows; row++) {
                                    // A new layout canvas is made for each stamp and closed right
                                    // away, all drawing into the same page canvas with the state
                                    // set above.
                                    Canvas printCanvas = new Canvas(pdfCanvas, pageSize);
                                    // Centres are spaced at 1.1 times the offsets, leaving a gap
                                    // between stamps. With the example they sit at x 0 and about
                                    // 270, and at y 0, 189, 379 and 568.
                                    printCanvas.showTextAligned(showWaterMark, column * offsetX * 1.1f, row * offsetY * 1.1f, currentPage2, TextAlignment.CENTER, VerticalAlignment.MIDDLE, angle);
                                    printCanvas.close();
                                }
                            }
                            if (currentPage2 == numberOfPages2) {
                                break;
                            }
                            currentPage2++;
                        }
                    }
                    // Closing the reader-writer document writes the stamped copy to outPath.
                    pdfDoc2.close();
                    pdfDoc2.close();
                    listener.reportSuccess(outPath);
                    break;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    String message4 = e4.getMessage();
                    if (message4 == null) {
                        message4 = "Unknown error";
                    }
                    listener.reportError(message4);
                    break;
                }
            case 6:
                // One PDF file per page
                SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String time5 = simpleDateFormat5.format(new Date(currentTimeMillis));
                Intrinsics.checkNotNullExpressionValue(time5, "format(...)");
                String outputDir = activity.getFilePath("PDFS_".concat(time5), "");
                Intrinsics.checkNotNullParameter(path, "inputPdf");
                Intrinsics.checkNotNullParameter(listener, "listener");
                try {
                    PdfReader reader2 = new PdfReader(path);
                    PdfDocument pdfDocument2 = new PdfDocument(reader2);
                    int numberOfPages3 = pdfDocument2.getNumberOfPages();
                    if (numberOfPages3 >= 1) {
                        int pageNumber = 1;
                        while (true) {
                            // Output names follow the 1-based page number, so a 3-page input gives
                            // page1.pdf, page2.pdf and page3.pdf in this folder.
                            File outputFile = new File(outputDir, "page" + pageNumber + ".pdf");
                            // Each output document is opened, filled and closed within one pass of
                            // the loop, so only one writer is open at a time.
                            PdfWriter pdfWriter = new PdfWriter(outputFile.getAbsolutePath());
                            PdfDocument newDoc = new PdfDocument(pdfWriter);
                            // Copies the single page pageNumber into its own document, which is
                            // written on close.
                            pdfDocument2.copyPagesTo(pageNumber, pageNumber, newDoc);
                            newDoc.close();
                            if (pageNumber == numberOfPages3) {
                                break;
                            }
                            pageNumber++;
                        }
                    }
                    pdfDocument2.close();
                    // Success reports the folder holding the page files, not the individual files.
                    listener.reportSuccess(outputDir);
                    break;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    String message5 = e5.getMessage();
                    if (message5 == null) {
                        message5 = "Unknown error";
                    }
                    listener.reportError(message5);
                    break;
                }
            // Modes outside 2 to 6 fall through with no work and no callback.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
