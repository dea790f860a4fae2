// Stand-in for the Google Mobile Ads SDK: it serves no real ads, makes no network calls, and
// exists only so the app's code (MainActivityKt.kt) compiles and runs. Callbacks are posted to
// the main looper, as the app expects them there and after the call returns.
package com.google.android.gms.ads;

/** Banner events; the app overrides the ones it cares about. */
public abstract class AdListener {
    /**
     * No comment here: AdListener ends up with 0 comments, because its empty callbacks do what the
     * SDK's do.
     */
    public void onAdLoaded() {}
    public void onAdFailedToLoad(LoadAdError error) {}
    public void onAdOpened() {}
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdImpression() {}
}
