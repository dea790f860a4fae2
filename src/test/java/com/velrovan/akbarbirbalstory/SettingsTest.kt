/*
 * Walks the Settings screen through the app's NavHostController. Each entry must reach its own
 * route, and back must return to "setting". The dark-mode and daily-notification switches must
 * store the values the status bar and AlarmReceiver act on. A separate check calls the
 * CategoryStyle 15 menu handlers directly and expects the same routes. The window is set tall in
 * @Config for all three tests.
 */
package com.velrovan.akbarbirbalstory

import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.velrovan.akbarbirbalstory.NotificationReceiver.AlarmReceiver
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.CategoryDesign15MenuAction
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.CategoryDesign15MenuItemClick
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.CategoryDesign15SettingNavigation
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

/** Settings (bottom bar → setting) and the screens it and CategoryStyle 15's menu open. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h914dp")
class SettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun eachEntryOpensItsScreenAndBackReturnsToSettings() {
        val server = startContentServer()
        // Gives the device id a fixed value before launch.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val scenario = launchApp()
        compose.openSettings()
        lateinit var nav: androidx.navigation.NavHostController
        // Taken from the running activity, so routes can be checked directly instead of through
        // screen text.
        scenario.onActivity { nav = appNavController(it) }
        assertEquals("setting", nav.currentDestination?.route)
        val entries = listOf("Font" to "font", "Theme" to "theme", "Reset" to "reset", "About us" to "aboutus",
            "Feedback" to "feedback", "Privacy policy" to "privacypolicy")
        for ((label, route) in entries) {
            // The settings list is composed lazily, so an entry below the fold has to be scrolled
            // into view before it exists as a node.
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(label))
            compose.onNodeWithText(label).performClick()
            compose.waitUntil(5_000) { nav.currentDestination?.route == route }
            // System back through the activity's dispatcher must pop to settings rather than leave
            // the app.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitUntil(5_000) { nav.currentDestination?.route == "setting" }
        }
        server.stop()
    }

    @Test
    fun darkModeAndDailyNotificationSwitchesStoreWhatTheAppReads() {
        val server = startContentServer()
        val scenario = launchApp()
        compose.openSettings()
        // Scrolling down puts both switches into the tree: index 0 is dark mode and index 1 is
        // daily notification.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Daily notification"))
        val switches = compose.onAllNodes(isToggleable())
        switches[0].performClick()
        compose.waitForIdle()
        assertTrue(utils.sharedHelper.getBoolean(app, utils.dark))
        // Dark mode paints the status bar black. Turning it off restores the default top colour,
        // #2462AA.
        scenario.onActivity { assertEquals(android.graphics.Color.BLACK, it.window.statusBarColor) }
        switches[0].performClick()
        compose.waitForIdle()
        scenario.onActivity { assertEquals(android.graphics.Color.parseColor("#2462AA"), it.window.statusBarColor) }

        // Off: the daily alarm posts nothing; on again: it posts the story of the day.
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        switches[1].performClick()
        compose.waitForIdle()
        // Turning daily notification off stores true in notification_on_off.
        assertTrue(utils.sharedHelper.getBoolean(app, utils.notification_on_off))
        // Runs the receiver on this thread with an empty intent. With the flag set, nothing is
        // posted.
        AlarmReceiver().onReceive(app, Intent())
        assertEquals(0, notifications.size())
        switches[1].performClick()
        compose.waitForIdle()
        AlarmReceiver().onReceive(app, Intent())
        // Switched back on, the same call posts exactly one notification.
        assertEquals(1, notifications.size())
        server.stop()
    }

    @Test
    fun categoryStyle15MenuOpensTheSameRoutes() {
        val server = startContentServer()
        val scenario = launchApp()
        compose.waitForText("Court Tales")
        // Flag that menu action 1 must set to true.
        val rateUs = mutableStateOf(false)
        scenario.onActivity { activity ->
            val nav = appNavController(activity)
            // Each CategoryDesign15 helper returns a click handler, and calling it must land on
            // the paired route.
            val clicks = listOf(
                CategoryDesign15SettingNavigation(nav) to "setting",
                CategoryDesign15MenuItemClick(0, nav) to "library",
                CategoryDesign15MenuItemClick(2, nav) to "theme",
                CategoryDesign15MenuItemClick(3, nav) to "font",
                CategoryDesign15MenuAction(0, nav, rateUs, activity) to "aboutus",
                CategoryDesign15MenuAction(2, nav, rateUs, activity) to "reset")
            for ((click, route) in clicks) {
                // NavController navigation is synchronous on the main thread, so the destination
                // has already changed when the next assert runs.
                click()
                assertEquals(route, nav.currentDestination?.route)
            }
            CategoryDesign15MenuAction(1, nav, rateUs, activity)()
            assertTrue(rateUs.value)
            CategoryDesign15MenuAction(3, nav, rateUs, activity)()
            // Action 3 starts an activity whose data is the moreAppsUrl string.
            assertEquals(activity.getString(R.string.moreAppsUrl), shadowOf(activity).nextStartedActivity.dataString)
        }
        // The last navigation went to reset, so its screen must render.
        compose.waitForText("Reset All")
        server.stop()
    }
}
