/*
 * Sets up each screen in a fixed order: the base context gets the saved language and a font scale
 * of 1, then onCreate locks portrait, logs the class name to Firebase Analytics, builds the
 * binding and calls initViews. Ads from finishWithAd and showNativeAd need both the stored switch
 * read by isAdEnabled and a named AppConfig flag.
 */
package app.convert

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads2.FileExtensions
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.galnetro.dapeng.easypdf.adView.TemplateView
import com.galnetro.dapeng.easypdf.app.PDFApplication
import config.AppConfig
import java.io.File
import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {

    val activityDelegate = BackCallback(this)





    /**
     * Runs before onCreate; an empty languageCode leaves the system locale alone, otherwise it
     * also becomes the process default through Locale.setDefault.
     */
    override fun attachBaseContext(newBase: Context) {
        var context = newBase
        if (FileExtensions.languageCode.isNotEmpty()) {
            // 如果上次有选择语言，给base包裹新的语言配置
            val locale = Locale(FileExtensions.languageCode)
            Locale.setDefault(locale)
            val configuration = newBase.resources.configuration
            configuration.setLocale(locale)
            context = newBase.createConfigurationContext(configuration)
        }
        val configuration = context.resources.configuration
        val configContextWrapper = ConfigContextWrapper(context, configuration)
        val config = configContextWrapper.resources.configuration
        // 固定字体缩放，不跟随系统设置
        config.fontScale = 1.0f
        // The changed config only takes effect through the new context built from it, and that
        // context is what reaches super.
        val newBaseContext = configContextWrapper.createConfigurationContext(config)
        super.attachBaseContext(newBaseContext)
    }

    abstract fun createBinding(): ViewBinding
    abstract fun initViews()
    // 获取子类布局
    lateinit var binding: ViewBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        FirebaseAnalytics.getInstance(this).logEvent(this::class.java.simpleName, null)
        // binding is assigned before setContentView and initViews, so subclasses may use it inside
        // initViews but not earlier, where the lateinit is still unset.
        binding = createBinding()
        setContentView(binding.root)
        initViews()
    }



    // 通用跳转方法
    fun navigateAndFinish(targetActivity: Class<*>) {
        val intent = Intent().apply { setClass(this@BaseActivity, targetActivity) }
        startActivity(intent)
        // finish runs right after startActivity, so this screen is removed and back from the
        // target does not return to it.
        finish()
    }


    // 获取存储路径的通用方法
    fun getFilePath(fileName: String, name: String): String {
        // For example getFilePath("pdf", "a.pdf") gives the path of a.pdf inside a pdf folder of
        // the external files dir; mkdirs creates only the folder, not the file.
        val baseDir = File(getExternalFilesDir(null), fileName)
        baseDir.mkdirs()
        return File(baseDir, name).absolutePath
    }

    // 获取广告开关状态
    val isAdEnabled: Boolean
        get() {
            // Read again on every access from preferences named after the package; an unset key
            // counts as false.
            val sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
            return sharedPreferences.getBoolean("boolean", false)
        }

    // 通用结束方法（带广告判断）
    fun finishWithAd() {
        if (isAdEnabled) {
            if (AppConfig.getInstance().getBoolean("ad_back")) {
                (application as PDFApplication).showBackAd(this)
            }
        }
        // finish runs whether or not the back ad was shown.
        finish()
    }

    fun showNativeAd(templateView: TemplateView) {
        if (isAdEnabled) {
            if (AppConfig.getInstance().getBoolean("ad_two")) {
                (application as PDFApplication).loadNativeAd(templateView)
            }
        }
    }
}
