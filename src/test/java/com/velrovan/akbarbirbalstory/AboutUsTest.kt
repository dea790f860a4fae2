/*
 * Drives the About us page on a 411×914 dp screen and checks the intents its buttons start and
 * where they navigate. Each test starts the content server, launches the app from its launcher
 * intent and opens the settings entry. It then clicks buttons and reads the started activities
 * from the application's shadow, in the order they were started. The server is stopped at the end
 * of each test.
 */
package com.velrovan.akbarbirbalstory

import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.velrovan.akbarbirbalstory.utills.utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** About us (settings → About us): Feedback, Share App, Rate Us (the rate-us dialog) and More Apps. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h914dp")
class AboutUsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theFourButtonsShareRateAndOpenTheOtherApps() {
        val server = startContentServer()
        val scenario = launchApp()
        compose.openSettings("About us")
        // The shadow keeps a queue of started activities, and each nextStartedActivity takes the
        // oldest one, so the checks below must follow the order of the clicks.
        val started = shadowOf(app)

        compose.onNodeWithText("Share App").performClick()
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent is wrapped in a chooser, so the real intent is read back from the
        // chooser's EXTRA_INTENT.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The expected text is the string resource, one space, then APP_URL with the package name
        // appended directly.
        assertEquals(app.getString(R.string.shareappcontent) + " " + utils.APP_URL + app.packageName, share.getStringExtra(Intent.EXTRA_TEXT))

        compose.onNodeWithText("More Apps").performClick()
        assertEquals(app.getString(R.string.moreAppsUrl), started.nextStartedActivity.dataString)

        compose.onNodeWithText("Rate Us").performClick()
        // Submit stays disabled until a star is chosen.
        compose.onNodeWithText("Submit").assertIsNotEnabled()
        // A five-star rating leads to the store page, which the next started activity shows.
        compose.onNodeWithContentDescription("star 5").performClick()
        compose.onNodeWithText("Submit").performClick()
        val store = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(utils.APP_URL + app.packageName, store.dataString)
        compose.waitForIdle()
        // Once the rating is submitted the dialog closes, so no node with the text Submit is left.
        assertTrue(compose.onAllNodes(androidx.compose.ui.test.hasText("Submit")).fetchSemanticsNodes().isEmpty())
        server.stop()
    }

    @Test
    fun feedbackAndALowRatingOpenTheFeedbackPage() {
        val server = startContentServer()
        // Set before launchApp, so the value is already in the secure settings when the activity
        // starts.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val scenario = launchApp()
        compose.openSettings("About us")
        lateinit var nav: androidx.navigation.NavHostController
        // onActivity runs on the main thread; the controller is copied out through the lateinit
        // var.
        scenario.onActivity { nav = appNavController(it) }

        compose.onNodeWithText("Feedback").performClick()
        // Polls the composition for up to 5 s until the navigation controller reaches the route
        // "feedback".
        compose.waitUntil(5_000) { nav.currentDestination?.route == "feedback" }
        // Back through the dispatcher returns to About us; waiting for "Rate Us" confirms the page
        // is shown again.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("Rate Us")

        compose.onNodeWithText("Rate Us").performClick()
        // Three stars, below five, sends the user to the feedback route instead of the store.
        compose.onNodeWithContentDescription("star 3").performClick()
        compose.onNodeWithText("Submit").performClick()
        compose.waitUntil(5_000) { nav.currentDestination?.route == "feedback" }
        // The low rating starts no activity, so the shadow's queue is empty and returns null.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        server.stop()
    }
}
