/*
 * Reacts to load errors from the PDF viewer by spotting a password failure and asking the activity
 * for a password again. Kind 0 only reprompts, while every other kind first shows a wrong-password
 * toast and then reprompts.
 */
package app.convert;

import android.widget.Toast;

import com.galnetro.dapeng.easypdf.R;
import com.galnetro.dapeng.easypdf.activity.ActivityConverter;
import kotlin.jvm.internal.Intrinsics;

public final class ConverterErrorHandler implements com.github.barteksc.pdfviewer.listener.OnErrorListener {
    public final int kind;
    public final ActivityConverter activity;
    public final String path;

    public ConverterErrorHandler(ActivityConverter activityConverter, String path, int kind) {
        this.kind = kind;
        this.activity = activityConverter;
        this.path = path;
    }

    @Override
    public final void onError(Throwable th) {
        int kind = this.kind;
        String path = this.path;
        ActivityConverter activityConverter = this.activity;
        switch (kind) {
            case 0:
                // Matching on the simple class name alone means a class with that name in any
                // package counts, and every other error is ignored.
                if (Intrinsics.areEqual(th.getClass().getSimpleName(), "PdfPasswordException")) {
                    activityConverter.showPasswordPrompt(path);
                }
                break;
            default:
                if (Intrinsics.areEqual(th.getClass().getSimpleName(), "PdfPasswordException")) {
                    Toast.makeText(activityConverter, R.string.wrong_password, Toast.LENGTH_SHORT).show();
                    activityConverter.showPasswordPrompt(path);
                    break;
                }
                break;
        }
    }
}
