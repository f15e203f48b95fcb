/*
 * Reacts to the password dialog for encryption: when a password is entered it launches an
 * EncryptPdfTask for the stored input path in the converter activity's lifecycle scope. Cancelling
 * does nothing.
 */
package app.convert;

import com.galnetro.dapeng.easypdf.activity.ActivityConverter;

import app.ads2.ResultListener;
import app.password.PasswordCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class EncryptPasswordCallback implements PasswordCallback {
    public final ActivityConverter converter;
    public final String inputPath;
    public final ResultListener listener;

    /**
     * The ExportResultListener is kept as a ResultListener, which is the type EncryptPdfTask
     * expects.
     */
    public EncryptPasswordCallback(ActivityConverter activityConverter, String path, ExportResultListener exportResultListener) {
        this.converter = activityConverter;
        this.inputPath = path;
        this.listener = exportResultListener;
    }

    @Override // app.password.PasswordCallback
    public final void onPasswordEntered(String inputPassword) {
        Intrinsics.checkNotNullParameter(inputPassword, "password");
        // The task is launched with a null continuation and the Dispatchers.IO dispatcher, so the file
        // work runs off the caller's thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.converter), Dispatchers.getIO(), CoroutineStart.DEFAULT, new EncryptPdfTask(this.inputPath, this.converter, inputPassword, this.listener, null));
    }

    /**
     * Cancelling leaves the converter screen open and starts no task.
     */
    @Override // app.password.PasswordCallback
    public final void cancel() {
    }
}
