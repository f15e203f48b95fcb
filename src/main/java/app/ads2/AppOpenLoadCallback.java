package app.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnetro.dapeng.easypdf.app.PDFApplication;

import java.util.Date;

/**
 * Records the outcome of an app-open ad load into the shared manager state.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager adState;
    public final PDFApplication app;

    public AppOpenLoadCallback(AppOpenAdManager manager, PDFApplication application) {
        this.adState = manager;
        this.app = application;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Clearing the flag on failure lets the next loadAd call retry.
        this.adState.loading = false;
        FirebaseAnalytics.getInstance(this.app).a("AdOpenLoadError");
        FirebaseAnalytics.getInstance(this.app).a("AdOpenLoadError" + error.getCode());
    }

    @Override
    public final void onAdLoaded(AppOpenAd obj) {
        AppOpenAd loadedAd = obj;
        this.adState.ad = loadedAd;
        this.adState.loading = false;
        // Load time starts the four-hour freshness window checked by the manager.
        this.adState.loadTime = (new Date()).getTime();
        FirebaseAnalytics.getInstance(this.app).a("AdOpenLoadSuccess");
    }
}
