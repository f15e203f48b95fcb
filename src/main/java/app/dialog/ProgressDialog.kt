/*
 * Builds one of several fixed dialog screens, chosen by an integer mode passed to a constructor.
 * Each mode-taking constructor removes the title bar, inflates its layout, and then makes the
 * window full width over a transparent background. Buttons forward presses to the
 * ExportResultListener through ActionClickListener with a numeric action code. The back key goes
 * to a BackKeyListener with a per-screen code. The single-argument constructor does none of this
 * setup.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.galnetro.dapeng.easypdf.R
import com.galnetro.dapeng.easypdf.adView.TemplateView
import com.galnetro.dapeng.easypdf.app.PDFApplication

import app.convert.ExportResultListener

class ProgressDialog : Dialog {

    constructor(context: Context):super(context)

    constructor(context: Context,actionListener: ExportResultListener,mode:Int):super(context){
        // Mode 2 shows the manage layout and mode 4 the permission layout. Any other value,
        // including DEFAULT_MODE, shows the bottom-anchored exit layout with a native ad.
        when (mode) {
            2 -> {
                // requestWindowFeature has to run before setContentView, because Android throws
                // once content has been added.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.dialog_manage)
                val close = findViewById<ImageView>(R.id.close)
                //设置window属性
                window!!.setGravity(Gravity.CENTER)
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // apply changes the current layout params, and assigning them back makes the
                // window use the new full width.
                window!!.attributes = (window!!.attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                })
                // The close button sends code 1 and the manage row sends 2. The permission screen
                // uses 3 and 4, and the exit screen uses 0.
                close.setOnClickListener(ActionClickListener(actionListener, 1))
                setOnKeyListener(BackKeyListener(1))
                // With cancelable off, the back key and outside touches do not dismiss this dialog
                // by themselves.
                setCancelable(false)

                findViewById<LinearLayout>(R.id.manage).setOnClickListener(ActionClickListener(actionListener, 2))
            }
            4 -> {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.dialog_permission)
                val close = findViewById<ImageView>(R.id.close)
                //设置window属性
                window!!.setGravity(Gravity.CENTER)
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window!!.attributes = (window!!.attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                })
                close.setOnClickListener(ActionClickListener(actionListener, 3))
                setOnKeyListener(BackKeyListener(3))
                setCancelable(false)


                findViewById<TextView>(R.id.confirm).setOnClickListener(ActionClickListener(actionListener, 4))
            }
            else -> {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.dialog_exit)

                val nativeAdKeyView = findViewById<TemplateView>(R.id.ad_view)
                val exit = findViewById<TextView>(R.id.exit)

                //设置window属性
                window!!.setGravity(Gravity.BOTTOM)
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window!!.attributes = (window!!.attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                })
                window!!.attributes.windowAnimations= R.style.BottomDialog

                // The cast requires the application context to be a PDFApplication, or it throws
                // ClassCastException.
                val application = context.applicationContext as PDFApplication
                // The !! throws if the exit layout has no ad_view.
                application.loadNativeAd(nativeAdKeyView!!)

                exit.setOnClickListener(ActionClickListener(actionListener, 0))
            }
        }
    }

    constructor(context: Context,mode:Int):super(context){
        // Mode 6 shows a waiting screen with an animated GIF, and any other value shows the search
        // layout. Neither screen sets a click listener.
        if(mode==6){
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_wait)
            //设置window属性
            window!!.setGravity(Gravity.CENTER)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.attributes = (window!!.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
            })
            setOnKeyListener(BackKeyListener(5))
            setCancelable(false)

            val image = findViewById<ImageView>(R.id.image)
            // asGif makes Glide decode the resource as an animated GIF. Glide ties the load to the
            // given context.
            val model = Glide.with(context).asGif() // 指定加载为GIF
                .load(R.drawable.wait)
            model.into(image)
        }else{
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_serach)
            //设置window属性
            window!!.setGravity(Gravity.CENTER)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.attributes = (window!!.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
            })
            setOnKeyListener(BackKeyListener(4))
            setCancelable(false)
        }

    }


    companion object{
        /**
         * A value of 0 falls into the else branch of the three-argument constructor, so it selects
         * the exit screen.
         */
        const val DEFAULT_MODE=0

    }
}
