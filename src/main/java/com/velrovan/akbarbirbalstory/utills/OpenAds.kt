/*
 * Shows an app-open ad on request, guarded by a flag so that a second call during a load or show
 * is ignored. showAdIfAvailable checks the flag and the stored ads type, then loads with the ad
 * unit id from settings and shows the ad as soon as it loads. The listener runs when the ad is
 * dismissed or fails to load, and the flag is cleared at those same points.
 */
package com.velrovan.akbarbirbalstory.utills

import android.app.Activity
import android.app.Application

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The application class. It shows the app-open ad (ad unit id stored under utils.OpenAdid) when
 * the ads config's type is "1"; the listener hears when that is over, or at once when no ad runs.
 */
class OpenAds : Application() {

    /**
     * Set before loading and cleared only on dismissal or load failure. While it is set, further
     * calls return without ever calling their listener.
     */
    private var isShowingAd = false

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        if (isShowingAd) {
            return
        }
        if (utils.sharedHelper.getString(activity, utils.AdsType) != "1") {
            onShowAdCompleteListener.onShowAdComplete()
            return
        }
        isShowingAd = true
        AppOpenAd.load(
            activity,
            utils.sharedHelper.getString(activity, utils.OpenAdid),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            isShowingAd = false
                            onShowAdCompleteListener.onShowAdComplete()
                        }
                    }
                    ad.show(activity)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    isShowingAd = false
                    onShowAdCompleteListener.onShowAdComplete()
                }
            })
    }
}
