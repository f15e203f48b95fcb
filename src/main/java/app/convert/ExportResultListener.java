/*
 * Serves several screens as one callback object, with kind choosing both the branch and the
 * concrete activity that host is cast to. The cast differs per method: openSettings and
 * dismissAndRefresh expect the search screen for kinds 0 and 1, while the result callbacks expect
 * the converter screen for kind 0. A host of the wrong type fails with a ClassCastException.
 * Result callbacks hand an ExportNotice to the main thread, with a null path for errors and the
 * output path for success.
 */
package app.convert;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.galnetro.dapeng.easypdf.activity.ActivityConverter;
import com.galnetro.dapeng.easypdf.activity.ActivityMain;
import com.galnetro.dapeng.easypdf.activity.ActivitySearch;

import app.ads2.ResultListener;

import app.permission.ActionHandler;
import kotlin.jvm.internal.Intrinsics;

public final class ExportResultListener implements ResultListener, ActionHandler {
    public final int kind;
    public final BaseActivity host;

    public ExportResultListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.host = baseActivity;
    }

    @Override
    public void openSettings() {
        int kind = this.kind;
        BaseActivity baseActivity = this.host;
        switch (kind) {
            case 0:
                // Opens the system all-files-access page for this package through a result
                // launcher, and then dismisses the prompt dialog that led here.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                ActivitySearch activitySearch = (ActivitySearch) baseActivity;
                intent.setData(Uri.parse("package:" + activitySearch.getPackageName()));
                activitySearch.manageStorageLauncher.launch(intent);
                Dialog dialog = activitySearch.manageStorageDialog;
                // Intrinsics.checkNotNull throws if the dialog was never created, so this kind
                // must only be used after the search screen has shown it.
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                break;
            case 1:
                Intent intent2 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                ActivitySearch activitySearch2 = (ActivitySearch) baseActivity;
                // Uri.fromParts builds the same package: URI as above, pointing the app details
                // page at this app.
                intent2.setData(Uri.fromParts("package", activitySearch2.getPackageName(), null));
                activitySearch2.pickFileLauncher.launch(intent2);
                Dialog dialog2 = activitySearch2.permissionRationaleDialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
                break;
            default:
                ((ActivityMain) baseActivity).finish();
                break;
        }
    }

    @Override
    public void reportError(String message) {
        // The message argument is not forwarded: the notice gets a null path, and runOnUiThread
        // runs it at once when already on the main thread.
        switch (this.kind) {
            case 0:
                ActivityConverter activityConverter = (ActivityConverter) this.host;
                activityConverter.runOnUiThread(new ExportNotice(activityConverter, null));
                break;
            default:
                ActivitySearch activitySearch = (ActivitySearch) this.host;
                activitySearch.runOnUiThread(new ExportNotice(activitySearch, null));
                break;
        }
    }

    @Override
    public void reportSuccess(String path) {
        switch (this.kind) {
            case 0:
                // Success is shown after a fixed 3000 ms delay on the main looper, whatever thread
                // the export ran on, and host stays referenced until then.
                new Handler(Looper.getMainLooper()).postDelayed(new ExportNotice((ActivityConverter) this.host, path), 3000L);
                break;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new ExportNotice((ActivitySearch) this.host, path), 3000L);
                break;
        }
    }

    /**
     * Dismisses the permission dialog matching the kind, then leaves the search screen through
     * finishWithAd; other kinds do nothing.
     */
    public void dismissAndRefresh() {
        int kind = this.kind;
        BaseActivity baseActivity = this.host;
        switch (kind) {
            case 0:
                ActivitySearch activitySearch = (ActivitySearch) baseActivity;
                Dialog dialog = activitySearch.manageStorageDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                activitySearch.finishWithAd();
                break;
            case 1:
                ActivitySearch activitySearch2 = (ActivitySearch) baseActivity;
                Dialog dialog2 = activitySearch2.permissionRationaleDialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
                activitySearch2.finishWithAd();
                break;
            default:
                break;
        }
    }
}
