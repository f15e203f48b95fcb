/*
 * Displays one file or folder whose path arrives in the launching intent's "path" extra, choosing
 * a view by how the path ends. PNG files load into an image view through Glide, TXT files have
 * their lines read into a text list on the IO dispatcher, and PDF files open in the PDF view. Any
 * other path is listed as a directory, either in a one-column grid or in a vertical list. Only the
 * chosen view is made visible. After the content is set up, ads may be shown, and showDialog
 * lazily creates and reuses a single confirm dialog.
 */
package com.galnetro.dapeng.easypdf.activity

import app.files.ui.FileGridAdapter
import app.files.ui.TextAdapter
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.convert.BaseActivity
import base.DialogClickListener
import base.PdfLoadCallback
import app.convert.readViewFileLines
import com.bumptech.glide.Glide
import com.galnetro.dapeng.easypdf.app.PDFApplication
import config.AppConfig
import app.databinding.ActivityViewBinding
import app.password.ConfirmDialog
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.common.DialogCloseListener
import options.DefaultOptions

class ActivityView : BaseActivity() {
    /**
     * Stays empty until initViews reads the intent extra, and an empty value makes the activity
     * finish.
     */
    var filePath: String = ""

    var loadingDialog: ConfirmDialog? = null

    override fun createBinding(): ActivityViewBinding {
        return ActivityViewBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        onBackPressedDispatcher.addCallback(this, activityDelegate)
        val binding = binding as ActivityViewBinding
        binding.back.setOnClickListener(DialogCloseListener(9, this))
        // finish() does not return, so when the path is missing the ad steps at the end of this
        // method still run.
        filePath = intent.getStringExtra("path") ?: ""
        if (filePath.isEmpty()){
            finish()
        }else{
            binding.title.text = File(filePath).name
            // Suffix checks are case-sensitive and tried in order, so a file named "scan.PNG"
            // skips every file branch and is handled as a folder path.
            if (filePath.endsWith(".png")){
                binding.image.visibility = View.VISIBLE
                Glide.with(this)
                    .asDrawable()
                    .load(filePath)
                    .apply(DefaultOptions.NO_CONFIG)
                    .into(binding.image)
            }else if (filePath.endsWith(".txt")){
                binding.recyclerViewTxt.visibility = View.VISIBLE
                val textAdapter = TextAdapter()
                binding.recyclerViewTxt.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
                binding.recyclerViewTxt.adapter = textAdapter
                lifecycleScope.launch(Dispatchers.IO, start = CoroutineStart.DEFAULT, block = { readViewFileLines(this@ActivityView, textAdapter) })
            }else if (filePath.endsWith(".pdf")){
                binding.pdfView.visibility = View.VISIBLE
                binding.pdfView.fromFile(File(filePath))
                    .onLoad(PdfLoadCallback(this, 0))
                    .onError(PdfLoadCallback(this, 0))
                    .load()
            }else {
                // "image" may appear anywhere in the path, including parent folders. listFiles()
                // yields null when the path is not a readable directory, which leaves the list
                // without an adapter.
                if (filePath.contains("image")){
                    binding.recyclerViewImages.visibility = View.VISIBLE
                    val files = File(filePath).listFiles()
                    val adapter = if (null != files) FileGridAdapter(this,files, DEFAULT_INDEX) else null
                    binding.recyclerViewImages.layoutManager = GridLayoutManager(this, 1)
                    binding.recyclerViewImages.adapter = adapter
                }else {
                    binding.recyclerViewPDF.visibility = View.VISIBLE
                    val files = File(filePath).listFiles()
                    val adapter = if (null != files) FileGridAdapter(this,files, DEFAULT_INDEX+1) else null
                    binding.recyclerViewPDF.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
                    binding.recyclerViewPDF.adapter = adapter
                }
            }
        }
        if (isAdEnabled) {
            if(AppConfig.getInstance().getBoolean("ad_two")){
                (application as PDFApplication).showAd(this)
            }
        }
        showNativeAd(binding.adView)
    }

    fun showDialog(){
        if (null == loadingDialog){
            val clickListener = DialogClickListener(this)
            loadingDialog = ConfirmDialog(this, clickListener)
        }
        // The dialog is built once and kept, and this check stops a second call from showing it
        // again while it is already visible.
        if (!loadingDialog!!.isShowing){
            loadingDialog?.show()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
