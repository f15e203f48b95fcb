package app.ads2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnetro.dapeng.easypdf.app.PDFApplication;

/**
 * Stores the loaded interstitial on the application object for later display.
 */
public final class InterstitialLoadCallback extends a6.a_2 {
    public final PDFApplication app;

    public InterstitialLoadCallback(PDFApplication application) {
        this.app = application;
    }

    @Override
    public final void t(y5.k_2 error) {
        // On failure the stored ad is cleared and loading reset so another request can start.
        this.app.interstitialAd = null;
        this.app.interstitialLoading = false;
        FirebaseAnalytics.getInstance(this.app).a("AdInterLoadError" + error.i);
    }

    @Override
    public final void u(Object obj) {
        i6.a_2 interstitialAd = (i6.a_2) obj;
        FirebaseAnalytics.getInstance(this.app).a("AdInterLoadSuccess");
        // Ad is stored before the loading flag is cleared, so readers never see loading finished
        // without the ad.
        this.app.interstitialAd = interstitialAd;
        this.app.interstitialLoading = false;
    }
}
