// Stand-in for the Google Mobile Ads SDK: it serves no real ads, makes no network calls, and
// exists only so the app's code (utills/OpenAds.kt) compiles and runs.
package com.google.android.gms.ads;

/** What a full-screen ad reports while it is shown. */
public abstract class FullScreenContentCallback {
    /**
     * Only two callbacks here; the SDK's class also has onAdFailedToShowFullScreenContent,
     * onAdImpression and onAdClicked.
     */
    public void onAdShowedFullScreenContent() {}
    public void onAdDismissedFullScreenContent() {}
}
