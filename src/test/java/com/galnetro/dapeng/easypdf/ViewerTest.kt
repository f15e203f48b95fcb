/*
 * Robolectric tests that write real files into the app's external files directory and open each
 * one in ActivityView through its "path" extra. The first test covers a PNG, a two-line text file,
 * a plain PDF, a folder of images and a folder of PDFs, then checks that back finishes the screen.
 * The second drives the password prompt of an encrypted PDF with a wrong password, a right one and
 * a cancel.
 */
package com.galnetro.dapeng.easypdf

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.files.ui.TextAdapter
import com.galnetro.dapeng.easypdf.activity.ActivityView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * getExternalFilesDir can return null, and the !! turns that into an immediate failure of the
     * test class.
     */
    private val dir = app.getExternalFilesDir(null)!!

    /**
     * Each call makes a fresh activity with the file's path in the "path" extra and runs it to
     * resumed.
     */
    private fun view(f: File) = Robolectric.buildActivity(ActivityView::class.java,
        Intent(app, ActivityView::class.java).putExtra("path", f.path)).setup().get()

    @Test fun showsEachKindAndBackLeaves() {
        val picture = view(File(dir, "a.png").also { png(it, 20, 20) }).findViewById<ImageView>(R.id.image)
        // Waits for the drawable instead of asserting at once, since it may be set after setup()
        // returns.
        await { picture.drawable != null }
        val lines = view(File(dir, "a.txt").also { it.writeText("one\ntwo") }).findViewById<RecyclerView>(R.id.recyclerViewTxt)
        await { lines.adapter!!.itemCount == 2 }
        assertEquals(listOf("one", "two"), (lines.adapter as TextAdapter).items)
        val doc = view(File(dir, "a.pdf").also { pdf(it, 100f) })
        assertEquals(View.VISIBLE, doc.findViewById<View>(R.id.pdfView).visibility)
        // A PDF that opens without a password leaves loadingDialog null.
        assertNull(doc.loadingDialog)
        val folder = File(dir, "images_1").apply { mkdirs(); png(File(this, "p.png"), 20, 20) }
        val grid = view(folder).findViewById<RecyclerView>(R.id.recyclerViewImages)
        assertEquals(1, (grid.layoutManager as GridLayoutManager).spanCount)
        // Tapping the first cell's image opens a preview dialog, and its cancel button must close
        // it again.
        tap(grid, 0, R.id.image)
        val preview = ShadowDialog.getLatestDialog()
        assertTrue(preview.isShowing)
        preview.findViewById<View>(R.id.cancel).performClick()
        assertFalse(preview.isShowing)
        val pdfs = File(dir, "PDFS_1").apply { mkdirs(); pdf(File(this, "page1.pdf"), 100f) }
        val list = view(pdfs)
        tap(list.findViewById(R.id.recyclerViewPDF), 0, R.id.name)
        // A PDF in the list is not shown here: tapping its name starts another activity that
        // carries the file's path in the same "path" extra.
        assertEquals(File(pdfs, "page1.pdf").path, shadowOf(list).nextStartedActivity.getStringExtra("path"))
        list.findViewById<View>(R.id.back).performClick()
        assertTrue(list.isFinishing)
    }

    @Test fun protectedPdfAsksForPasswordAgainUntilRight() {
        val locked = File(dir, "locked.pdf").also { pdf(it, 100f, password = "pw") }
        val v = view(locked)
        val ask = v.loadingDialog!!
        assertTrue(ask.isShowing)
        for (password in listOf("no", "pw")) {
            ask.findViewById<EditText>(R.id.password).setText(password)
            ask.findViewById<View>(R.id.confirm).performClick()
            // Runs the work the confirm click posted to the main looper before the dialog's state
            // is checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(password == "no", ask.isShowing)
        }
        // Exactly one toast across both tries, so the right password shows none.
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(app.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast())
        // A fresh activity on the same locked file asks again, and cancelling the prompt finishes
        // the screen.
        val w = view(locked)
        w.loadingDialog!!.findViewById<View>(R.id.cancel).performClick()
        assertTrue(w.isFinishing)
    }
}
