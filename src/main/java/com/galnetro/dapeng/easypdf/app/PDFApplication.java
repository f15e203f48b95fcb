/*
 * Process-wide setup and ad state. onCreate initializes Firebase, sets remote config defaults,
 * starts a fetch-and-activate and creates the app-open ad manager. At most one interstitial is
 * cached: a load starts only when none is cached or in flight, and onInterstitialFinished loads
 * the next one.
 */
package com.galnetro.dapeng.easypdf.app;

import android.app.Activity;
import android.app.Application;

import com.galnetro.dapeng.easypdf.R;
import com.galnetro.dapeng.easypdf.adView.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads2.AppOpenAdManager;
import app.ads2.EventCallback;
import app.ads2.InterstitialLoadCallback;
import app.ads2.InterstitialShowCallback;
import app.ads2.NativeAdLoadCallback;

/**
 * Starts the remote flags and holds the ads; no ad shows until the "boolean" preference is true.
 */
public class PDFApplication extends Application {
    public InterstitialAd interstitialAd;
    /**
     * Set before a load starts. While it is true, loadInterstitial does nothing.
     */
    public boolean interstitialLoading;
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate().addOnCompleteListener(new EventCallback());
        appOpenAdManager = new AppOpenAdManager(this);
    }

    private boolean isAdEnabled() {
        // Preference file named after the package. The "boolean" key defaults to false, so ads
        // stay off until it is written.
        return getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("boolean", false);
    }

    public void loadInterstitial() {
        if (!interstitialLoading && interstitialAd == null) {
            interstitialLoading = true;
            InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
        }
    }

    public void showInterstitial(Activity activity) {
        if (!isAdEnabled()) {
            return;
        }
        // The load reports back through its callback, so a call that finds nothing cached shows
        // nothing now. A later call shows the ad once it has loaded.
        if (interstitialAd == null) {
            loadInterstitial();
        }
        if (interstitialAd != null) {
            // Set before show so the end of the ad reaches InterstitialShowCallback, which is
            // given this application.
            interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(this));
            interstitialAd.show(activity);
        }
    }

    public void showAd(Activity activity) {
        // showAd and showBackAd behave the same.
        showInterstitial(activity);
    }

    public void showBackAd(Activity activity) {
        showInterstitial(activity);
    }

    public void onInterstitialFinished() {
        loadInterstitial();
    }

    public void loadNativeAd(TemplateView templateView) {
        if (isAdEnabled()) {
            // Each loaded ad goes to the view's setNativeAd, which shows its headline and unhides
            // the view.
            new AdLoader.Builder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                    .forNativeAd(templateView::setNativeAd)
                    .withAdListener(new NativeAdLoadCallback(this))
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }
}
