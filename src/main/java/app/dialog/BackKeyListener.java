/*
 * Key listener for dialogs that swallows the back key. Every variant branch, and any variant
 * outside 0 to 4, runs the same test, so the constructor argument does not change the result.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int variant;

    public BackKeyListener(int variant) {
        this.variant = variant;
    }

    // The first press of the back key is consumed so the dialog stays open.
    @Override
    public final boolean onKey(DialogInterface view, int keyCode, KeyEvent event) {
        int variant = this.variant;
        // Returning true marks the key as handled. Only KEYCODE_BACK with repeat count 0 returns
        // true; held-down repeats and all other keys return false and go on to the dialog's normal
        // handling.
        switch (variant) {
            case 0:
                {
                    // checkNotNullParameter throws a NullPointerException when event is null,
                    // before keyCode is checked.
                    Intrinsics.checkNotNullParameter(event, "event");
                    return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(event, "event");
                    return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(event, "event");
                    return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(event, "event");
                    return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
                }
            case 4:
                {
                    Intrinsics.checkNotNullParameter(event, "event");
                    return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(event, "event");
                    return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
                }
        }
    }
}
