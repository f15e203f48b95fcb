/*
 * Follows the full-screen lifecycle of the interstitial ad held by PDFApplication. Dismissal and
 * show failure both drop the ad and call onInterstitialFinished on the application. Failure and a
 * successful show also log analytics events.
 */
package app.ads2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnetro.dapeng.easypdf.app.PDFApplication;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final PDFApplication app;

    public InterstitialShowCallback(PDFApplication application) {
        this.app = application;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The ad is cleared before the finish hook runs, so that hook sees no held ad.
        this.app.interstitialAd = null;
        this.app.onInterstitialFinished();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        this.app.interstitialAd = null;
        this.app.onInterstitialFinished();
        FirebaseAnalytics.getInstance(this.app).logEvent("AdInterShowError", null);
        FirebaseAnalytics.getInstance(this.app).logEvent("AdInterShowError" + error.getCode(), null);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        FirebaseAnalytics.getInstance(this.app).logEvent("AdInterShowSuccess", null);
    }
}
