package app.convert

import android.content.Intent
import android.widget.Toast
import com.galnetro.dapeng.easypdf.R
import com.galnetro.dapeng.easypdf.activity.ActivityConverter
import com.galnetro.dapeng.easypdf.activity.ActivitySearch
import com.galnetro.dapeng.easypdf.activity.ActivityView

/**
 * Ends a conversion on screen: the progress dialog closes, then the output at path opens in the
 * viewer, or, with no path, a toast says the conversion failed.
 */
class ExportNotice(private val activity: BaseActivity, private val path: String?) : Runnable {
    override fun run() {
        // Any activity other than ActivityConverter must be an ActivitySearch, or the cast throws.
        // Either dialog may be null.
        val dialog = if (activity is ActivityConverter) activity.progressDialog else (activity as ActivitySearch).searchDialog
        dialog?.dismiss()
        // A null path is the only sign of failure.
        if (path == null) {
            Toast.makeText(activity, R.string.convert_failed, Toast.LENGTH_SHORT).show()
        } else {
            activity.startActivity(Intent(activity, ActivityView::class.java).putExtra("path", path))
        }
    }
}
