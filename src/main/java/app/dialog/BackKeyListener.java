package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;
import app.password.ConfirmDialog;

/**
 * Key listener shared by several dialogs. Every variant returns the same result, so variant
 * changes nothing that a caller can observe.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int variant;

    public BackKeyListener(int variant) {
        this.variant = variant;
    }

    // Key code 4 is the back key; its first press is consumed so the dialog stays open.
    @Override
    public final boolean onKey(DialogInterface view, int keyCode, KeyEvent event) {
        int variant = this.variant;
        boolean handled = false;
        // Returns true only for the first back-key event, where the repeat count is 0. Repeated
        // back events and all other keys return false and go on to the dialog's normal handling. A
        // null event fails the parameter check with an exception.
        switch (variant) {
            case 0:
                {
                    int mode = ProgressDialog.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(event, "event");
                    return keyCode == 4 && event.getRepeatCount() == 0 ? true : handled;
                }
            case 1:
                {
                    int mode = ProgressDialog.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(event, "event");
                    return keyCode == 4 && event.getRepeatCount() == 0 ? true : handled;
                }
            case 2:
                {
                    int mode = ConfirmDialog.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(event, "event");
                    return keyCode == 4 && event.getRepeatCount() == 0 ? true : handled;
                }
            case 3:
                {
                    int mode = ProgressDialog.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(event, "event");
                    return keyCode == 4 && event.getRepeatCount() == 0 ? true : handled;
                }
            case 4:
                {
                    int mode = ProgressDialog.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(event, "event");
                    return keyCode == 4 && event.getRepeatCount() == 0 ? true : handled;
                }
            default:
                {
                    int mode = ProgressDialog.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(event, "event");
                    return keyCode == 4 && event.getRepeatCount() == 0 ? true : handled;
                }
        }
    }
}
