/*
 * Holds app-wide shared state in one companion object: cached category and question responses,
 * drawable ids for empty and error screens, string keys for stored settings and ad ids, and
 * mutable layout sizes that screens read. It also derives values from the device: screen size in
 * pixels, a tablet check based on density-independent size, and a stable id built from ANDROID_ID.
 * Every field is a plain property on a single shared object, so a value assigned by one caller is
 * what every later reader sees.
 */
package com.velrovan.akbarbirbalstory.utills

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.net.Uri
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.ValueCallback

import androidx.compose.foundation.interaction.MutableInteractionSource

import com.velrovan.akbarbirbalstory.DataClass.Category.update_category
import com.velrovan.akbarbirbalstory.DataClass.NewCategory.categories
import com.velrovan.akbarbirbalstory.DataClass.NewQuestionV2.NewQuestionV2
import com.velrovan.akbarbirbalstory.DataClass.Newquestion.questions
import com.velrovan.akbarbirbalstory.R

import java.nio.charset.Charset
import java.util.UUID

import kotlin.math.roundToInt

class utils {
    companion object{
        /**
         * Both cached responses start null and stay null until some caller assigns them, so
         * readers must handle the null case.
         */
        var update_responce_cat: update_category? = null
        var resonce: categories? = null

        /**
         * Ends with "id=", so a package name must be appended to form a full store link.
         */
        const val APP_URL = "https://play.google.com/store/apps/details?id="

        val appIcon = R.drawable.applogo
        val design15mainImage = R.drawable.story
        /**
         * Uses the same drawable as noDataFound, so the error and empty-result screens show the
         * same image.
         */
        val somethingwentwrong = R.drawable.search_not_found
        val NoFavoriteIcon = R.drawable.nobookmark
        val Nomaekadread = R.drawable.nomarklist
        val noDataFound = R.drawable.search_not_found
        val noInternet = R.drawable.nointernet

        /**
         * Declared with a getter, so the width is read from the system display metrics on each
         * access rather than once when the class loads.
         */
        val screenWidth get() = Resources.getSystem().getDisplayMetrics().widthPixels

        val screenHeight get() = Resources.getSystem().getDisplayMetrics().heightPixels

        var group_id: Int = 1

        var openAdsTime: Int = 1

        var interstitialAdsTime: Int = 1

        const val adsnavtiveSize = "adsnavtiveSize"

        const val adsSize = "adsSize"

        var ScreenBackCondition: String = "SplashScreen"

        val interactionSource = MutableInteractionSource()

        /**
         * Created once with the companion object, so all callers share this single instance.
         */
        var sharedHelper = SharedHelper()

        var dark: String = "dark"

        var TOP_THEME: String = "top"

        var BOTTOM_THEME: String = "bottom"
        var fontsize = "size"
        /**
         * Holds the same text as webview_font, so both names point to one stored key.
         */
        var fontchange = "font"
        var slidercol = "slidercol"
        var sliderrow = "sliderrow"

        var CONTENT_THEME: String = "content"
        var favorite: String = ""
        var blackcolor: String = "black"
        var theme: String = "them"

        var search: String = "search"
        var search_responce: String = "serach_responce"
        var trending_keyword: Int = 15

        var font_select_icon: String = "icon"

        var theme_select_icon: String = "icons"

        var webview_font: String = "font"

        var introscreen: String = "introscreen"

        var DAILY_NOTIFICATION: String = "notification"
        var time: String = "time"

        val KEY_UPLOAD_IMAGE = 100

        var inimit: String = "inimit"

        var inihour: String = "inihour"

        var navigationicon: String = "home"
        var favmark: String = "2"
        var searchprogress = false

        var notification_on_off: String = "notification_on_off"

        /**
         * Reports a tablet when the display's shorter side is over 480 dp and its longer side is
         * over 640 dp. Example: 1200×1920 px at 320 dpi gives 600×960 dp, so it is a tablet;
         * 1080×2340 px at 440 dpi gives a shorter side of 393 dp, so it is a phone.
         */
        fun isTabDevice(context: Context): Boolean {
            var isTablet = false
            val display = Point()
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val defaultDisplay = wm.defaultDisplay
            // Uses the real size, which includes areas drawn over by system bars, so the result
            // does not depend on bar visibility.
            defaultDisplay.getRealSize(display)
            val widthDp = pxToDp(wm, display.x)
            val heightDp = pxToDp(wm, display.y)
            var width = widthDp
            var height = heightDp

            // Puts the shorter side in width, so the same device gets the same answer in portrait
            // and landscape.
            if (widthDp > heightDp) {
                width = heightDp
                height = widthDp
            } else {
                width = widthDp
                height = heightDp
            }
            // Both limits are strict: a short side of exactly 480 dp counts as a phone.
            if (width > 480 && height > 640) {
                //logic for tablet

                isTablet = true
            } else {
                // logic for phone
                isTablet = false
            }
            return isTablet
        }

        /**
         * Converts pixels to dp as px / densityDpi × 160, rounded to the nearest integer. For
         * example, 1080 px at 480 dpi gives 360 dp. The density comes from the real metrics of the
         * default display.
         */
        fun pxToDp(wm: WindowManager, px: Int): Int {
            val dm = DisplayMetrics()

            wm.defaultDisplay.getRealMetrics(dm)

            return (px.toFloat() / dm.densityDpi * 160).roundToInt()
        }

        @SuppressLint("HardwareIds")
        fun GetDevice_UDID(context: Context?): String {
            // The declared type is non-null, so a null result from the settings lookup throws here
            // instead of being returned.
            val encodeValue: String = Settings.Secure.getString(
                context?.getContentResolver(),
                Settings.Secure.ANDROID_ID
            )
            // nameUUIDFromBytes builds a name-based (MD5) UUID, so the same ANDROID_ID always
            // yields the same UUID string.
            return UUID.nameUUIDFromBytes(encodeValue.toByteArray(Charset.forName("utf8")))
                .toString()
        }


        /**
         * Layout sizes from here down are mutable values with defaults. Nothing in this file
         * changes them, so they keep these values unless a caller assigns new ones.
         */
        var iconsize_bottombar: Int = 50

        var iconsize: Int = 25

        var home_bottom_padding: Int = 40

        var home_heading: Int = 25

        var card_text_size: Int = 18

        var setting_iconsize: Int = 20

        var setting_fontsize: Int = 20

        var setting_iconsize2: Int = 20

        var setting_arrowicon: Int = 30

        var rateus_cardsize: Int = 280

        var rateus_content: Int = 15

        var home_cardimagesize: Int = 175

        var home_cardcount: Int = 2

        var themetick_iconsize: Int = 65

        var questionpage_markfavicon: Int = 22

        var bottombar_icontext: Int = 10

        var fontselect_cardsize: Int = 250

        var reset_fontsize: Int = 15

        var reset_fontsize2: Int = 13

        var home_bottom_icon: Int = 25

        var home_fontsize: Int = 16

        var dropdown_offset: Int = 250

        var styleselect_font: Int = 12

        var style3icon: Int = 45

        var style4icon: Int = 60

        var style6_cardheight: Int = 70
        var style6_cardhwidth: Int = 220
        var style6_icon: Int = 89

        var style8_font: Int = 17

        var style9_img: Int = 55

        var style10_icon: Int = 100

        var style11_icon: Int = 110
        var style11_height: Int = 150
        var style11_with: Int = 170
        var style11_padding: Int = 80


        var size45to55: Int = 45

        var size65to90: Int = 65

        var size70to95: Int = 70
        var size70to80: Int = 70

        var size300to500: Int = 300

        var themecardcount: Int = 2

        var size15to17: Int = 15
        var size12to15: Int = 12
        var size200to250: Int = 200

        var size50to65: Int = 50
        var size15to25: Int = 15
        var size40to70: Int = 40


        var size215to315: Int = 215
        var size220to320: Int = 220
        var size110to280: Int = 110
        var size10to100: Int = 50


        var size240to340: Int = 240
        var size250to350: Int = 250


        var size30to50: Int = 30

        var size150to250: Int = 150
        var size90to150: Int = 90
        var size150to180: Int = 150


        var size125to180: Int = 125


        var size300to400: Int = 300

        var size50to60: Int = 50


        var size160to330: Int = 160
        var size200to400: Int = 200


        var size90to110: Int = 90
        var size20to25: Int = 20
        var size13to23: Int = 15
        var size20to40: Int = 20
        var size10to30: Int = 10

        var placeholderImage: Int= R.drawable.placeholderquestion


        /**
         * Starts null. It can hold a callback that receives an array of Uris.
         */
        var mFilePathCallback: ValueCallback<Array<Uri>>? = null

        /**
         * These are key names used to look up ad ids and ad timing values. They are not the ids
         * themselves.
         */
        const val InterstitialAdid = "IntersitialAd"

        const val BannerAdid = "Bannerid"

        const val OpenAdid = "OpenAdis"

        const val mutiplenativeadid = "mutiplenativeadids"

        const val mutipleInterstitialAdid = "mutipleInterstitialAdids"

        const val mutipleBannerId = "mutipleBannerids"

        const val mutipleRewardedAdid = "mutipleRewardedAdids"
        const val RewardedAdid = "RewardAdid"

        const val interstitial_ads_time = "interstitial_ads_time"

        const val openAds_ads_time = "openAds_ads_time"

        const val nativeadid = "nativeadid"

        const val AdsType = "adtype"

        /**
         * Like the category caches, these two response holders stay null until assigned.
         */
        var responce_question :questions? = null

        var responce_answer : NewQuestionV2? = null

    }
}
