/*
 * Decides once, at construction, whether data collection is enabled by default. A value stored in
 * device-protected shared preferences wins. Otherwise the app manifest meta-data entry is used,
 * and with neither the result is true.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class DataCollectionFlag {
    private static final String PREFERENCES_FILE = "com.google.firebase.common.prefs:";
    private static final String DATA_COLLECTION_DEFAULT_ENABLED =
            "firebase_data_collection_default_enabled";

    public final boolean dataCollectionEnabled;

    public DataCollectionFlag(Context applicationContext, String persistenceKey) {
        // Device-protected storage is available before the user first unlocks the device, so the
        // flag can be read early.
        applicationContext = ContextCompat.createDeviceProtectedStorageContext(applicationContext);
        // The file name joins the fixed prefix and the persistence key, so key abc gives
        // com.google.firebase.common.prefs:abc.
        SharedPreferences flagPreferences =
                applicationContext.getSharedPreferences(PREFERENCES_FILE + persistenceKey, Context.MODE_PRIVATE);
        boolean defaultEnabled = true;

        if (flagPreferences.contains(DATA_COLLECTION_DEFAULT_ENABLED)) {
            defaultEnabled = flagPreferences.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED, true);
        } else {
            try {
                final PackageManager pm = applicationContext.getPackageManager();
                if (pm != null) {
                    ApplicationInfo applicationInfo =
                            pm.getApplicationInfo(applicationContext.getPackageName(),
                                    PackageManager.GET_META_DATA);
                    // Each link is checked because a missing bundle or key means the default of
                    // true is kept.
                    if (applicationInfo != null
                            && applicationInfo.metaData != null
                            && applicationInfo.metaData.containsKey(DATA_COLLECTION_DEFAULT_ENABLED)) {
                        defaultEnabled = applicationInfo.metaData.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        dataCollectionEnabled = defaultEnabled;
    }
}
