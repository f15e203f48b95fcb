package app.ads2;

import com.google.android.gms.internal.ads.sb_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnetro.dapeng.easypdf.app.PDFApplication;

import java.util.Date;

/**
 * Records the outcome of an app-open ad load into the shared manager state.
 */
public final class AppOpenLoadCallback extends a6.a_2 {
    public final AppOpenAdManager adState;
    public final PDFApplication app;

    public AppOpenLoadCallback(AppOpenAdManager manager, PDFApplication application) {
        this.adState = manager;
        this.app = application;
    }

    @Override
    public final void t(y5.k_2 error) {
        // Clearing the flag on failure lets the next loadAd call retry.
        this.adState.loading = false;
        FirebaseAnalytics.getInstance(this.app).a("AdOpenLoadError");
        FirebaseAnalytics.getInstance(this.app).a("AdOpenLoadError" + error.i);
    }

    @Override
    public final void u(Object obj) {
        sb_2 loadedAd = (sb_2) obj;
        this.adState.ad = loadedAd;
        this.adState.loading = false;
        // Load time starts the four-hour freshness window checked by the manager.
        this.adState.loadTime = (new Date()).getTime();
        FirebaseAnalytics.getInstance(this.app).a("AdOpenLoadSuccess");
    }
}
