/*
 * Writes a password-protected copy of one PDF and reports the result through a ResultListener. The
 * body reads the input with iText and opens a PdfDocument over a reader and a writer configured
 * for AES-256 standard encryption. Closing that document writes the encrypted copy to a
 * time-stamped path supplied by the converter activity. The output path goes to reportSuccess; any
 * exception message, or "Unknown error", goes to reportError.
 */
package app.convert;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import com.itextpdf.kernel.pdf.EncryptionConstants;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.WriterProperties;
import com.galnetro.dapeng.easypdf.activity.ActivityConverter;

import app.ads2.ResultListener;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class EncryptPdfTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityConverter converter;
    public final String password;
    public final ResultListener listener;
    public final String inputPath;

    /**
     * The input path comes first here but is stored last; create passes the arguments in this same
     * order.
     */
    public EncryptPdfTask(final String path, ActivityConverter activityConverter, String password, ResultListener resultListener, Continuation continuation) {
        super(2,continuation);
        this.converter = activityConverter;
        this.password = password;
        this.listener = resultListener;
        this.inputPath = path;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The body never suspends, so invoke runs the whole encryption synchronously on the
        // dispatcher that launched it.
        EncryptPdfTask task = (EncryptPdfTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EncryptPdfTask(this.inputPath, this.converter, this.password, this.listener, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        long currentTimeMillis = System.currentTimeMillis();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(currentTimeMillis));
        Intrinsics.checkNotNullExpressionValue(time, "format(...)");
        // The file name is the current time to the second with the suffix -password.pdf, so the
        // source file is never overwritten.
        String filePath = this.converter.getFilePath("PDF", time.concat("-password.pdf"));
        String inputPdf = this.inputPath;
        Intrinsics.checkNotNullParameter(inputPdf, "inputPdf");
        String password = this.password;
        Intrinsics.checkNotNullParameter(password, "userPassword");
        ResultListener resultListener = this.listener;
        Intrinsics.checkNotNullParameter(resultListener, "listener");
        try {
            PdfReader pdfReader = new PdfReader(inputPdf);
            // the same password is used as user and owner password
            WriterProperties standardEncryption = new WriterProperties().setStandardEncryption(password.getBytes(StandardCharsets.UTF_8), password.getBytes(StandardCharsets.UTF_8), EncryptionConstants.ALLOW_PRINTING, EncryptionConstants.ENCRYPTION_AES_256);
            // Only printing is allowed to readers who open the file with the user password.
            PdfWriter pdfWriter = new PdfWriter(filePath, standardEncryption);
            // A document opened with both a reader and a writer copies the source into the writer,
            // and close() applies the encryption and writes the file.
            new PdfDocument(pdfReader, pdfWriter).close();
            resultListener.reportSuccess(filePath);
            return Unit.INSTANCE;
        } catch (Exception e) {
            e.printStackTrace();
            String message = e.getMessage();
            if (message == null) {
                message = "Unknown error";
            }
            resultListener.reportError(message);
            return Unit.INSTANCE;
        }
    }
}
