package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Closes its target: mode 9 finishes the activity, any other mode dismisses the dialog.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogCloseListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Mode 9 needs an Activity as target. Any other mode needs a Dialog, or the cast throws
        // ClassCastException.
        if (mode == 9) {
            ((Activity) target).finish();
        } else {
            ((Dialog) target).dismiss();
        }
    }
}
