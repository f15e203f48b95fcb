/*
 * Walks the language, main, search hand-off and splash screens under Robolectric. It checks their
 * visible state, the intents they start and the analytics events they log. Screens are started
 * through the full lifecycle and the main looper is then drained. Lists are laid out by hand at a
 * fixed size so their view holders exist and can be clicked. State that lives outside the
 * activities, the chosen language code and the collected events, is cleared after every test.
 */
package com.galnetro.dapeng.easypdf

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads2.FileExtensions
import com.galnetro.dapeng.easypdf.activity.ActivityLanguage
import com.galnetro.dapeng.easypdf.activity.ActivityMain
import com.galnetro.dapeng.easypdf.activity.ActivitySearch
import com.galnetro.dapeng.easypdf.activity.ActivitySplash
import com.galnetro.dapeng.easypdf.activity.ActivityView
import com.galnetro.dapeng.easypdf.adView.TemplateView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds the event names the analytics instance recorded; the ad test filters them by prefix
     * and checks their order.
     */
    private val events = FirebaseAnalytics.getInstance(app).events

    @After fun reset() {
        FileExtensions.languageCode = ""
        events.clear()
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity

    /**
     * Turning off the item animator makes bound changes show at once instead of after an
     * animation.
     */
    private fun rows(root: View, id: Int) = root.findViewById<RecyclerView>(id).also { it.itemAnimator = null; relayout(it) }

    private fun relayout(list: RecyclerView, height: Int = 4000) {
        shadowOf(Looper.getMainLooper()).idle()
        // Both measure specs are 0, meaning UNSPECIFIED with no size, before a layout of 1080 by
        // height; the height decides how many rows get holders.
        list.measure(0, 0)
        list.layout(0, 0, 1080, height)
    }

    /**
     * Writes the "boolean" key in the package-named preference file, which these tests use as the
     * switch that lets ads show.
     */
    private fun enableAds() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("boolean", true).commit()

    @Test fun languageRowTakesTheCheckAndNextOpensMainInThatLocale() {
        val screen = start(ActivityLanguage::class.java)
        val list = rows(screen.window.decorView, R.id.recyclerView)
        val check = { i: Int -> list.findViewHolderForLayoutPosition(i)!!.itemView.findViewById<ImageView>(R.id.check) }
        // Row 0 starts out checked.
        assertEquals(R.drawable.check_true, shadowOf(check(0).drawable).createdFromResId)
        list.findViewHolderForLayoutPosition(2)!!.itemView.performClick()
        relayout(list)
        assertEquals(R.drawable.check_false, shadowOf(check(0).drawable).createdFromResId)
        assertEquals(R.drawable.check_true, shadowOf(check(2).drawable).createdFromResId)
        // Shrinking the list to 100 px and scrolling 1000 px moves row 2 out of view. Its holder
        // is then gone, so its next check state must come from the adapter when it is rebound.
        relayout(list, 100)
        list.scrollBy(0, 1000)
        assertNull(list.findViewHolderForLayoutPosition(2))
        list.findViewHolderForLayoutPosition(7)!!.itemView.performClick()
        relayout(list)
        // After the list is laid out at full height again, the rebound row 2 must show unchecked
        // and row 7 checked.
        assertEquals(R.drawable.check_false, shadowOf(check(2).drawable).createdFromResId)
        assertEquals(R.drawable.check_true, shadowOf(check(7).drawable).createdFromResId)
        screen.findViewById<View>(R.id.next).performClick()
        val main = started(screen)
        assertEquals(ActivityMain::class.java.name, main.component!!.className)
        // Row 7 selects "ar", and main started with the forwarded intent uses that locale.
        assertEquals("ar", FileExtensions.languageCode)
        assertEquals("ar", start(ActivityMain::class.java, main).resources.configuration.locales[0].language)
    }

    @Test fun menuPagesTheTabsSwapsTheHelpIconAndBackIsConsumed() {
        val main = start(ActivityMain::class.java)
        val menu = main.findViewById<BottomNavigationView>(R.id.menu)
        val pager = main.findViewById<ViewPager2>(R.id.viewpager)
        menu.selectedItemId = R.id.help
        shadowOf(Looper.getMainLooper()).idle()
        // The help tab is page 2 of the pager and shows the help icon; on the tool tab (page 1)
        // the same item shows help2.
        assertEquals(2, pager.currentItem)
        assertEquals(R.drawable.help, shadowOf(menu.menu.findItem(R.id.help).icon).createdFromResId)
        main.findViewById<View>(R.id.help).performClick()
        assertEquals(Uri.parse("https://help.example/"), started(main).data)
        main.findViewById<View>(R.id.rate).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, started(main).data.toString())
        menu.selectedItemId = R.id.tool
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        assertEquals(R.drawable.help2, shadowOf(menu.menu.findItem(R.id.help).icon).createdFromResId)
        val tools = listOf(R.id.image_to_pdf, R.id.txt_to_pdf, R.id.pdf_to_image, R.id.extract_txt, R.id.extract_image,
            R.id.watermark, R.id.split, R.id.merge, R.id.encrypt)
        // Each tool's index in this list is the "type" extra the search screen receives, from 0
        // through 8.
        tools.forEachIndexed { type, id ->
            main.findViewById<View>(id).performClick()
            val search = started(main)
            assertEquals(ActivitySearch::class.java.name, search.component!!.className)
            assertEquals(type, search.getIntExtra("type", -1))
        }
        // Back is consumed on the main screen, so the screen does not finish.
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
    }

    @Test fun homeListsSavedFilesAndItsSheetSharesOpensAndDeletes() {
        val dir = app.getExternalFilesDir(null)!!
        val empty = start(ActivityMain::class.java)
        // With no saved files the placeholder shows, and create opens type 0.
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.null_file).visibility)
        empty.findViewById<View>(R.id.create).performClick()
        assertEquals(0, started(empty).getIntExtra("type", -1))
        val files = listOf("a.pdf", "b.txt").map { File(dir, it).apply { writeText("x") } }
        val main = start(ActivityMain::class.java)
        assertEquals(View.GONE, main.findViewById<View>(R.id.null_file).visibility)
        val list = rows(main.window.decorView, R.id.recyclerView)
        val shown = (0 until 2).map { list.findViewHolderForLayoutPosition(it)!!.itemView.findViewById<TextView>(R.id.name).text }
        // Rows appear in the reverse of File.listFiles order for the app's external files
        // directory.
        assertEquals(dir.listFiles()!!.reversed().map { it.name }, shown)
        list.findViewHolderForLayoutPosition(0)!!.itemView.findViewById<View>(R.id.name).performClick()
        assertEquals(ActivityView::class.java.name, started(main).component!!.className)
        // Tapping a row's check icon opens the action sheet; after the action the list is laid out
        // again, so row 0 reflects the change.
        fun sheet(action: Int) {
            list.findViewHolderForLayoutPosition(0)!!.itemView.findViewById<View>(R.id.check).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(action).performClick()
            relayout(list)
        }
        sheet(R.id.share)
        // Share goes through a chooser whose wrapped intent carries a content URI under the
        // package's .provider authority, with a files/ path ending in the first row's name.
        val stream = started(main).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://${app.packageName}.provider/files/${shown[0]}", stream.toString())
        sheet(R.id.open)
        assertTrue(started(main).getStringExtra("path")!!.endsWith(shown[0].toString()))
        sheet(R.id.delete)
        // Each delete removes the current row 0, so two deletes remove both files and empty the
        // list.
        sheet(R.id.delete)
        assertFalse(files.any { it.exists() })
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.null_file).visibility)
    }

    @Test fun adsStayOffUntilThePreferenceIsSetThenShowAndReload() {
        // Before the preference is set, running main, splash and language must log no interstitial
        // or app-open events and must keep the native ad view hidden.
        start(ActivityMain::class.java)
        start(ActivitySplash::class.java)
        assertEquals(View.GONE, start(ActivityLanguage::class.java).findViewById<TemplateView>(R.id.ad_view).visibility)
        assertFalse(events.any { it.startsWith("AdInter") || it == "AdOpenShowSuccess" })
        enableAds()
        // Once ads are enabled, splash shows the app-open ad and then goes to the language screen.
        val splash = start(ActivitySplash::class.java)
        assertTrue(events.contains("AdOpenShowSuccess"))
        assertEquals(ActivityLanguage::class.java.name, started(splash).component!!.className)
        assertEquals(View.VISIBLE, start(ActivityLanguage::class.java).findViewById<TemplateView>(R.id.ad_view).visibility)
        start(ActivityMain::class.java)
        // Main loads an interstitial, shows it and then loads the next one, in that order.
        assertEquals(listOf("AdInterLoadSuccess", "AdInterShowSuccess", "AdInterLoadSuccess"), events.filter { it.startsWith("AdInter") })
    }
}
