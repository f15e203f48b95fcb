/*
 * Builds one PDF from the files chosen on the search screen and reports the outcome through an
 * ExportResultListener. The activity's fileType picks the path: type 0 draws each image onto its
 * own page with the Android PDF API, type 1 turns each line of each text file into an iText
 * paragraph, and type 7 appends every page of each input PDF with iText. All three paths name the
 * output from the current time and ask the activity for its path. Each path then calls
 * reportSuccess with that path or reportError with the exception message. The task is started by
 * SearchItemClickListener on the IO dispatcher.
 */
package app.convert;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.Paragraph;
import com.galnetro.dapeng.easypdf.activity.ActivitySearch;
import com.galnetro.dapeng.easypdf.data.DataFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Builds one PDF from the selected files: images (type 0), text files (type 1) or merged PDFs (type 7).
 */
public final class ConvertFilesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * DataFile entries in selection order; the output follows this order, whether it is images,
     * lines of text or pages.
     */
    public final List inputs;
    public final ExportResultListener listener;
    public final ActivitySearch activity;

    /**
     * The arity 2 passed to super matches Function2, so the coroutine machinery can call invoke
     * with a scope and a continuation.
     */
    public ConvertFilesTask(ActivitySearch activitySearch, List inputs, ExportResultListener listener, Continuation continuation) {
        super(2, continuation);
        this.inputs = inputs;
        this.listener = listener;
        this.activity = activitySearch;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy through create and runs its body at once; the body has no
        // suspension points, so the whole conversion finishes on the calling dispatcher thread
        // before invoke returns.
        ConvertFilesTask task = (ConvertFilesTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy shares the same activity, inputs and listener, so it writes to the same
        // destination and reports to the same listener.
        return new ConvertFilesTask(this.activity, this.inputs, this.listener, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, this rethrows it before any file work
        // starts.
        ResultKt.throwOnFailure(obj);
        ActivitySearch activitySearch = this.activity;
        int i = activitySearch.fileType;
        ExportResultListener listener = this.listener;
        List list = this.inputs;
        // Only fileType 0, 1 and 7 produce output; for any other value nothing is written and the
        // listener is never called.
        if (i != 0) {
            if (i != 1) {
                if (i == 7) {
                    long currentTimeMillis = System.currentTimeMillis();
                    String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(currentTimeMillis));
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    // The name is the current time to the second followed by .pdf; the directory
                    // part comes from getFilePath on the activity.
                    String filePath = activitySearch.getFilePath("", format.concat(".pdf"));
                    Intrinsics.checkNotNullParameter(list, "inputPdfs");
                    Intrinsics.checkNotNullParameter(listener, "listener");
                    try {
                        PdfWriter pdfWriter = new PdfWriter(filePath);
                        PdfDocument pdfDocument = new PdfDocument(pdfWriter);
                        // Each source PDF is opened read-only and its pages are appended to the
                        // single output document in list order.
                        for (DataFile dataFile : (List<DataFile>) list) {
                            PdfReader pdfReader = new PdfReader(dataFile.getPath());
                            PdfDocument pdfDocument2 = new PdfDocument(pdfReader);
                            // iText numbers pages from 1, so the range 1..getNumberOfPages()
                            // copies every page; inputs of 2, 5 and 1 pages give an 8-page result
                            // in that order.
                            pdfDocument2.copyPagesTo(1, pdfDocument2.getNumberOfPages(), pdfDocument);
                            pdfReader.close();
                        }
                        // Closing the output document writes it to disk, so success is reported
                        // only after this point.
                        pdfDocument.close();
                        listener.reportSuccess(filePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        String message = e.getMessage();
                        if (message == null) {
                            message = "Unknown error";
                        }
                        listener.reportError(message);
                    }
                }
            } else {
                long currentTimeMillis2 = System.currentTimeMillis();
                String format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(currentTimeMillis2));
                Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
                String filePath2 = activitySearch.getFilePath("", format2.concat(".pdf"));
                Intrinsics.checkNotNullParameter(list, "textFilePath");
                Intrinsics.checkNotNullParameter(listener, "listener");
                // Declared outside the loop so the reader of the last file can still be reached
                // after the loop.
                BufferedReader bufferedReader = null;
                try {
                    PdfDocument pdfDocument3 = new PdfDocument(new PdfWriter(filePath2));
                    Document document = new Document(pdfDocument3);
                    for (DataFile dataFile : (List<DataFile>) list) {
                        // Each file gets a new reader, closed once its lines are read.
                        bufferedReader = new BufferedReader(new FileReader(dataFile.getPath()));
                        while (true) {
                            String line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            }
                            // Every line becomes its own paragraph, so an empty line still gives
                            // an empty paragraph and the original line breaks are kept.
                            document.add(new Paragraph(line));
                        }
                        bufferedReader.close();
                    }
                    // Closing the layout Document also closes the PdfDocument and flushes the
                    // file, which must happen before reportSuccess hands out the path.
                    document.close();
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                    listener.reportSuccess(filePath2);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    String message2 = e2.getMessage();
                    if (message2 == null) {
                        message2 = "Unknown error";
                    }
                    listener.reportError(message2);
                }
            }
        } else {
            long currentTimeMillis3 = System.currentTimeMillis();
            String format3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(currentTimeMillis3));
            Intrinsics.checkNotNullExpressionValue(format3, "format(...)");
            String filePath3 = activitySearch.getFilePath("", format3.concat(".pdf"));
            Intrinsics.checkNotNullParameter(list, "images");
            Intrinsics.checkNotNullParameter(listener, "listener");
            try {
                // This branch uses the Android platform PdfDocument, not iText, and must be
                // written to a stream explicitly.
                android.graphics.pdf.PdfDocument pdfDocument4 = new android.graphics.pdf.PdfDocument();
                for (DataFile dataFile : (List<DataFile>) list) {
                    Bitmap bitmap = BitmapFactory.decodeFile(dataFile.getPath());
                    // The page is sized to the bitmap's pixel dimensions in points, so a 1080 by
                    // 1920 image gives a 1080 by 1920 point page with the image drawn unscaled
                    // from the top-left corner.
                    android.graphics.pdf.PdfDocument.PageInfo info = new android.graphics.pdf.PdfDocument.PageInfo.Builder( bitmap.getWidth(),  bitmap.getHeight(),1).create();
                    android.graphics.pdf.PdfDocument.Page page = pdfDocument4.startPage(info);
                    page.getCanvas().drawBitmap(bitmap, 0.0f, 0.0f, null);
                    pdfDocument4.finishPage(page);
                    // The bitmap is released right after its page is finished so only one decoded
                    // image is held in memory at a time.
                    bitmap.recycle();
                }
                File file = new File(filePath3);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // The document is serialised to the file first and closed afterwards; closing
                // before writeTo would leave nothing to write.
                pdfDocument4.writeTo(fileOutputStream);
                pdfDocument4.close();
                fileOutputStream.close();
                listener.reportSuccess(filePath3);
            } catch (Exception e3) {
                e3.printStackTrace();
                String message3 = e3.getMessage();
                if (message3 == null) {
                    message3 = "Unknown error";
                }
                listener.reportError(message3);
            }
        }
        return Unit.INSTANCE;
    }
}
