/*
 * Reads a text file line by line on the caller's dispatcher and, for each line, switches to the
 * main thread to run PathListAppender with the adapter and that line, waiting before reading the
 * next.
 */
package app.convert

import app.files.ui.TextAdapter
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun readTextFileLines(filePath: String, textAdapter: TextAdapter) {
    try {
        val reader = BufferedReader(FileReader(File(filePath)))
        var line: String? = reader.readLine()
        while (line != null) {
            // A new holder per line keeps each main-thread block bound to its own line.
            val source = Ref.ObjectRef<String>()
            source.element = line
            withContext(Dispatchers.Main, PathListAppender(textAdapter, source, null) as suspend CoroutineScope.() -> Unit)
            line = reader.readLine()
        }
        reader.close()

    } catch (e: IOException) {
        e.printStackTrace()
    }
}
