/*
 * Handles interstitial load results by writing them into shared PDFApplication fields. It stores
 * the loaded ad, or null on failure, and clears the loading flag in both cases so that another
 * load can start.
 */
package app.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnetro.dapeng.easypdf.app.PDFApplication;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final PDFApplication app;

    public InterstitialLoadCallback(PDFApplication application) {
        this.app = application;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.app.interstitialAd = null;
        this.app.interstitialLoading = false;
        // Only the coded event is logged here, so code 3 gives AdInterLoadError3.
        FirebaseAnalytics.getInstance(this.app).logEvent("AdInterLoadError" + error.getCode(), null);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        FirebaseAnalytics.getInstance(this.app).logEvent("AdInterLoadSuccess", null);
        this.app.interstitialAd = interstitialAd;
        this.app.interstitialLoading = false;
    }
}
