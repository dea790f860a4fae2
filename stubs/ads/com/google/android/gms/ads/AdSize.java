// Stand-in for the Google Mobile Ads SDK: it serves no real ads, makes no network calls, and
// exists only so the app's code (MainActivityKt.kt) compiles and runs. Callbacks are posted to
// the main looper, as the app expects them there and after the call returns.
package com.google.android.gms.ads;

/** A banner size in dp. */
public final class AdSize {
    /**
     * The SDK also defines BANNER, LARGE_BANNER and more sizes; only this one exists here.
     */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
