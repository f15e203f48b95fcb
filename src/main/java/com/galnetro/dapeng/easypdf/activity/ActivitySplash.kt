/*
 * Launch screen whose view is an empty FrameLayout. initViews asks the app-open ad manager to show
 * an ad, with this activity as the listener, and either outcome opens the language screen.
 */
package com.galnetro.dapeng.easypdf.activity

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.ads2.ShowAdCompleteListener
import app.convert.BaseActivity
import com.galnetro.dapeng.easypdf.app.PDFApplication

/**
 * Launcher: tries the app-open ad, then opens the language screen.
 */
class ActivitySplash : BaseActivity(), ShowAdCompleteListener {
    override fun createBinding(): ViewBinding {
        val root = FrameLayout(this)
        // ViewBinding has a single method, so this lambda is its getRoot.
        return ViewBinding { root }
    }

    override fun initViews() {
        (application as PDFApplication).appOpenAdManager.showAd(this, this)
    }

    override fun onAdNotAvailable() = navigateAndFinish(ActivityLanguage::class.java)

    override fun onAdComplete() = navigateAndFinish(ActivityLanguage::class.java)
}
