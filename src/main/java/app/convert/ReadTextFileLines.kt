package app.convert

import app.files.ui.TextAdapter
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun readTextFileLines(filePath: String, textAdapter: TextAdapter) {
    try {
        val reader = BufferedReader(FileReader(File(filePath)))
        var line: String? = reader.readLine()
        while (line != null) {
            // Each line is handed to the adapter on the main thread, one switch per line.
            withContext(Dispatchers.Main) {
                textAdapter.addPath(line!!)
            }
            line = reader.readLine()
        }
        reader.close()

    } catch (e: IOException) {
        // A read error is only logged, and lines added before it stay in the adapter.
        e.printStackTrace()
    }
}
