/*
 * Handles the password dialog for a protected PDF. An entered password reloads the file into the
 * converter's PDF view with that password, and load errors go to a ConverterErrorHandler.
 * Cancelling closes the converter screen.
 */
package app.convert;

import com.galnetro.dapeng.easypdf.activity.ActivityConverter;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

import app.databinding.ConverterBinding;
import app.password.PasswordCallback;
import kotlin.jvm.internal.Intrinsics;

public final class OpenPdfPasswordCallback implements PasswordCallback {
    public final ActivityConverter converter;
    public final String path;

    public OpenPdfPasswordCallback(ActivityConverter activityConverter, String path) {
        this.converter = activityConverter;
        this.path = path;
    }

    @Override // app.password.PasswordCallback
    public final void onPasswordEntered(String inputPassword) {
        Intrinsics.checkNotNullParameter(inputPassword, "pwd");
        ActivityConverter activityConverter = this.converter;
        PDFView.Configurator request = ((ConverterBinding) activityConverter.getBinding()).pdfView.fromFile(new File(this.path));
        // The password and error handler must be set on the request before load() starts loading.
        request.password(inputPassword);
        // The handler is given the same path, so it can act on the same file again if the password
        // is wrong.
        request.onError(new ConverterErrorHandler(activityConverter, this.path, 1));
        request.load();
    }

    @Override // app.password.PasswordCallback
    public final void cancel() {
        // Without a password the file cannot be shown, so cancelling closes the converter screen.
        this.converter.finish();
    }
}
