// Stand-in for the Google Mobile Ads SDK: it serves no real ads, makes no network calls, and
// exists only so the app's code (MainActivityKt.kt) compiles and runs. Callbacks are posted to
// the main looper, as the app expects them there and after the call returns. Like the real view it
// takes its ad size on screen (an empty box), not all the room it is given.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** An empty banner view: loadAd reports onAdLoaded, or onAdFailedToLoad without an ad unit id. */
public class AdView extends View {
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) { super(context); }

    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener listener) { adListener = listener; }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String id) { adUnitId = id; }

    public void setAdSize(AdSize size) { adSize = size; }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(adSize == null ? 0 : Math.round(adSize.getWidth() * dp), widthSpec),
                resolveSize(adSize == null ? 0 : Math.round(adSize.getHeight() * dp), heightSpec));
    }

    public void loadAd(AdRequest request) {
        // Unlike the SDK, whose loadAd throws IllegalStateException when the ad unit id or ad size
        // is unset, a missing id here posts onAdFailedToLoad and a missing size goes unchecked.
        final boolean ok = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) return;
            if (ok) adListener.onAdLoaded();
            else adListener.onAdFailedToLoad(new LoadAdError("No ad unit id set"));
        });
    }
}
