package app.convert

import androidx.activity.OnBackPressedCallback

/**
 * Back leaves the screen through finishWithAd.
 */
class BackCallback(private val activity: BaseActivity) : OnBackPressedCallback(true) {
    /**
     * The callback is enabled from construction, so every back press ends here.
     */
    override fun handleOnBackPressed() {
        activity.finishWithAd()
    }
}
