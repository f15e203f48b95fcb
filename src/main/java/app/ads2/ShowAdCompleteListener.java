/*
 * Callback pair that AppOpenAdManager.showAd uses to report how showing ended.
 */
package app.ads2;

public interface ShowAdCompleteListener {

    void onAdNotAvailable();

    void onAdComplete();
}
