/*
 * Routes a view click to one of two ExportResultListener actions, chosen by the actionId fixed at
 * construction.
 */
package app.dialog;

import android.view.View;

import app.permission.ActionHandler;
import app.convert.ExportResultListener;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final ActionHandler handler;

    public ActionClickListener(ExportResultListener handler, int actionId) {
        this.actionId = actionId;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        ActionHandler handler = this.handler;
        // Ids 0 and 2, and any id outside 0 to 3, call openSettings; ids 1 and 3 call
        // dismissAndRefresh. The cast back to ExportResultListener holds because the constructor
        // only accepts that type.
        switch (actionId) {
            case 0:
                ((ExportResultListener) handler).openSettings();
                return;
            case 1:
                ((ExportResultListener) handler).dismissAndRefresh();
                return;
            case 2:
                ((ExportResultListener) handler).openSettings();
                return;
            case 3:
                ((ExportResultListener) handler).dismissAndRefresh();
                return;
            default:
                ((ExportResultListener) handler).openSettings();
                return;
        }
    }
}
