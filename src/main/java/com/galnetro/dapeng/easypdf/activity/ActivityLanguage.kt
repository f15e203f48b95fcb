/*
 * Builds a language picker screen. It inflates the layout by hand into a binding and fills a
 * vertical list with a fixed set of language rows. Two buttons get click listeners that receive
 * the same row list, so the adapter and both listeners share one mutable list. A native ad is
 * requested into the layout's ad view only when ads are enabled and the remote "ad_language" flag
 * is true. initViews depends on createBinding having returned an ActivityLanguageBinding, because
 * every access casts binding to it.
 */
package com.galnetro.dapeng.easypdf.activity

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import config.AppConfig

import androidx.viewbinding.ViewBinding

import androidx.viewbinding.ViewBindings
import com.galnetro.dapeng.easypdf.R
import com.galnetro.dapeng.easypdf.adView.TemplateView
import com.galnetro.dapeng.easypdf.app.PDFApplication
import com.galnetro.dapeng.easypdf.data.DataLanguage

import app.databinding.ActivityLanguageBinding

import app.convert.BaseActivity
import app.convert.LanguageClickListener

import app.files.ui.LanguageAdapter

class ActivityLanguage : BaseActivity() {
    companion object {
        const val INITIAL_INDEX = 0
    }


    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_language, null, false)
        // id always holds the view currently being looked up, so the exception names the first
        // missing one; e.g. if ad_view and duigou are found but next is not, id is R.id.next when
        // the code falls through to the throw.
        var id = R.id.ad_view
        val adView = ViewBindings.findChildViewById(view, R.id.ad_view) as TemplateView?
        if (adView != null) {
            id = R.id.duigou
            val duigou = ViewBindings.findChildViewById(view, R.id.duigou) as RelativeLayout?
            if (duigou != null) {
                id = R.id.next
                val next = ViewBindings.findChildViewById(view, R.id.next) as TextView?
                if (next != null) {
                    id = R.id.recyclerView
                    val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView?
                    if (recyclerView != null) {
                        return ActivityLanguageBinding(view as LinearLayout, adView, duigou, next, recyclerView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        // Rows are added in display order, so each row's index here is its position in the list;
        // the two-letter values are language codes.
        var datas: MutableList<DataLanguage> = mutableListOf()
        val followSystem = getString(R.string.follow)
        // Row 0 carries an empty code and starts out selected, matching selected =
        // INITIAL_INDEX below; moving it changes which row is preselected.
        datas.add(DataLanguage(followSystem, true, ""))
        datas.add(DataLanguage("Engish", false, "en"))
        datas.add(DataLanguage("Español", false, "es"))
        datas.add(DataLanguage("Français", false, "fr"))
        datas.add(DataLanguage("Português", false, "pt"))
        datas.add(DataLanguage("Deutsch", false, "de"))
        datas.add(DataLanguage("हिंदी", false, "hi"))
        datas.add(DataLanguage("عربي", false, "ar"))


        val adapter = LanguageAdapter().apply {
            selected = INITIAL_INDEX
            activity = this@ActivityLanguage
            items = datas
            recyclerView = (binding as ActivityLanguageBinding).recyclerView
        }
        (binding as ActivityLanguageBinding).recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ActivityLanguage, LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
        }

        (binding as ActivityLanguageBinding).duigou.setOnClickListener(LanguageClickListener(datas, this, 0))
        (binding as ActivityLanguageBinding).next.setOnClickListener(LanguageClickListener(datas, this, 1))

        // Both conditions must hold; if either is false the ad view gets no content.
        if (isAdEnabled && AppConfig.getInstance().getBoolean("ad_language")) {
            (application as PDFApplication).loadNativeAd((binding as ActivityLanguageBinding).adView)
        }
    }

}
