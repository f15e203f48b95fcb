package base

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.galnetro.dapeng.easypdf.R
import com.galnetro.dapeng.easypdf.activity.ActivityView
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener

/**
 * Outcome of loading the viewer's PDF: a protected one asks for its password, mode 1 (a retry) first
 * says the password was wrong.
 */
class PdfLoadCallback(private val activity: ActivityView, private val mode: Int) : OnLoadCompleteListener, OnErrorListener {
    override fun loadComplete(nbPages: Int) {}

    override fun onError(t: Throwable) {
        // Matched by simple class name, not by type. Every other error is ignored.
        if (t.javaClass.simpleName == "PdfPasswordException") {
            // Any mode other than 1 asks again without a toast.
            if (mode == 1) Toast.makeText(activity, R.string.wrong_password, Toast.LENGTH_SHORT).show()
            // Posted: on a retry the password dialog closes only after this returns.
            Handler(Looper.getMainLooper()).post { activity.showDialog() }
        }
    }
}
