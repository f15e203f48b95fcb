/*
 * Runs the file search screen against a fixed external-storage tree and follows each tool from
 * search to result. storage() writes images, a text file and PDFs with set modification times so
 * the order of results is known. search() opens the screen for a type, results() waits for the
 * loading dialog to close, and tap() clicks a row's child once its holder exists. Conversions run
 * off the main thread, so the awaits keep idling the looper until the expected intent, dialog
 * state or toast appears. The permission tests change the storage access state or the SDK level
 * and check the dialogs that follow.
 */
package com.galnetro.dapeng.easypdf

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.convert.PermissionResultCallback
import app.files.ui.SearchAdapter
import com.galnetro.dapeng.easypdf.activity.ActivityConverter
import com.galnetro.dapeng.easypdf.activity.ActivitySearch
import com.galnetro.dapeng.easypdf.activity.ActivityView
import com.galnetro.dapeng.easypdf.data.DataFile
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * Pages are square, size by size points; the fixed owner password is separate from the user
 * password that opens the file.
 */
internal fun pdf(f: File, size: Float, pages: Int = 1, password: String? = null) = PDDocument().use { d ->
    repeat(pages) { d.addPage(PDPage(PDRectangle(size, size))) }
    if (password != null) d.protect(StandardProtectionPolicy("owner", password, AccessPermission()))
    d.save(f)
}

/**
 * Writes a blank w by h bitmap; PNG is lossless, so the quality of 100 has no effect on it.
 */
internal fun png(f: File, w: Int, h: Int) =
    f.outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

/** Idles the main looper (moving its clock on) until [done] holds, while background coroutines run. */
internal fun await(done: () -> Boolean) {
    // Makes up to 1000 rounds of a 10 ms real sleep and 50 ms of looper time, then fails the test.
    repeat(1000) { if (done()) return; Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    fail("timed out")
}

internal fun tap(list: RecyclerView, position: Int, id: Int) {
    // Waits because the holder may not exist until the list has been laid out after an update.
    await { list.findViewHolderForAdapterPosition(position) != null }
    list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    // Moves the looper clock on so that delayed work started by the click runs before the next
    // assertion.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store get() = Environment.getExternalStorageDirectory()

    @Before fun storage() {
        ShadowEnvironment.addExternalDir("sd") // Environment.isExternalStorageManager() reads the first one
        File(store, "docs").mkdirs()
        // The times make docs/b.png and docs/x.pdf (2000) newer than the rest (1000); placing
        // files under docs/ also checks that the search descends into subfolders.
        put("a.png", 1000) { png(it, 30, 40) }
        put("docs/b.png", 2000) { png(it, 50, 20) }
        put("note.txt", 1000) { it.writeText("one\ntwo") }
        put("docs/x.pdf", 2000) { pdf(it, 100f) }
        put("y.pdf", 1000) { pdf(it, 200f, 2) }
    }

    /**
     * setLastModified is applied after the content is written, since writing would reset the time.
     */
    private fun put(name: String, time: Long, make: (File) -> Unit) = File(store, name).also(make).setLastModified(time)

    private fun search(type: Int) = Robolectric.buildActivity(ActivitySearch::class.java,
        Intent(app, ActivitySearch::class.java).putExtra("type", type)).setup().get()

    private fun results(a: ActivitySearch): RecyclerView {
        // isShowing == false is false while the dialog is still null, so this waits for the dialog
        // to be created and then dismissed.
        await { a.loadingDialog?.isShowing == false }
        // Type 0 lists images in a separate grid; every other type uses the file list.
        return a.findViewById(if (a.fileType == 0) R.id.recyclerViewImage else R.id.recyclerViewFile)
    }

    private fun title(a: ActivitySearch) = a.findViewById<TextView>(R.id.title).text.toString()

    @Test fun searchShowsResultsAndBackLeaves() {
        val a = search(0)
        val grid = results(a)
        assertEquals(app.getString(R.string.image_to_pdf), title(a))
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        val items = (grid.adapter as SearchAdapter).items
        // b.png comes first because it is newer, and only the two images are listed for type 0.
        assertEquals(listOf("b.png", "a.png"), items.map { (it as DataFile).name })
        // An unchecked image shows a plain colour background; after the tap it is checked and the
        // background changes.
        assertTrue(grid.findViewHolderForAdapterPosition(0)!!.itemView.background is ColorDrawable)
        tap(grid, 0, R.id.image)
        assertTrue((items[0] as DataFile).check)
        assertFalse(grid.findViewHolderForAdapterPosition(0)!!.itemView.background is ColorDrawable)
        a.findViewById<View>(R.id.back).performClick()
        assertTrue(a.isFinishing)
        val b = search(2)
        val rows = results(b)
        assertEquals(app.getString(R.string.pdf_to_image), title(b))
        // Type 2 has no confirm button; checking a PDF opens the converter at once with the newest
        // PDF, docs/x.pdf.
        assertEquals(View.GONE, b.findViewById<View>(R.id.duigou).visibility)
        tap(rows, 0, R.id.check)
        val next = shadowOf(b).nextStartedActivity
        assertEquals(ActivityConverter::class.java.name, next.component!!.className)
        assertEquals(File(store, "docs/x.pdf").path, next.getStringExtra("path"))
    }

    @Test fun checkedFilesBecomeOnePdfShownInViewer() {
        for ((type, name) in listOf(0 to R.string.image_to_pdf, 1 to R.string.txt_to_pdf, 7 to R.string.merge)) {
            val a = search(type)
            val list = results(a)
            assertEquals(app.getString(name), title(a))
            // Image rows are checked by tapping their picture, the other rows by their check box.
            repeat(list.adapter!!.itemCount) { tap(list, it, if (type == 0) R.id.image else R.id.check) }
            a.findViewById<View>(R.id.duigou).performClick()
            assertTrue(a.searchDialog!!.isShowing)
            var next: Intent? = null
            await { shadowOf(a).nextStartedActivity?.also { next = it } != null }
            assertFalse(a.searchDialog!!.isShowing)
            val out = File(next!!.getStringExtra("path")!!)
            Loader.loadPDF(out).use { d ->
                val widths = d.pages.map { it.mediaBox.width }
                // Expected output per type. Images give one page per image at its pixel width,
                // newest first: b.png (50) then a.png (30). Text gives the two lines as words.
                // Merge gives x.pdf's 100-point page followed by y.pdf's two 200-point pages.
                when (type) {
                    0 -> assertEquals(listOf(50f, 30f), widths)
                    1 -> assertEquals(listOf("one", "two"), PDFTextStripper().getText(d).split(Regex("\\s+")).filter { it.isNotEmpty() })
                    else -> assertEquals(listOf(100f, 200f, 200f), widths)
                }
            }
            // The viewer opened from the same intent titles itself with the output's file name.
            val viewer = Robolectric.buildActivity(ActivityView::class.java, next).setup().get()
            assertEquals(out.name, viewer.findViewById<TextView>(R.id.title).text.toString())
            assertEquals(View.VISIBLE, viewer.findViewById<View>(R.id.pdfView).visibility)
        }
    }

    @Test fun withoutAllFilesAccessManageDialogOpensSettingsOrLeaves() {
        // MODE_ERRORED for the all-files app op makes the screen treat all-files access as denied.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED)
        val a = search(1)
        val dialog = a.manageStorageDialog!!
        assertTrue(dialog.isShowing)
        // No loading dialog means the search has not started while this dialog is up.
        assertNull(a.loadingDialog)
        dialog.findViewById<View>(R.id.manage).performClick()
        val settings = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        assertFalse(dialog.isShowing)
        // Even a cancelled result from settings starts the search, which finds the one text file.
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertEquals(1, results(a).adapter!!.itemCount)
        val b = search(1)
        b.manageStorageDialog!!.findViewById<View>(R.id.close).performClick()
        assertFalse(b.manageStorageDialog!!.isShowing)
        assertTrue(b.isFinishing)
    }

    @Test fun belowApi30DeniedPermissionsSearchAndOfferSettingsOrLeave() {
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is a static field shared by every test, so the finally block restores it.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        try {
            val (a, b) = List(2) { search(1) }
            for (s in listOf(a, b)) {
                val asked = shadowOf(s).lastRequestedPermission
                assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
                s.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
                assertTrue(s.permissionRationaleDialog!!.isShowing)
            }
            // A denial still lets the search run and find the text file.
            assertEquals(1, results(a).adapter!!.itemCount)
            a.permissionRationaleDialog!!.findViewById<View>(R.id.confirm).performClick()
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(a).nextStartedActivityForResult.intent.action)
            assertFalse(a.permissionRationaleDialog!!.isShowing)
            b.permissionRationaleDialog!!.findViewById<View>(R.id.close).performClick()
            assertFalse(b.permissionRationaleDialog!!.isShowing)
            assertTrue(b.isFinishing)
            val c = search(1)
            val asked = shadowOf(c).lastRequestedPermission
            shadowOf(app).grantPermissions(*asked.requestedPermissions)
            c.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
            // Granting the permissions skips the rationale dialog entirely.
            assertNull(c.permissionRationaleDialog)
            assertEquals(1, results(c).adapter!!.itemCount)
            // A settings result that arrives after the permissions are granted must not finish the
            // screen.
            PermissionResultCallback(c, 1).onActivityResult(null)
            assertFalse(c.isFinishing)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test fun nothingFoundOrNothingCheckedToasts() {
        // Without note.txt the text search finds nothing; the merge search still finds PDFs, so
        // its placeholder stays hidden.
        File(store, "note.txt").delete()
        for (type in listOf(1, 7)) {
            val a = search(type)
            results(a)
            assertEquals(if (type == 1) View.VISIBLE else View.GONE, a.findViewById<View>(R.id.null_file).visibility)
            a.findViewById<View>(R.id.duigou).performClick()
            // Confirming with nothing checked never opens the progress dialog; each screen gives
            // one toast, and the last one asks the user to select a file.
            assertNull(a.searchDialog)
        }
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(app.getString(R.string.please_select_file), ShadowToast.getTextOfLatestToast())
    }

    @Test fun failedConversionClosesDialogAndToasts() {
        // A time of 3000 makes the unreadable file the newest, so it is row 0.
        put("bad.png", 3000) { it.writeText("not a png") }
        val a = search(0)
        tap(results(a), 0, R.id.image)
        a.findViewById<View>(R.id.duigou).performClick()
        await { ShadowToast.shownToastCount() > 0 }
        assertEquals(app.getString(R.string.convert_failed), ShadowToast.getTextOfLatestToast())
        // The failure closes the progress dialog and starts no viewer.
        assertFalse(a.searchDialog!!.isShowing)
        assertNull(shadowOf(a).nextStartedActivity)
    }
}
