/*
 * Robolectric UI tests of the Home category list, run against a local content server or a failing
 * one. The categories property reads the names straight from Room, so the checks see what the app
 * stored rather than what it drew. Tests cover fetching and appending categories across two
 * launches, recovering from offline, and the Try Again screen. One samples a rendered pixel to
 * check dark mode, and another exercises the exit confirmation on back.
 */
package com.velrovan.akbarbirbalstory

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_category
import com.velrovan.akbarbirbalstory.Screens.cat_update_call
import com.velrovan.akbarbirbalstory.utills.utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Home (CategoryStyle "1"): the category list, its offline and failure screens, and the exit dialog. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The names are read from Room on every access, in display order.
     */
    private val categories get() = dbviewmodel_category(app).display().map { it.categoryName }

    @Before
    fun start() = freshInstall()

    @Test
    fun categoriesAreFetchedOnceAndStoredAndALaterStartAppendsNewOnes() {
        var server = startContentServer()
        launchApp().use {
            compose.waitForText("Village Tales")
            assertEquals(listOf("Court Tales", "Village Tales"), categories)
        }
        server.stop()
        // The second server serves the same data plus a fourth category, added to the categories
        // array by the lambda.
        server = startContentServer { data ->
            data.getAsJsonArray("categories").add(row("app_id" to "1", "category_id" to "4", "category_name" to "Palace Tales",
                "category_description" to "", "category_image" to "", "is_sub_category_avalilable" to "0"))
        }
        // cat_update_call keeps its value between launches in this process. Clearing it lets the
        // second launch fetch categories again.
        cat_update_call = false // a later start is a new process
        launchApp().use { scenario ->
            // the stored two show at once and are not fetched again; the new one is appended to
            // Room and listed when Home shows again
            compose.waitForText("Village Tales")
            // Room is polled until the appended row is written, because the fetch finishes after
            // the stored list is already shown.
            waitFor { categories.size == 3 }
            assertEquals(listOf("Court Tales", "Village Tales", "Palace Tales"), categories)
            // Leaving Home and coming back makes it list categories again, which is when Palace
            // Tales appears.
            compose.tap("Village Tales")
            compose.pressBack(scenario)
            compose.waitForText("Palace Tales")
        }
        server.stop()
    }

    @Test
    fun offlineWithAnEmptyDatabaseAsksToCheckAgainAndLoadsOnceOnline() {
        val server = startContentServer()
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val online = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        // With no active network and an empty database, Home has nothing to show.
        connectivity.setActiveNetworkInfo(null)
        launchApp().use {
            compose.waitForText("Check Again")
            assertTrue(categories.isEmpty())
            connectivity.setActiveNetworkInfo(online)
            compose.tap("Check Again")
            compose.waitForText("Court Tales")
        }
        server.stop()
    }

    @Test
    fun aFailedLoadOffersTryAgainReadableInDarkMode() {
        utils.sharedHelper.putBoolean(app, utils.dark, true)
        // The server is stopped at once, so the app's category load fails and the Try Again screen
        // shows.
        startContentServer().stop()
        launchApp().use { scenario ->
            compose.waitForText("Try Again")
            // The message's window bounds are taken so the pixel 3 px to its left, on the
            // background, can be sampled from a drawing of the whole window.
            val message = compose.onNodeWithText(app.getString(R.string.somethingwentwrong)).fetchSemanticsNode().boundsInWindow
            scenario.onActivity {
                val view = it.window.decorView
                val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(shot))
                // the white message stands on a dark background
                assertEquals(Color.BLACK, shot.getPixel(message.left.toInt() - 3, message.center.y.toInt()))
            }
        }
    }

    @Test
    fun anErrorStatusOffersTryAgain() {
        // Every response carries status 500, which Home must treat as a failed load.
        val server = startStatusServer(500)
        launchApp().use { compose.waitForText("Try Again") }
        server.stop(0)
    }

    @Test
    fun backOnHomeAsksToExitNoStaysYesCloses() {
        val server = startContentServer()
        launchApp().use { scenario ->
            compose.waitForText("Court Tales")
            // The activity is captured so isFinishing can be read outside onActivity.
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            compose.pressBack(scenario)
            compose.waitForText("Are you sure to want to exit ?")
            compose.tap("No")
            // No removes the dialog and leaves the activity running.
            assertTrue(compose.onAllNodesWithText("Are you sure to want to exit ?").fetchSemanticsNodes().isEmpty())
            assertFalse(activity.isFinishing)
            compose.pressBack(scenario)
            compose.tap("Yes")
            // Yes finishes the activity.
            assertTrue(activity.isFinishing)
        }
        server.stop()
    }
}
