/*
 * Password prompt built entirely in its initializer. It drops the title bar, sets dialog_password
 * on a transparent window, and keeps the field's text in a shared Ref cell. Confirm goes to a
 * DialogActionListener in mode 3, which gets that cell.
 */
package app.password

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import app.dialog.BackKeyListener
import app.dialog.DialogActionListener
import com.galnetro.dapeng.easypdf.R
import kotlin.jvm.internal.Ref

/**
 * Asks for a password; confirm hands a non-empty one to the callback, cancel tells the callback.
 */
class ConfirmDialog(context: Context, @JvmField val callback: PasswordCallback) : Dialog(context) {
    init {
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_password)
        // Transparent, so only the layout's own background shows.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A Ref cell lets the watcher write the text and the confirm listener read it later. It
        // starts as "", so confirming without typing gives an empty string, not null.
        val inputText = Ref.ObjectRef<String>()
        inputText.element = ""
        findViewById<EditText>(R.id.password).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Copied after each edit, so the cell always holds the field's full current text.
                inputText.element = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        findViewById<TextView>(R.id.confirm).setOnClickListener(DialogActionListener(inputText, context, this, 3))
        findViewById<TextView>(R.id.cancel).setOnClickListener {
            // The callback hears of the cancel before the dialog closes.
            callback.cancel()
            dismiss()
        }
        setOnKeyListener(BackKeyListener(2))
        // setCancelable(false) stops the back key and outside touches from cancelling the dialog
        // by default.
        setCancelable(false)
    }
}
