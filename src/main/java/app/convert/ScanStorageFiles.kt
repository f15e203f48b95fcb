/*
 * Searches all of external storage for files of the type chosen on the search screen, sorts them
 * newest first, and passes them as DataFile entries to SearchResultsUpdater on the main thread.
 * fileType 0 picks image extensions, 1 text extensions, any other value PDF extensions.
 */
package app.convert

import android.os.Environment
import app.ads2.FileExtensions
import com.galnetro.dapeng.easypdf.activity.ActivitySearch
import com.galnetro.dapeng.easypdf.data.DataFile
import java.io.File
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun scanStorageFiles(activitySearch: ActivitySearch) {
    val extensions = when (activitySearch.fileType) {
        0 -> FileExtensions.imageExtensions
        1 -> FileExtensions.textExtensions
        else -> FileExtensions.pdfExtensions
    }
    val baseDir = Environment.getExternalStorageDirectory().path
    val fileType = activitySearch.fileType
    val files = findFiles(File(baseDir), extensions)
    // Newest first: files modified at 300, 100 and 200 end up ordered 300, 200, 100.
    Collections.sort(files, compareByDescending<File> { it.lastModified() })
    val dataFiles = ArrayList<DataFile>()
    for (file in files) {
        dataFiles.add(DataFile(file.name, file.length(), file.path, fileType))
    }
    withContext(Dispatchers.Main, SearchResultsUpdater(dataFiles, activitySearch, null) as suspend CoroutineScope.() -> Unit)
}

/**
 * Every file under dir, at any depth, whose name ends with one of the extensions.
 */
fun findFiles(dir: File, extensions: List<*>): ArrayList<File> {
    val found = ArrayList<File>()
    // listFiles returns null for a path that is not a readable directory, which just yields no
    // files.
    for (file in dir.listFiles() ?: return found) {
        if (file.isDirectory) found.addAll(findFiles(file, extensions))
        else if (extensions.any { file.name.endsWith(it as String) }) found.add(file)
    }
    return found
}
