package app.ads2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnetro.dapeng.easypdf.app.PDFApplication;

/**
 * Reports native ad load failures as analytics events; success is not handled here.
 */
public final class NativeAdLoadCallback extends y5.c_2 {
    public final PDFApplication app;

    public NativeAdLoadCallback(PDFApplication application) {
        this.app = application;
    }

    @Override
    public final void b(y5.k_2 error) {
        // A generic event plus one suffixed with the error's field, for grouped and per-error
        // counts.
        FirebaseAnalytics.getInstance(this.app).a("AdNativeLoadError");
        FirebaseAnalytics.getInstance(this.app).a("AdNativeLoadError" + error.i);
    }
}
