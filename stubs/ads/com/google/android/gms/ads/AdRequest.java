// Stand-in for the Google Mobile Ads SDK: it serves no real ads, makes no network calls, and
// exists only so the app's code (MainActivityKt.kt) compiles and runs. Callbacks are posted to
// the main looper, as the app expects them there and after the call returns.
package com.google.android.gms.ads;

/** An ad request; carries nothing here. */
public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
