package app.convert;

import com.galnetro.dapeng.easypdf.activity.ActivityConverter;

import app.ads2.ResultListener;
import app.password.PasswordCallback;
import e9.k1_2;
import wb.g0_2;

/**
 * Starts encryption of inputPath once the user has typed a password; cancelling does nothing.
 */
public final class EncryptPasswordCallback implements PasswordCallback {
    public final ActivityConverter converter;
    public final String inputPath;
    public final ResultListener listener;

    public EncryptPasswordCallback(ActivityConverter activityConverter, String path, ExportResultListener exportResultListener) {
        this.converter = activityConverter;
        this.inputPath = path;
        this.listener = exportResultListener;
    }

    @Override // app.password.PasswordCallback
    public final void onPasswordEntered(String inputPassword) {
        w9.a_2.m(inputPassword, "password");
        // The task is launched with a null continuation and the g0_2.b dispatcher, so the file
        // work runs off the caller's thread.
        k1_2.l(com.bumptech.glide.c_2.p(this.converter), g0_2.b, new EncryptPdfTask(this.inputPath, this.converter, inputPassword, this.listener, null), 2);
    }

    @Override // app.password.PasswordCallback
    public final void cancel() {
    }
}
