/*
 * Hosts the app's three main pages in a ViewPager2 and keeps a bottom navigation bar in step with
 * it. Tapping a menu item jumps the pager to page 0, 1 or 2 without animation, and each page
 * change swaps the help item's icon, so pager positions and menu items must stay aligned. On setup
 * it may show an interstitial ad, logs an analytics event and registers a back handler.
 */
package com.galnetro.dapeng.easypdf.activity

import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.viewpager2.widget.ViewPager2

import config.AppConfig

import androidx.viewbinding.ViewBinding

import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.galnetro.dapeng.easypdf.R
import com.galnetro.dapeng.easypdf.app.PDFApplication

import app.databinding.ActivityMainBinding
import app.dialog.ProgressDialog

import app.home.HelpFragment
import app.home.HomeFragment
import app.home.ToolFragment

import app.convert.BaseActivity
import app.convert.ViewPagerAdapter

class ActivityMain : BaseActivity() {
    var dialog: ProgressDialog? = null

    companion object {
        const val INITIAL_TAB = 0
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        val layout = view as LinearLayout
        var id = R.id.menu
        val menu = ViewBindings.findChildViewById(view, R.id.menu) as BottomNavigationView?
        if (menu != null) {
            id = R.id.viewpager
            val viewpager = ViewBindings.findChildViewById(view, R.id.viewpager) as ViewPager2?
            if (viewpager != null) {
                return ActivityMainBinding(layout, menu, viewpager)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {

        // This check reads only the remote "ad_main" flag; unlike the other screens it does not
        // also test isAdEnabled.
        if (AppConfig.getInstance().getBoolean("ad_main") == true) {
            (application as PDFApplication).showInterstitial(this)
        }
        // The event name embeds the boolean, so it is logged as either "result_true" or
        // "result_false".
        FirebaseAnalytics.getInstance(this).logEvent("result_" + isAdEnabled, null)

        // The order here fixes the page indices (0 home, 1 tool, 2 help), and both the menu
        // listener and the icon swap below rely on them.
        val fragments = arrayListOf(HomeFragment(), ToolFragment(), HelpFragment())
        val adapter = ViewPagerAdapter(this, fragments)

        (binding as ActivityMainBinding).menu.isItemActiveIndicatorEnabled = false
        (binding as ActivityMainBinding).viewpager.adapter = adapter
        (binding as ActivityMainBinding).viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

                // Position 2 is the help page; on it the item gets the help drawable, and any
                // other page gets help2.
                if (position == 2) {
                    (binding as ActivityMainBinding).menu.menu.findItem(R.id.help).setIcon(R.drawable.help)
                } else {
                    (binding as ActivityMainBinding).menu.menu.findItem(R.id.help).setIcon(R.drawable.help2)
                }
            }
        })
        (binding as ActivityMainBinding).menu.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.home -> {
                    (binding as ActivityMainBinding).viewpager.setCurrentItem(0, false)
                    true
                }

                R.id.tool -> {
                    (binding as ActivityMainBinding).viewpager.setCurrentItem(1, false)
                    true
                }

                R.id.help -> {
                    (binding as ActivityMainBinding).viewpager.setCurrentItem(2, false)
                    true
                }

                else -> false
            }


        }
        // The callback is enabled and its body is empty, so back presses are consumed here and do
        // not finish the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }
}
