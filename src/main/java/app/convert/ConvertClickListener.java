/*
 * Handles a tap on one export option of the converter screen. Each tap first makes sure the
 * activity's shared progress dialog exists and is visible. The password mode then shows a
 * confirmation dialog, whose callback carries the path and result listener onward, and stops
 * there. Every other mode starts an ExportTask on the IO dispatcher in the activity's lifecycle
 * scope, so the work is tied to that scope and reports back through the listener.
 */
package app.convert;

import android.app.Dialog;
import android.view.View;

import com.galnetro.dapeng.easypdf.activity.ActivityConverter;

import app.password.ConfirmDialog;

import app.dialog.ProgressDialog;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


public final class ConvertClickListener implements View.OnClickListener {
    public final ActivityConverter activity;
    public final String path;
    public final ExportResultListener listener;
    /**
     * Passed unchanged to ExportTask, which acts only on 2 through 6; mode 8 never reaches
     * ExportTask from here.
     */
    public final int mode;

    public ConvertClickListener(ActivityConverter activityConverter, int mode, String path, ExportResultListener exportResultListener) {
        this.activity = activityConverter;
        this.mode = mode;
        this.path = path;
        this.listener = exportResultListener;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ActivityConverter activityConverter = this.activity;
        String path = this.path;
        ExportResultListener exportResultListener = this.listener;
        // Created lazily and stored on the activity, so later taps reuse the same dialog instead
        // of stacking new ones.
        if (activityConverter.progressDialog == null) {
            activityConverter.progressDialog = new ProgressDialog(activityConverter, 6);
        }
        Dialog dialog = activityConverter.progressDialog;
        Intrinsics.checkNotNull(dialog);
        if (!dialog.isShowing()) {
            Dialog dialog2 = activityConverter.progressDialog;
            if (dialog2 != null) {
                dialog2.show();
            }
        }
        // Mode 8 asks for a password before exporting
        if (mode == 8) {
            // Built only once per activity, so its callback keeps the path and listener of the tap
            // that created it; later taps only reshow it.
            if (activityConverter.confirmDialog == null) {
                activityConverter.confirmDialog = new ConfirmDialog(activityConverter, new EncryptPasswordCallback(activityConverter, path, exportResultListener));
            }
            Dialog dialog3 = activityConverter.confirmDialog;
            Intrinsics.checkNotNull(dialog3);
            // Every branch below returns, so no export is launched in this mode, and the progress
            // dialog shown above stays up.
            if (!dialog3.isShowing()) {
                Dialog dialog4 = activityConverter.confirmDialog;
                if (dialog4 != null) {
                    dialog4.show();
                    return;
                }
                return;
            }
            return;
        }
        // The null continuation is only a template; the coroutine runs the copy made by create.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activityConverter), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ExportTask(mode, path, activityConverter, exportResultListener, null));
    }
}
