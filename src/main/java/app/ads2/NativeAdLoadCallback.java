/*
 * Ad listener for native ad loads that only logs failures to analytics, as one general event and
 * one with the error code appended. All other listener callbacks keep the AdListener defaults.
 */
package app.ads2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnetro.dapeng.easypdf.app.PDFApplication;

public final class NativeAdLoadCallback extends AdListener {
    public final PDFApplication app;

    public NativeAdLoadCallback(PDFApplication application) {
        this.app = application;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        FirebaseAnalytics.getInstance(this.app).logEvent("AdNativeLoadError", null);
        FirebaseAnalytics.getInstance(this.app).logEvent("AdNativeLoadError" + error.getCode(), null);
    }
}
