/*
 * Checks the data-collection flag's precedence. It is true when nothing is configured, the
 * manifest metadata entry under the key turns it off, and a boolean stored under the same key in
 * the device-protected preference file for "app" turns it back on.
 */
package app.datacollection

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataCollectionFlagTest {
    private val key = "firebase_data_collection_default_enabled"

    @Test fun storedPreferenceWinsOverManifestAndDefaultIsTrue() {
        val context = RuntimeEnvironment.getApplication()
        // A new flag is built on each call, so every read sees the current metadata and
        // preferences.
        fun enabled() = DataCollectionFlag(context, "app").dataCollectionEnabled
        assertEquals(true, enabled())
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .applicationInfo!!.metaData = Bundle().apply { putBoolean(key, false) }
        assertEquals(false, enabled())
        context.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:app", 0)
            .edit().putBoolean(key, true).commit()
        assertEquals(true, enabled())
    }
}
