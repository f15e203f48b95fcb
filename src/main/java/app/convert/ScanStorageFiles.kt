package app.convert

import android.os.Environment
import app.ads2.FileExtensions
import com.galnetro.dapeng.easypdf.activity.ActivitySearch
import com.galnetro.dapeng.easypdf.data.DataFile
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun scanStorageFiles(activitySearch: ActivitySearch) {
    // Type 0 means images and 1 means text. Any other value falls back to PDF.
    val extensions = when (activitySearch.fileType) {
        0 -> FileExtensions.imageExtensions
        1 -> FileExtensions.textExtensions
        else -> FileExtensions.pdfExtensions
    }
    val baseDir = Environment.getExternalStorageDirectory().path
    val fileType = activitySearch.fileType
    val files = com.bumptech.glide.c_2.y(baseDir, extensions)
    // The sort is done on the worker thread, before the list reaches the UI.
    Collections.sort(files, k0.b_2(8))
    val dataFiles = ArrayList<DataFile>()
    for (file in files) {
        dataFiles.add(DataFile(file.name, file.length(), file.path, fileType))
    }
    withContext(Dispatchers.Main) {
        // Results are appended to the existing list in one batch, not replacing it.
        activitySearch.dataFiles.addAll(dataFiles)
        activitySearch.mixAdapter.notifyDataSetChanged()
    }
}
