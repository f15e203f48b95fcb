/*
 * Receives the result of a load started by AppOpenAdManager.loadAd, writes it back into the
 * manager's public fields and logs an analytics event for either outcome.
 */
package app.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnetro.dapeng.easypdf.app.PDFApplication;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;
    public final PDFApplication app;

    public AppOpenLoadCallback(AppOpenAdManager manager, PDFApplication application) {
        this.manager = manager;
        this.app = application;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Clearing loading lets the next loadAd call retry, while the previous ad and loadTime
        // stay as they were.
        this.manager.loading = false;
        FirebaseAnalytics.getInstance(this.app).logEvent("AdOpenLoadError", null);
        // A second event carries the numeric code, so code 3 gives AdOpenLoadError3.
        FirebaseAnalytics.getInstance(this.app).logEvent("AdOpenLoadError" + error.getCode(), null);
    }

    @Override
    public final void onAdLoaded(AppOpenAd loadedAd) {
        this.manager.ad = loadedAd;
        this.manager.loading = false;
        // Starts the four-hour freshness window that the manager checks.
        this.manager.loadTime = (new Date()).getTime();
        FirebaseAnalytics.getInstance(this.app).logEvent("AdOpenLoadSuccess", null);
    }
}
