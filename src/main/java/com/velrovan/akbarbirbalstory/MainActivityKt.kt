package com.velrovan.akbarbirbalstory

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.velrovan.akbarbirbalstory.Network.checkForInternet
import com.velrovan.akbarbirbalstory.Screens.adshow
import com.velrovan.akbarbirbalstory.utills.utils
import java.util.Calendar

val permissionAnswered = mutableStateOf(false)

// Sp value that ignores the system font scale
val Int.scaledSp: TextUnit
    @Composable
    get() {
        // Dividing by fontScale cancels the system text scaling: 16 at fontScale 1.3 gives about
        // 12.3 sp, which the system scales back to 16.
        return (this.toFloat() / LocalDensity.current.fontScale).sp
    }

// Returns the elapsed time between old and current in whole minutes
fun getDuration(current: Long, old: Long): Long {
    // If current is before old, the difference is negative and the result is zero or negative.
    val diffInMs = current - old
    val diffInDays = (diffInMs / (1000 * 60 * 60 * 24)).toInt()
    val diffInWeeks = diffInDays / 7
    val diffInHours =
        ((diffInMs - (diffInDays * (1000L * 60 * 60 * 24))) / (1000 * 60 * 60)).toInt()
    // Whole days and hours are removed first. For 93,930,000 ms (1 day, 2 h, 5 min, 30 s) this
    // yields 5.
    val diffInMinutes =
        ((diffInMs - (diffInDays * (1000L * 60 * 60 * 24)) - (diffInHours * (1000L * 60 * 60))) / (1000 * 60)).toInt()
    val diffInSeconds =
        ((diffInMs - (diffInDays * (1000L * 60 * 60 * 24)) - (diffInHours * (1000L * 60 * 60)) - (diffInMinutes * (1000L * 60))) / 1000)

    return diffInMs / (1000 * 60)
}

fun intersitial(mainActivity: MainActivity, loadinDialogAds: MutableState<Boolean>) {
    // The time is stored before loading, so it records every attempt, including ones that fail or
    // are skipped for lack of network.
    utils.sharedHelper.putLong(
        mainActivity,
        "interstitial_ads_time",
        Calendar.getInstance().timeInMillis
    )

    // This is a local variable captured by the callbacks, so every call loads a fresh ad and
    // nothing is reused between calls.
    var mInterstitialAd: InterstitialAd? = null
    if (checkForInternet(mainActivity)) {
        // Ads run only when the stored adtype is "1". Every branch below clears loadinDialogAds so
        // the loading dialog always closes.
        if (utils.sharedHelper.getString(mainActivity, "adtype") == "1") {
            if (utils.sharedHelper.getString(
                    mainActivity,
                    "IntersitialAd"
                ) != null && !(utils.sharedHelper.getString(mainActivity, "IntersitialAd")
                    .isEmpty())
            ) {
                MobileAds.initialize(mainActivity) {}
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(mainActivity, utils.sharedHelper.getString(
                    mainActivity,
                    "IntersitialAd"
                ), adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        println("IntertialAds Load E " + adError.message)
                        loadinDialogAds.value = false
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd

                        // The ad is shown two seconds after loading, on the main thread, after the
                        // loading dialog has been cleared.
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadinDialogAds.value = false
                            if (mInterstitialAd != null) {
                                (mInterstitialAd as InterstitialAd).show(mainActivity)
                                // The time is stamped again at show time, so the stored value
                                // reflects the last shown ad, not the load request.
                                utils.sharedHelper.putLong(
                                    mainActivity,
                                    "interstitial_ads_time",
                                    Calendar.getInstance().timeInMillis
                                )
                            }
                        }, (2 * 1000).toLong())
                    }
                })
            } else {
                loadinDialogAds.value = false
            }

        } else {
            loadinDialogAds.value = false
        }

    } else {
        loadinDialogAds.value = false
    }

}

@Composable
fun BannerAdView(mainActivity: MainActivity) {
    if (checkForInternet(mainActivity)) {
        if(utils.sharedHelper.getString(mainActivity,"adtype") =="1") {
            // An unset mutipleBannerids reads as "", so no banner is shown.
            if (utils.sharedHelper.getString(
                    mainActivity, "mutipleBannerids"
                ).isNotEmpty()
            ) {
                MobileAds.initialize(mainActivity) {}

                val adView = AdView(mainActivity)
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Code to be executed when an ad request fails.
                    }

                    override fun onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }

                    override fun onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                    }

                    override fun onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                    }

                    override fun onAdImpression() {
                        // Code to be executed when an impression is recorded
                        // for an ad.
                    }
                }
                // This stays empty if the lookup below throws, and the view is then given an empty
                // unit id.
                var addUnitId = ""

                // Rotate through the comma-separated banner ids
                try {
                    // adsSize holds the next id to use. With "a,b,c" and a stored index of 2, "c"
                    // is used and the index wraps to 0; an index left past the end of a shortened
                    // list wraps too. Because this runs in the composable body, every
                    // recomposition advances the rotation.
                    var index=utils.sharedHelper.getInt(mainActivity,"adsSize") % utils.sharedHelper.getString(mainActivity,"mutipleBannerids").split(",").size
                    addUnitId =
                        utils.sharedHelper.getString(mainActivity,"mutipleBannerids").split(",").toTypedArray()[index]

                    index++
                    if (utils.sharedHelper.getString(mainActivity,"mutipleBannerids").split(",").toTypedArray().size - 1 >= index) {
                        utils.sharedHelper.putInt(mainActivity,"adsSize",index)
                    } else {
                        utils.sharedHelper.putInt(mainActivity,"adsSize",0)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                val modifier: Modifier = Modifier
                    .fillMaxWidth()
                // The factory runs once per view, so the size, unit id and load request are
                // applied only when the view is first created.
                AndroidView(
                    factory = { context ->
                        adView.apply {
                            setAdSize(AdSize.MEDIUM_RECTANGLE)

                            adUnitId = addUnitId
                            loadAd(AdRequest.Builder().build())
                        }
                    },
                    modifier = modifier
                )
            }
        }
    }
}


@Composable
fun BannerAdViewAdsDialog(mainActivity: MainActivity) {
    if (checkForInternet(mainActivity)) {
        if(utils.sharedHelper.getString(mainActivity,"adtype") =="1") {
            if (utils.sharedHelper.getString(
                    mainActivity, "mutipleBannerids"
                ).isNotEmpty()
            ) {
                MobileAds.initialize(mainActivity) {}

                val adView = AdView(mainActivity)
                adView.adListener = object : AdListener() {
                    // This sets the shared flag so callers can show the dialog only once a banner
                    // has actually loaded.
                    override fun onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        adshow.value = true
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Code to be executed when an ad request fails.
                    }

                    override fun onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }

                    override fun onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                    }

                    override fun onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                    }

                    override fun onAdImpression() {
                        // Code to be executed when an impression is recorded
                        // for an ad.
                    }
                }
                var addUnitId = ""

                // Rotate through the comma-separated banner ids
                var index=utils.sharedHelper.getInt(mainActivity,"adsSize") % utils.sharedHelper.getString(mainActivity,"mutipleBannerids").split(",").size
                addUnitId =
                    utils.sharedHelper.getString(mainActivity,"mutipleBannerids").split(",").toTypedArray()[index]

                index++
                if (utils.sharedHelper.getString(mainActivity,"mutipleBannerids").split(",").toTypedArray().size - 1 >= index) {
                    utils.sharedHelper.putInt(mainActivity,"adsSize",index)
                } else {
                    utils.sharedHelper.putInt(mainActivity,"adsSize",0)
                }


                val modifier: Modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                AndroidView(
                    factory = { context ->
                        adView.apply {
                            setAdSize(AdSize.MEDIUM_RECTANGLE)

                            adUnitId = addUnitId
                            loadAd(AdRequest.Builder().build())
                        }
                    },
                    modifier = modifier
                )
            }
        }
    }
}
