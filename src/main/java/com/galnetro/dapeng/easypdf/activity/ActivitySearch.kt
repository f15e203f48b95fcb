/*
 * Gets storage access and then starts a background file scan, showing a loading dialog while it
 * runs. On Android R and later it checks for all-files access and otherwise shows a dialog built
 * with an ExportResultListener. Below R it checks the read and write storage permissions and
 * requests them through a launcher whose callback chooses between asking again, scanning and
 * showing a rationale dialog. Both activity-result launchers restart the scan whatever the result.
 * Dialogs are created lazily and kept in fields, so repeat calls reuse one instance.
 */
package com.galnetro.dapeng.easypdf.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import config.AppConfig

import androidx.viewbinding.ViewBinding

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.galnetro.dapeng.easypdf.R
import com.galnetro.dapeng.easypdf.adView.TemplateView
import com.galnetro.dapeng.easypdf.app.PDFApplication

import app.databinding.ActivitySearchBinding
import app.dialog.ProgressDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.convert.BaseActivity
import app.convert.ExportResultListener
import app.convert.SearchItemClickListener

import app.convert.scanStorageFiles

class ActivitySearch : BaseActivity() {

    @JvmField
    var searchDialog: ProgressDialog? = null
    @JvmField
    var loadingDialog: ProgressDialog? = null
    companion object {
        const val INITIAL_TYPE = 0
    }
    /**
     * As in the other screens, id tracks the view being looked up, so the exception names the
     * first one missing in the order ad_view, back, duigou, null_file, recyclerViewFile,
     * recyclerViewImage, title.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_search, null, false)
        var id = R.id.ad_view
        val adView = ViewBindings.findChildViewById(view, R.id.ad_view) as TemplateView?
        if (adView != null) {
            id = R.id.back
            val back = ViewBindings.findChildViewById(view, R.id.back) as RelativeLayout?
            if (back != null) {
                id = R.id.duigou
                val duigou = ViewBindings.findChildViewById(view, R.id.duigou) as RelativeLayout?
                if (duigou != null) {
                    id = R.id.null_file
                    val nullFile = ViewBindings.findChildViewById(view, R.id.null_file) as LinearLayout?
                    if (nullFile != null) {
                        id = R.id.recyclerViewFile
                        val recyclerViewFile = ViewBindings.findChildViewById(view, R.id.recyclerViewFile) as RecyclerView?
                        if (recyclerViewFile != null) {
                            id = R.id.recyclerViewImage
                            val recyclerViewImage = ViewBindings.findChildViewById(view, R.id.recyclerViewImage) as RecyclerView?
                            if (recyclerViewImage != null) {
                                val root = view as LinearLayout
                                id = R.id.title
                                val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                                if (title != null) {
                                    return ActivitySearchBinding(
                                        root, adView, back, duigou, nullFile,
                                        recyclerViewFile, recyclerViewImage, title
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Set from the "type" extra in initViews; 0 is also the value used when the extra is absent.
     */
    @JvmField
    var fileType = 0
    @JvmField
    val selectedItems = ArrayList<Any>()
    /**
     * Below TIRAMISU a denied entry in the result shows the rationale dialog; otherwise the
     * branches use only rationale checks and the SDK level.
     */
    val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // On TIRAMISU and later the result map is not read; only the rationale state of the
            // two storage permissions decides the branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    Log.d("Permission", "始终拒绝是0")
                    // Launching from inside the callback repeats the request, and each new result
                    // comes back into this same callback.
                    requestPermissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                } else {
                    // On this branch the scan starts and the rationale dialog is shown as well.
                    startSearch()
                    showRationaleDialog()
                }
            }else {
                // Below TIRAMISU, a rationale due for WRITE_EXTERNAL_STORAGE shows the dialog at once.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    showRationaleDialog()
                } else {
                    // Example: if READ is granted and WRITE is denied with no rationale due, the
                    // map holds a false value, so the scan starts and the dialog is also shown.
                    startSearch()
                    if (it.containsValue(false)) showRationaleDialog()
                }
            }

        }
    /**
     * Any result, including a cancelled one, restarts the scan; the result itself is not read.
     */
    @JvmField
    val pickFileLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        startSearch()
    }

    /**
     * As with pickFileLauncher, the scan restarts on every return, whether or not access was
     * granted.
     */
    @JvmField
    val manageStorageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            startSearch()
    }
    //显示权限询问框
    @JvmField
    var permissionRationaleDialog: ProgressDialog? = null
    /**
     * The dialog is created once and kept, and show is skipped while it is already visible, so
     * repeated denials do not stack dialogs.
     */
    fun showRationaleDialog() {
        if (permissionRationaleDialog == null)
            permissionRationaleDialog = ProgressDialog(this, ExportResultListener(this,1),4)

        if (!permissionRationaleDialog!!.isShowing) {
            permissionRationaleDialog?.show()
        }
    }
    @JvmField
    var manageStorageDialog: ProgressDialog? = null
    /**
     * Shown only when ads are enabled and the remote "ad_two" flag is true; initViews calls it
     * only on the paths where access is missing.
     */
    fun showInterstitialAd() {
        if (isAdEnabled && AppConfig.getInstance().getBoolean("ad_two") == true) {
            (application as PDFApplication).showInterstitial(this)
        }
    }
    override fun initViews() {
        // Read before the permission flow, whose scan reads it on another thread.
        fileType = intent.getIntExtra("type", INITIAL_TYPE)
        // activityDelegate handles back presses from here on; the back button's click calls
        // onBackPressed, which goes through the same dispatcher.
        onBackPressedDispatcher.addCallback(this, activityDelegate)
        (binding as ActivitySearchBinding).back.setOnClickListener { onBackPressed() }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If all-files access is already granted, the scan starts at once and no ad is shown.
            if (Environment.isExternalStorageManager()) {
                startSearch()
            } else {
                showInterstitialAd()
                if (manageStorageDialog == null)
                    manageStorageDialog = ProgressDialog(this, ExportResultListener(this,0),2)
                if (!manageStorageDialog!!.isShowing) {
                    manageStorageDialog?.show()
                }

            }
        } else {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // Both read and write must already be granted to skip the request; if either is
            // missing, both are requested together.
            if (ContextCompat.checkSelfPermission(
                    this,
                    permissions[0]
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED
            ) {
                startSearch()
            } else {
                showInterstitialAd()
                val permissionsToRequest = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
                requestPermissionLauncher.launch(permissionsToRequest)
            }
        }
        // The check mark is shown only for
        // types 0, 1 and 7, and defaults to 0 when the extra is absent.
        (binding as ActivitySearchBinding).duigou.visibility = if (fileType == 1 || fileType==0 ||fileType==7) View.VISIBLE else View.GONE
        val listener = ExportResultListener(this,1)
        (binding as ActivitySearchBinding).duigou.setOnClickListener(SearchItemClickListener(this,0,listener))
    }
    
    /**
     * Called from initViews and from every launcher callback, so it can run more than once; the
     * loading dialog is shared, but each call launches its own scan.
     */
    fun startSearch() {
        if (loadingDialog == null)
            loadingDialog = ProgressDialog(this, 5)

        if (!loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }

        // The scan runs on the IO dispatcher inside lifecycleScope, so it is cancelled when the
        // activity is destroyed; the loading dialog was already shown on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            scanStorageFiles(this@ActivitySearch)
        }
    }

}
