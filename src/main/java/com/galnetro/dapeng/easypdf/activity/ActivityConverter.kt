/*
 * Screen for one tool. initViews reads the path and tool type from the intent, previews the PDF
 * with ConverterErrorHandler watching for errors, and gives the convert button a
 * ConvertClickListener with ExportResultListener in mode 0. progressDialog is public so
 * ExportNotice can dismiss it when a conversion ends.
 */
package com.galnetro.dapeng.easypdf.activity

import androidx.viewbinding.ViewBinding
import app.convert.BaseActivity
import app.convert.ConvertClickListener
import app.convert.ConverterErrorHandler
import app.convert.ExportResultListener
import app.convert.OpenPdfPasswordCallback
import app.databinding.ConverterBinding
import app.dialog.ProgressDialog
import app.password.ConfirmDialog
import java.io.File

/**
 * Shows the chosen PDF and runs the tool of the given type on it.
 */
class ActivityConverter : BaseActivity() {
    @JvmField
    var progressDialog: ProgressDialog? = null
    @JvmField
    var confirmDialog: ConfirmDialog? = null

    companion object {
        /**
         * The tool type used when the intent carries none.
         */
        const val SEQUENCE = 0
    }

    override fun createBinding(): ViewBinding = ConverterBinding.inflate(layoutInflater)

    override fun initViews() {
        onBackPressedDispatcher.addCallback(this, activityDelegate)
        val binding = binding as ConverterBinding
        // The string template turns a missing extra into the text "null", so File never gets null.
        val path = "${intent.getStringExtra("path")}"
        binding.back.setOnClickListener { onBackPressed() }
        binding.title.text = File(path).name
        binding.pdfView.fromFile(File(path)).onError(ConverterErrorHandler(this, path, 0)).load()
        binding.convert.setOnClickListener(ConvertClickListener(this, intent.getIntExtra("type", SEQUENCE), path, ExportResultListener(this, 0)))
    }

    fun showPasswordPrompt(path: String) {
        // Builds a new dialog each time. OpenPdfPasswordCallback gets the path to reopen.
        ConfirmDialog(this, OpenPdfPasswordCallback(this, path)).show()
    }
}
