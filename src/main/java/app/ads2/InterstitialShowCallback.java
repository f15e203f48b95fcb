package app.ads2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnetro.dapeng.easypdf.app.PDFApplication;

import y5.t_2;

/**
 * Clears the used interstitial and notifies the application when display ends.
 */
public final class InterstitialShowCallback extends t_2 {
    public final PDFApplication app;

    public InterstitialShowCallback(PDFApplication application) {
        this.app = application;
    }

    @Override
    public final void a() {
        // An interstitial is single-use, so it is dropped before the application continues.
        this.app.interstitialAd = null;
        this.app.onInterstitialFinished();
    }

    @Override
    public final void b(y5.a_2 error) {
        // A failed show ends the same way as a dismissal, then logs errors.
        this.app.interstitialAd = null;
        this.app.onInterstitialFinished();
        FirebaseAnalytics.getInstance(this.app).a("AdInterShowError");
        FirebaseAnalytics.getInstance(this.app).a("AdInterShowError" + error.i);
    }

    @Override
    public final void c() {
        FirebaseAnalytics.getInstance(this.app).a("AdInterShowSuccess");
    }
}
