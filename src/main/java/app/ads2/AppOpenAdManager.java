/*
 * Keeps one app-open ad cached and shows it on request. loadAd starts a load only when none is
 * pending and no fresh ad is held, and AppOpenLoadCallback writes the result back into these
 * fields. showAd shows the ad only when it is fresh and a stored preference flag and the
 * "ad_splash" config value are both true. AppOpenShowCallback then clears the ad and the showing
 * flag and starts the next load. The loading and showing flags stop loads and shows from
 * overlapping.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnetro.dapeng.easypdf.app.PDFApplication;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdManager {
    /**
     * The cached ad: null until a load succeeds, and set back to null by AppOpenShowCallback after
     * each show attempt.
     */
    public AppOpenAd ad;
    public final PDFApplication app;
    public boolean loading;
    /**
     * Wall-clock milliseconds of the last successful load, set by AppOpenLoadCallback.
     */
    public long loadTime;
    public boolean showing;

    public AppOpenAdManager(PDFApplication application) {
        this.app = application;
    }

    public final void loadAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Skips while a request is pending, so repeated calls produce only one load at a time.
        if (!this.loading) {
            AppOpenAd loadedAd = this.ad;
            // A loaded ad is reused for up to four hours.
            if (loadedAd == null || (new Date()).getTime() - this.loadTime >= 14400000) {
                this.loading = true;
                AdRequest request = new AdRequest.Builder().build();
                AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this, this.app);
                AppOpenAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, loadCallback);
            }
        }
    }

    public final void showAd(Activity activity, ShowAdCompleteListener showAdCompleteListener) {
        if (!this.showing) {
            // An ad older than the same four-hour window counts as unavailable, just like a null
            // ad.
            boolean isAdAvailable = this.ad != null && (new Date()).getTime() - this.loadTime < 14400000;
            PDFApplication application = this.app;
            if (!isAdAvailable) {
                FirebaseAnalytics.getInstance(application).logEvent("AdOpenShowNo", null);
                showAdCompleteListener.onAdNotAvailable();
                // Starts a reload after the caller has already been told that no ad is ready.
                loadAd(activity);
            } else if (application.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE).getBoolean("boolean", false) && config.AppConfig.getInstance().getBoolean("ad_splash")) {
                AppOpenAd loadedAd = this.ad;
                if (loadedAd != null) {
                    loadedAd.setFullScreenContentCallback(new AppOpenShowCallback(this, showAdCompleteListener, activity, application));
                }
                // Set before show so that a second call during display is ignored until a show
                // callback clears it.
                this.showing = true;
                if (loadedAd != null) {
                    loadedAd.show(activity);
                }
            } else {
                showAdCompleteListener.onAdNotAvailable();
            }
        }
    }
}
