/*
 * Robolectric test that resolves the launcher activity from the package's launch intent, starts it
 * and checks that the first activity it starts is the language screen. That screen is then built
 * from the intent the launcher sent, expected to list eight rows, drawn to target/start.png, and
 * its visible texts are printed in view-tree order.
 */
package com.galnetro.dapeng.easypdf

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.galnetro.dapeng.easypdf.activity.ActivityLanguage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Starts the app as the host does: the manifest's launcher, then the screen it opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun launcherOpensLanguageScreen() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(ActivityLanguage::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(ActivityLanguage::class.java, next).setup().get()
        val root = screen.window.decorView
        val rows = root.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(8, rows.adapter!!.itemCount)
        // createBitmap rejects a zero width or height, so this depends on setup() having laid out
        // the decor view.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        texts(root).forEach(::println)
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE drops its whole subtree, and a
     * TextView with empty text adds nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
