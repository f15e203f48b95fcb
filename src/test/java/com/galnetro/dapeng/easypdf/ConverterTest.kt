/*
 * Runs the converter screen end to end under Robolectric on a generated PDF, then checks each
 * tool's output file with PDFBox, ImageIO or BitmapFactory. A test opens the screen with a path
 * and a type, taps convert, waits for the viewer to be started and reads the path handed to it.
 * The password tests drive the confirm dialog instead. Background work is waited out by
 * alternately idling the main looper and sleeping.
 */
package com.galnetro.dapeng.easypdf

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.password.ConfirmDialog
import com.galnetro.dapeng.easypdf.activity.ActivityConverter
import com.galnetro.dapeng.easypdf.activity.ActivityView
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** The converter screen and its tools, run on a two-page PDF with text on each page and one red image on page 1. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConverterTest {
    /**
     * Each page has the default PDFBox size of 612 by 792 points, with text at (50, 700). Page 1
     * also draws a 20 by 10 red bitmap, scaled into the box 100..300 by 400..500.
     */
    private fun pdf(password: String? = null) = File(Environment.getExternalStorageDirectory(), "in.pdf").also { f ->
        PDDocument().use { doc ->
            val red = BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB).apply { createGraphics().apply { color = java.awt.Color.RED; fillRect(0, 0, 20, 10) } }
            for (i in 1..2) PDPage().also { doc.addPage(it) }.let { page ->
                PDPageContentStream(doc, page).use {
                    it.beginText(); it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 24f)
                    it.newLineAtOffset(50f, 700f); it.showText("Text of page $i"); it.endText()
                    if (i == 1) it.drawImage(LosslessFactory.createFromImage(doc, red), 100f, 400f, 200f, 100f)
                }
            }
            // The same string is both the owner and the user password, so it is needed to open the
            // file at all.
            password?.let { doc.protect(StandardProtectionPolicy(it, it, AccessPermission())) }
            doc.save(f)
        }
    }

    /**
     * setup() runs the activity to its resumed state before the test taps anything.
     */
    private fun open(type: Int, file: File = pdf()) = Robolectric.buildActivity(ActivityConverter::class.java,
        Intent().putExtra("path", file.path).putExtra("type", type)).setup().get()

    private fun <T> await(get: () -> T?): T {
        // Makes up to 1200 rounds of 100 ms of looper time plus 50 ms of real sleep, about a
        // minute of wall time; the sleep lets worker threads progress between idles.
        repeat(1200) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); get()?.let { return it }; Thread.sleep(50) }
        throw AssertionError("timed out")
    }

    /** Taps convert, waits for the viewer to open and returns the output it is given. */
    private fun convert(type: Int): File {
        val activity = open(type)
        activity.findViewById<View>(R.id.convert).performClick()
        val next = await { shadowOf(activity).nextStartedActivity }
        assertEquals(ActivityView::class.java.name, next.component!!.className)
        // The progress dialog must already be dismissed by the time the viewer is started.
        assertFalse(activity.progressDialog!!.isShowing)
        return File(next.getStringExtra("path")!!)
    }

    private fun text(f: File, password: String = "") = Loader.loadPDF(f, password).use { PDFTextStripper().getText(it) }

    private fun enter(password: String) = (ShadowDialog.getLatestDialog() as ConfirmDialog).run {
        findViewById<EditText>(R.id.password).setText(password)
        findViewById<View>(R.id.confirm).performClick()
        this
    }

    @Test
    fun pdfToImageStacksPagesInOnePng() {
        // Pages are stacked vertically at one pixel per point, so the image is 612 wide and 2 ×
        // 792 = 1584 high.
        val png = BitmapFactory.decodeFile(convert(2).path)
        assertEquals(612, png.width)
        assertEquals(2 * 792, png.height)
        // Pixel (200, 342) is the image's centre: x 200 lies in 100..300, and PDF y 450 becomes
        // 792 − 450 = 342 counted from the top.
        assertEquals(Color.RED, png.getPixel(200, 792 - 450))
        // Row 877 is 792 + 85, which is seven points above the page-2 text baseline at 792 + 92
        // and so inside the 24-point glyphs.
        assertTrue((0 until 612).any { x -> png.getPixel(x, 792 + 85) != Color.WHITE })
    }

    @Test
    fun extractTextWritesTextOfAllPages() {
        val txt = convert(3).readText()
        assertTrue(txt, txt.contains("Text of page 1") && txt.contains("Text of page 2"))
    }

    @Test
    fun extractImagesWritesEmbeddedImage() {
        val dir = convert(4)
        assertTrue(dir.name.startsWith("images_"))
        // Only page 1 has an image, so exactly one file is expected, kept at its own 20 by 10
        // pixel size rather than its drawn size.
        assertEquals(listOf("image1.png"), dir.list()!!.toList())
        val img = ImageIO.read(File(dir, "image1.png"))
        assertEquals(20 to 10, img.width to img.height)
        assertEquals(java.awt.Color.RED.rgb, img.getRGB(5, 5))
    }

    @Test
    fun watermarkAddsTextToEveryPage() = Loader.loadPDF(convert(5)).use { doc ->
        assertEquals(2, doc.numberOfPages)
        for (i in 1..2) {
            // Whitespace is stripped so the check does not depend on how extraction spaces the
            // drawn words.
            val txt = PDFTextStripper().apply { startPage = i; endPage = i }.getText(doc).replace(Regex("\\s"), "")
            assertTrue(txt, txt.contains("Textofpage$i") && txt.contains("ComputerEngineering"))
        }
    }

    @Test
    fun splitWritesOnePdfPerPage() {
        val dir = convert(6)
        assertTrue(dir.name.startsWith("PDFS_"))
        // The list is sorted because File.list gives no order guarantee.
        assertEquals(listOf("page1.pdf", "page2.pdf"), dir.list()!!.sorted())
        for (i in 1..2) assertEquals("Text of page $i", text(File(dir, "page$i.pdf")).trim())
    }

    @Test
    fun encryptAsksPasswordAndWritesProtectedCopy() {
        val activity = open(8)
        activity.findViewById<View>(R.id.convert).performClick()
        // An empty password must be refused with a toast, and the dialog must stay open for
        // another try.
        val dialog = enter("")
        assertEquals(activity.getString(R.string.enter_password), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        enter("s3cret")
        val out = File(await { shadowOf(activity).nextStartedActivity }.getStringExtra("path")!!)
        assertEquals("PDF", out.parentFile!!.name)
        assertTrue(text(out, "s3cret").contains("Text of page 2"))
        // An encryption length of 256 means the copy uses a 256-bit key; opening it without a
        // password must fail with InvalidPasswordException.
        assertEquals(256, Loader.loadPDF(out, "s3cret").use { it.encryption.length })
        assertTrue(runCatching { Loader.loadPDF(out).close() }.exceptionOrNull() is InvalidPasswordException)
    }

    @Test
    fun protectedPdfAsksPasswordAgainWhenWrongAndCancelCloses() {
        // A protected input asks for its password as soon as the screen opens, before convert is
        // tapped.
        val file = pdf("s3cret")
        val activity = open(3, file)
        val first = enter("wrong")
        assertEquals(activity.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast())
        // A wrong password opens a new dialog rather than reusing the first one.
        assertNotSame(first, ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val second = enter("s3cret")
        // The right password closes the dialog without finishing the screen, and the only toast
        // shown is the one for the wrong password.
        assertTrue(second === ShadowDialog.getLatestDialog() && !second.isShowing && !activity.isFinishing && ShadowToast.shownToastCount() == 1)
        val other = open(3, file)
        // Cancelling the password dialog of a fresh screen finishes that screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun unreadableInputToastsFailure() {
        val bad = File(Environment.getExternalStorageDirectory(), "bad.pdf").apply { writeText("not a pdf") }
        val activity = open(3, bad)
        activity.findViewById<View>(R.id.convert).performClick()
        val fail = RuntimeEnvironment.getApplication().getString(R.string.convert_failed)
        // Waits specifically for the failure text; afterwards the progress dialog must be gone and
        // no viewer may have started.
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == fail } }
        assertFalse(activity.progressDialog!!.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
