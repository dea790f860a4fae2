// Stand-in for the Google Mobile Ads SDK: it serves no real ads, makes no network calls, and
// exists only so the app's code (MainActivityKt.kt) compiles and runs. Callbacks are posted to
// the main looper, as the app expects them there and after the call returns.
package com.google.android.gms.ads;

/** Why an ad did not load. */
public final class LoadAdError {
    private final String message;

    /**
     * Holds a message only; the SDK's LoadAdError also carries a code, a domain and response info.
     */
    public LoadAdError(String message) { this.message = message; }

    public String getMessage() { return message; }
}
