/*
 * Password callback for the viewer. Loading is wired to a PdfLoadCallback in mode 1, so a wrong
 * password shows a toast and asks again.
 */
package base

import app.password.PasswordCallback
import com.galnetro.dapeng.easypdf.activity.ActivityView
import app.databinding.ActivityViewBinding
import java.io.File

/**
 * Reopens the viewer's PDF with the entered password; cancelling closes the viewer.
 */
class DialogClickListener(private val activity: ActivityView) : PasswordCallback {
    override fun onPasswordEntered(password: String) {
        // One object serves as both load and error listener. Mode 1 marks this as a retry.
        val callback = PdfLoadCallback(activity, 1)
        (activity.binding as ActivityViewBinding).pdfView.fromFile(File(activity.filePath))
            .password(password).onLoad(callback).onError(callback).load()
    }

    override fun cancel() {
        activity.finish()
    }
}
