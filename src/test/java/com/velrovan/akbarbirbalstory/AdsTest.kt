/*
 * Checks the ad settings the app stores from the content server and how they drive the banner,
 * interstitial and app-open ads. The static shownForTests counters are reset before each test and
 * read after navigating. Banners are found by walking the activity's view tree for AdView and
 * reading their unit ids. Tests change shared preferences such as adsSize or interstitial_ads_time
 * before opening a story to steer the banner rotation and the interstitial interval. One test
 * serves edited data to turn ads off.
 */
package com.velrovan.akbarbirbalstory

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.velrovan.akbarbirbalstory.utills.OpenAds
import com.velrovan.akbarbirbalstory.utills.utils
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The ads config from the content server, and the banner, interstitial and app-open ads it drives. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun noAdShownYet() {
        InterstitialAd.shownForTests = 0
        AppOpenAd.shownForTests = 0
    }

    private fun banners(scenario: ActivityScenario<MainActivity>): List<String?> {
        // onActivity runs the lookup on the main thread, and the ids are copied out through this
        // var.
        var ids = listOf<String?>()
        scenario.onActivity { a -> ids = a.allViews().filterIsInstance<AdView>().map { it.adUnitId } }
        return ids
    }

    /** Opens a Village Tales story from Home, waiting out the interstitial's two seconds. */
    private fun openVillageStory(name: String) {
        compose.onNodeWithText(name).performClick()
        compose.waitForText("Mark as Read")
        // Advances the paused main looper by 3 s, past the interstitial's 2 s break, so the dialog
        // is gone before banners are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        compose.waitForIdle()
    }

    private fun openVillageTales(): ActivityScenario<MainActivity> {
        val scenario = launchApp()
        compose.waitForText("Court Tales")
        compose.onNodeWithText("Village Tales").performClick()
        compose.waitForText("The Two Umbrellas")
        return scenario
    }

    /**
     * Starts false in each test instance; the listener sets it when the app-open flow reports it
     * is done.
     */
    private var listenerRan = false
    private val listener = object : OpenAds.OnShowAdCompleteListener {
        override fun onShowAdComplete() { listenerRan = true }
    }

    @Test
    fun theServersAdsConfigIsStoredAndDrivesEachAd() {
        val server = startContentServer()
        val scenario = openVillageTales()
        // Keys and expected values are paired by position, e.g. "adtype" holds "1" and
        // "mutipleBannerids" holds the comma-separated list of two banner ids.
        val keys = listOf("adtype", "Bannerid", "IntersitialAd", "OpenAdis", "mutipleBannerids", "RewardAdid", "nativeadid")
        assertEquals(listOf("1", "test-banner-1", "test-interstitial-1", "test-app-open-1", "test-banner-1,test-banner-2", "test-rewarded-1", "test-native-1"),
            keys.map { utils.sharedHelper.getString(app, it) })

        // the banner rotates through the ids; the interstitial shows on the first story only
        openVillageStory("The Two Umbrellas")
        assertEquals(listOf("test-banner-1"), banners(scenario))
        Espresso.pressBack()
        openVillageStory("The Rooster's Tax")
        // The second story takes the next id in the two-id list.
        assertEquals(listOf("test-banner-2"), banners(scenario))
        // One interstitial after two stories: the second story did not show another.
        assertEquals(1, InterstitialAd.shownForTests)

        // the next start shows the app-open ad; showAdIfAvailable's listener hears when it is over
        scenario.close()
        // Read before the relaunch, so the check below counts only the ad shown on this start.
        val shown = AppOpenAd.shownForTests
        val again = launchApp()
        compose.waitForText("Court Tales")
        assertEquals(shown + 1, AppOpenAd.shownForTests)
        again.onActivity { (it.application as OpenAds).showAdIfAvailable(it, listener) }
        // Runs callbacks posted to the main looper before listenerRan is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(listenerRan)
        server.stop()
    }

    @Test
    fun aBannerIndexLeftPastAShortenedIdListStartsTheRotationAgain() {
        val server = startContentServer()
        val scenario = openVillageTales()
        // An index of 5 against a list of two ids; the assertion below shows the banner then used
        // is test-banner-2.
        utils.sharedHelper.putInt(app, "adsSize", 5) // the list held more ids before
        openVillageStory("The Two Umbrellas")
        assertEquals(listOf("test-banner-2"), banners(scenario))
        // the favourite's dialog shows a banner too
        utils.sharedHelper.putInt(app, "adsSize", 5)
        // Taps the second node whose content description is empty; the wait for "Added to
        // Favourite" shows it is the favourite button.
        compose.onAllNodesWithContentDescription("")[1].performClick()
        compose.waitForText("Added to Favourite")
        server.stop()
    }

    @Test
    fun theInterstitialWaitsForItsInterval() {
        val server = startContentServer()
        openVillageTales()
        // The last interstitial is set 30 s in the past, which is still within the interval, so
        // none is shown.
        utils.sharedHelper.putLong(app, utils.interstitial_ads_time, System.currentTimeMillis() - 30_000)
        openVillageStory("The Two Umbrellas")
        assertEquals(0, InterstitialAd.shownForTests)

        Espresso.pressBack()
        // 2 × 60 × 60_000 = 7,200,000 ms plus 10,000 ms sets the last show just over two hours
        // ago, so the interstitial shows again.
        utils.sharedHelper.putLong(app, utils.interstitial_ads_time, System.currentTimeMillis() - 2 * 60 * 60_000 - 10_000)
        openVillageStory("The Two Umbrellas")
        assertEquals(1, InterstitialAd.shownForTests)
        server.stop()
    }

    @Test
    fun withAnotherAdTypeNoAdRuns() {
        val data = File.createTempFile("no-ads", ".json")
        // Only a temp copy is changed, switching ad_app_type from "1" to "0"; the sample file on
        // disk stays as it is.
        data.writeText(File("stubs/server/sample-data.json").readText().replace("\"ad_app_type\": \"1\"", "\"ad_app_type\": \"0\""))
        // Port 0 binds a free port, and the property is set from the URL the server reports.
        val server = ContentServer.start(data.toPath(), 0)
        System.setProperty("content.server.url", server.url())
        val scenario = openVillageTales()
        assertEquals("0", utils.sharedHelper.getString(app, "adtype"))
        openVillageStory("The Two Umbrellas")
        assertEquals(listOf<String?>(), banners(scenario))
        assertEquals(0, InterstitialAd.shownForTests)

        scenario.onActivity { (it.application as OpenAds).showAdIfAvailable(it, listener) }
        // The listener still runs when no app-open ad is shown, so a caller waiting on it can
        // carry on.
        assertTrue(listenerRan)
        assertEquals(0, AppOpenAd.shownForTests)
        server.stop()
    }
}
