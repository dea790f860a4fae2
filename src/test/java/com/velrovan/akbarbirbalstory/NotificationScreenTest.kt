/*
 * Robolectric UI tests for the story screen that MainActivity opens from the daily notification's
 * intent or from equivalent launch extras. storyShown decodes the data URL the web view loaded.
 * looks crops a drawing of the window to a node, so a toggle's redraw can be checked by its
 * pixels. Each test opens the app once first, then stores its stories and launches into the
 * screen. The first test checks that the toggles start from the story's own flags, that changes
 * persist to the DAO, and that share and back work.
 */
package com.velrovan.akbarbirbalstory

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.webkit.WebView
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import com.velrovan.akbarbirbalstory.Database.database
import com.velrovan.akbarbirbalstory.NotificationReceiver.AlarmReceiver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The notification screen, opened from the daily notification. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Takes the first web view that has loaded a URL. The story comes as a data URL, so decoding
     * it yields the story's HTML.
     */
    private fun storyShown(scenario: ActivityScenario<MainActivity>): String {
        var url: String? = null
        scenario.onActivity { a -> url = a.allViews().filterIsInstance<WebView>().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl } }
        return android.net.Uri.decode(url ?: "")
    }

    /** The user has opened the app before (Home stores the theme defaults the screen draws with). */
    private fun openedBefore() = launchApp().use { compose.waitForText("Court Tales") }

    /** The node as drawn on the activity's window. */
    private fun SemanticsNodeInteraction.looks(scenario: ActivityScenario<MainActivity>): Bitmap {
        // The bounds are read outside onActivity, and the crop is taken inside it.
        val at = fetchSemanticsNode().boundsInWindow
        lateinit var image: Bitmap
        scenario.onActivity { a ->
            val view = a.window.decorView
            val all = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(all))
            // Crops the full drawing to the node's bounds, truncated to whole pixels.
            image = Bitmap.createBitmap(all, at.left.toInt(), at.top.toInt(), at.width.toInt(), at.height.toInt())
        }
        return image
    }

    /**
     * The message is shown with an OK button. Waiting until its text is gone keeps the next tap
     * from landing on it.
     */
    private fun closeToast(message: String) {
        compose.waitForText(message)
        compose.onNodeWithText("OK").performClick()
        compose.waitUntil { compose.onAllNodesWithText(message).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theNotificationOpensItsStoryWithItsOwnFavouriteAndReadState() {
        val server = startContentServer()
        openedBefore()
        storeStory("3", "The Empty Page", "2", notified = true) // first of its sub-category: neither favourite nor read
        // Story 4 is already favourite and read, and it is the one the screen is expected to show.
        storeStory("4", "The Sun and the Lamp", "2", favorite = true, read = true)
        // The receiver is fired directly, then the main looper is drained. This must post exactly
        // one notification, whose content intent then starts the activity.
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val scenario = ActivityScenario.launch<MainActivity>(shadowOf(notification.contentIntent).savedIntent)

        // Polled for up to 20 seconds until the body HTML of story 4 has loaded.
        compose.waitUntil(20_000) { storyShown(scenario).contains("The Sun and the Lamp</b></p> <p> <p>The Sun and the Lamp, told.</p>") }
        compose.onNodeWithText(app.getString(R.string.app_name)).assertExists()

        // both toggles start from this story's state: a tap turns each off and redraws it
        val read = compose.onNodeWithContentDescription(app.getString(R.string.mark_as_read))
        // The favourite and share icons carry an empty content description, so they are picked by
        // position: 0 is favourite and 1 is share.
        val favourite = compose.onAllNodesWithContentDescription("")[0]
        val readBefore = read.looks(scenario)
        val favouriteBefore = favourite.looks(scenario)
        read.performClick()
        closeToast(app.getString(R.string.unreadmessage))
        favourite.performClick()
        closeToast("Removed from Favourite")
        // The row is read straight from the DAO to confirm that both taps were stored.
        val story = database.getinstance(app).dao_function_question_page().get_question_id("4").single()
        assertFalse(story.markasread || story.favorite)
        // A changed image shows that each icon was redrawn in its off state.
        assertFalse(read.looks(scenario).sameAs(readBefore))
        assertFalse(favourite.looks(scenario).sameAs(favouriteBefore))

        compose.onAllNodesWithContentDescription("")[1].performClick()
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("The Sun and the Lamp\n\n The Sun and the Lamp, told."))

        // Back from the notification screen leads to Home.
        Espresso.pressBack()
        compose.waitForText("Court Tales")
        server.stop()
    }

    @Test
    fun theTopBarsArrowGoesHome() {
        val server = startContentServer()
        openedBefore()
        storeStory("5", "The Two Umbrellas", "0")
        // The extras mirror what the notification passes, with qid naming story "5".
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("nid", "1").putExtra("qid", "5").putExtra("subcatid", "0")
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        compose.waitUntil(20_000) { storyShown(scenario).contains("The Two Umbrellas, told.") }
        // The top bar's Back arrow leads to Home rather than closing the app.
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitForText("Court Tales")
        server.stop()
    }
}
