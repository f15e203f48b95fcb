package app.ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.bc_2;
import com.google.android.gms.internal.ads.cg;
import com.google.android.gms.internal.ads.df_2;
import com.google.android.gms.internal.ads.ls;
import com.google.android.gms.internal.ads.sb_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnetro.dapeng.easypdf.app.PDFApplication;

import f6.q_2;

import java.util.Date;

/**
 * Holds at most one app-open ad; loading and showing flags stop overlapping requests.
 */
public final class AppOpenAdManager {
    public sb_2 ad;
    public final PDFApplication app;
    public boolean loading;
    public long loadTime;
    public boolean showing;

    public AppOpenAdManager(PDFApplication application) {
        this.app = application;
    }

    public final void loadAd(Context context) {
        w9.a_2.m(context, "context");
        // Only one load may be in flight; the callback clears the flag on success or failure.
        if (!this.loading) {
            sb_2 loadedAd = this.ad;
            // A loaded ad is reused for up to four hours.
            if (loadedAd == null || (new Date()).getTime() - this.loadTime >= 14400000) {
                this.loading = true;
                // 14400000 ms is 4 hours, the same limit that showAd uses for availability.
                z9.c_2 requestConfig = new z9.c_2(14);
                y5.f_2 request = new y5.f_2(requestConfig);
                AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this, this.app);
                g4.d_2.c("#008 Must be called on the main UI thread.");
                df_2.a(context);
                // Two runtime flags choose between loading on a background executor and loading
                // directly.
                if (((Boolean) cg.d.j()).booleanValue() && ((Boolean) q_2.d.c.a(df_2.x9)).booleanValue()) {
                    ls.b.execute(new i.g_2(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, loadCallback, 4, 0));
                    return;
                }
                new bc_2(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request.a, 3, loadCallback).a();
            }
        }
    }

    /**
     * Calls onAdNotAvailable whenever no ad is shown, so the caller is never left waiting.
     */
    public final void showAd(Activity activity, ShowAdCompleteListener showAdCompleteListener) {
        if (!this.showing) {
            // For example, an ad loaded 4 hours 1 minute ago counts as unavailable and triggers a
            // fresh load.
            boolean isAdAvailable = this.ad != null && (new Date()).getTime() - this.loadTime < 14400000;
            PDFApplication application = this.app;
            if (!isAdAvailable) {
                FirebaseAnalytics.getInstance(application).a("AdOpenShowNo");
                showAdCompleteListener.onAdNotAvailable();
                loadAd(activity);
            } else if (application.getSharedPreferences(application.getPackageName(), 0).getBoolean("boolean", false) && bg.f_2.g().a("ad_splash")) {
                sb_2 loadedAd = this.ad;
                if (loadedAd != null) {
                    // The callback is attached before showing so dismissal and error events reach
                    // the manager.
                    loadedAd.b.a = new AppOpenShowCallback(this, showAdCompleteListener, activity, application);
                }
                // Set before the show call so a second showAd during display returns without
                // action.
                this.showing = true;
                if (loadedAd != null) {
                    loadedAd.b(activity);
                }
            } else {
                showAdCompleteListener.onAdNotAvailable();
            }
        }
    }
}
