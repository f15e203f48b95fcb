/*
 * Decides what the search screen does after a permission step, based on the mode given at
 * construction. Mode 0 handles the map returned by a multiple-permission request, mode 1 checks
 * the read and write storage permissions directly, and any other mode checks all-files access on
 * Android 11 and later. Each path either starts the search or falls back to a rationale dialog or
 * to closing the screen.
 */
package app.convert;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.galnetro.dapeng.easypdf.activity.ActivitySearch;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultCallback implements androidx.activity.result.ActivityResultCallback {
    /**
     * 0 expects a Map result, 1 ignores the result and checks permissions, and any other value
     * checks all-files access.
     */
    public final int mode;
    public final ActivitySearch activity;

    public PermissionResultCallback(ActivitySearch activitySearch, int mode) {
        this.mode = mode;
        this.activity = activitySearch;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object filePath) {
        ActivitySearch activitySearch = this.activity;
        switch (this.mode) {
            case 0: {
                Map map = (Map) filePath;
                Intrinsics.checkNotNullParameter(map, "isGranted");
                // The map holds one granted flag per requested permission; a single FALSE is
                // enough to skip the search.
                if (map.containsValue(Boolean.FALSE)) {
                    String[] strArr = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // The rationale queries' return values are not used, so the dialog is shown
                    // whenever any permission was denied.
                    if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activitySearch, strArr[0])) {
                        androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activitySearch, strArr[1]);
                    }
                    activitySearch.showRationaleDialog();
                    return;
                }
                activitySearch.startSearch();
                return;
            }
            case 1: {
                String[] strArr = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Both permissions must be granted for the search; otherwise the
                // screen closes.
                if (androidx.core.content.ContextCompat.checkSelfPermission(activitySearch, strArr[0]) == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(activitySearch, strArr[1]) == PackageManager.PERMISSION_GRANTED) {
                    activitySearch.startSearch();
                } else {
                    activitySearch.finish();
                }
                return;
            }
            default: {
                // Below Android 11 this mode does nothing, so neither the search nor finish is
                // called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) {
                        activitySearch.finish();
                    } else {
                        activitySearch.startSearch();
                    }
                }
                return;
            }
        }
    }
}
