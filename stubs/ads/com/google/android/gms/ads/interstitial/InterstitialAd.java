// Stand-in for the Google Mobile Ads SDK: it serves no real ads, makes no network calls, and
// exists only so the app's code (MainActivityKt.kt) compiles and runs. Callbacks are posted to
// the main looper, as the app expects them there and after the call returns.
// shownForTests counts the ads shown, so a test can see that one was.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** A full-screen ad with no content: load hands one over for any non-empty ad unit id. */
public final class InterstitialAd {
    private final String adUnitId;

    private InterstitialAd(String adUnitId) { this.adUnitId = adUnitId; }

    /**
     * The SDK's InterstitialAd also offers setFullScreenContentCallback and getAdUnitId; this one
     * has neither.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError("No ad unit id set"));
            } else {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    /** Nothing to display; the app sets no full-screen callback, so there is nothing to report. */
    public void show(Activity activity) { shownForTests++; }

    public static int shownForTests;
}
