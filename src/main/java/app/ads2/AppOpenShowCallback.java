/*
 * Follows one shown app-open ad through its full-screen lifecycle on behalf of AppOpenAdManager.
 * Dismissal and show failure end the same way: the used ad is dropped, showing is cleared, the
 * caller's listener hears onAdComplete, and a new load begins so that an ad may be ready next
 * time. Failures and successful shows are also logged to analytics.
 */
package app.ads2;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnetro.dapeng.easypdf.app.PDFApplication;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final Activity activity;
    public final PDFApplication app;
    public final ShowAdCompleteListener listener;

    public AppOpenShowCallback(AppOpenAdManager manager, ShowAdCompleteListener showAdCompleteListener, Activity activity, PDFApplication application) {
        this.manager = manager;
        this.listener = showAdCompleteListener;
        this.activity = activity;
        this.app = application;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The ad is nulled before loadAd runs, so loadAd finds no cached ad and requests a new one
        // instead of skipping.
        this.manager.ad = null;
        this.manager.showing = false;
        this.listener.onAdComplete();
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        this.manager.ad = null;
        this.manager.showing = false;
        // The listener gets onAdComplete, not onAdNotAvailable, so the caller continues as it
        // would after a normal dismissal.
        this.listener.onAdComplete();
        this.manager.loadAd(this.activity);
        FirebaseAnalytics.getInstance(this.app).logEvent("AdOpenShowError", null);
        FirebaseAnalytics.getInstance(this.app).logEvent("AdOpenShowError" + error.getCode(), null);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        FirebaseAnalytics.getInstance(this.app).logEvent("AdOpenShowSuccess", null);
    }
}
