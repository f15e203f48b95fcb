/*
 * Reads the file at activityView's filePath line by line and, for each line, switches to the main
 * thread to run PathListAppender with the adapter and that line before reading on.
 */
package app.convert

import app.files.ui.TextAdapter
import com.galnetro.dapeng.easypdf.activity.ActivityView
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun readViewFileLines(activityView: ActivityView, textAdapter: TextAdapter) {
    try {
        val reader = BufferedReader(FileReader(File(activityView.filePath)))
        var line: String? = reader.readLine()
        while (line != null) {
            val source = Ref.ObjectRef<String>()
            source.element = line
            withContext(Dispatchers.Main, PathListAppender(textAdapter, source, null) as suspend CoroutineScope.() -> Unit)
            line = reader.readLine()
        }
        reader.close()

    } catch (e: IOException) {
        // A missing or unreadable file only prints a stack trace; the function still returns
        // normally.
        e.printStackTrace()
    }
}
