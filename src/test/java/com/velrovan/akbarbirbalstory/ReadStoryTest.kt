/*
 * Drives the story reader through the real UI against a local content server. A story is opened
 * from Village Tales, the HTML given to its WebView is read back, and the favourite, mark-as-read,
 * share and paging buttons are checked. Each test starts from freshInstall with a server that
 * lasts the whole test, and one test swaps that server for one serving changed data. settle
 * advances Robolectric's main looper by hand, so timed UI such as the loading dialog closes
 * without real waiting.
 */
package com.velrovan.akbarbirbalstory

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.utills.utils
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The reader (page3, DescriptionStyle "1"), opened from Village Tales' story list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadStoryTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each read builds a fresh view model over the app's database and sees the latest
     * rows.
     */
    private val stories get() = dbviewmodel_question_page(app)
    /**
     * Started when JUnit creates the instance, once per test method, so each test gets its own
     * server. It is a var so that a test can replace it and stop still shuts down the current one.
     */
    private var server = startContentServer()

    @Before
    fun start() = freshInstall()

    @After
    fun stop() = server.stop()

    /** Home → Village Tales → the story; the interstitial's loading dialog closes 2 s later. */
    private fun read(story: String): ActivityScenario<MainActivity> {
        val scenario = launchApp()
        compose.tap("Village Tales")
        compose.tap(story)
        settle()
        return scenario
    }

    private fun settle() {
        // Three seconds of looper time cover the 2 s delay before the loading dialog closes.
        // Compose is then left to settle on top of that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        compose.waitForIdle()
    }

    private fun tapIcon(description: String) {
        compose.onNodeWithContentDescription(description).performClick()
        settle()
    }

    /** The HTML the reader's WebView was last given. */
    private fun ActivityScenario<MainActivity>.page(): String {
        // Searches the view tree depth-first for the first WebView. It returns null only when none
        // is attached, which the !! below turns into a failure.
        fun find(v: View): WebView? = v as? WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var url = ""
        onActivity { url = shadowOf(find(it.window.decorView)!!).lastLoadedUrl }
        // The HTML arrives percent-encoded after the first comma of the URL. Decoding turns
        // ",%3Cb%3E Hi%3C%2Fb%3E" into "<b> Hi</b>". With no comma, the whole string is decoded.
        return Uri.decode(url.substringAfter(","))
    }

    @Test
    fun aStoryShowsWithTheReadingSettingsAndPreviousNextStopAtTheListsEnds() {
        utils.sharedHelper.putBoolean(app, utils.dark, true)
        utils.sharedHelper.putString(app, utils.webview_font, "Courier New")
        utils.sharedHelper.putInt(app, utils.fontsize, 22)
        utils.sharedHelper.putInt(app, utils.slidercol, 30)
        utils.sharedHelper.putInt(app, utils.sliderrow, 2)
        // Each stored setting appears in the inline style. Dark gives a Black background and White
        // text, fontsize 22 gives font-size:22px, slidercol 30 gives line-height:30px and
        // sliderrow 2 gives letter-spacing:2px.
        val scenario = read("The Two Umbrellas")
        val page = scenario.page()
        assertTrue(page, page.contains("background-color:Black;font-family:Courier New;color:White;" +
            "line-height:30px;font-size:22px;letter-spacing:2px;"))
        assertTrue(page, page.contains("<b> The Two Umbrellas</b>") && page.contains("patched it with blue cloth"))
        // This is the first story in the list, so its previous button is shown disabled.
        compose.onNodeWithContentDescription("disable left arrow").assertIsNotEnabled()

        // Next opens The Rooster's Tax, the last story in the list.
        tapIcon("right arrow")
        assertTrue(scenario.page().contains("<b> The Rooster's Tax</b>"))
        // the last story: Next is off
        compose.onNodeWithContentDescription("left disabled arrow").assertIsNotEnabled()
        // Previous leads back to the first story.
        tapIcon("enabled left arrow")
        assertTrue(scenario.page().contains("<b> The Two Umbrellas</b>"))
    }

    @Test
    fun favouriteAndMarkAsReadToggleAndAreStoredAndShareSendsTheStory() {
        read("The Two Umbrellas")
        // the bar's Mark as Read, Favourite and Share buttons carry an empty description, in this order
        fun bar(i: Int) { compose.onAllNodesWithContentDescription("")[i].performClick(); settle() }
        bar(1)
        compose.tap("OK") // "Added to Favourite"
        assertTrue(stories.getFavoriteStatus("5"))
        // The second tap removes the favourite with no dialog, only a toast of R.string.favorite.
        bar(1)
        assertFalse(stories.getFavoriteStatus("5"))
        assertEquals(app.getString(R.string.favorite), ShadowToast.getTextOfLatestToast())
        bar(0)
        compose.tap("OK") // "Marked as Read"
        assertTrue(stories.getMarkasReadStatus("5"))
        bar(0)
        assertFalse(stories.getMarkasReadStatus("5"))

        // Share goes through a chooser that wraps an ACTION_SEND. Its text is the title, a blank
        // line, then the story body.
        bar(2)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("The Two Umbrellas\n\n Two men came out of the rain"))
    }

    @Test
    fun aNewerVersionOnTheServerRewritesTheStoredStory() {
        // The first visit stores the list, and use closes the activity before the server is
        // swapped.
        launchApp().use { compose.tap("Village Tales"); compose.waitForText("The Two Umbrellas") }
        server.stop()
        // The new server sends the same data, except that the fifth question, read below as id 5,
        // is raised to version 2 and renamed.
        server = startContentServer { data ->
            data.getAsJsonArray("questions")[4].asJsonObject.apply {
                addProperty("question_version", "2")
                addProperty("question_name", "The Two Umbrellas, Retold")
                addProperty("question_description", "<p>Retold.</p>")
            }
        }
        read("The Two Umbrellas")
        // Polled, because the stored row is rewritten only after the newer version arrives, which
        // can be after the reader has opened.
        waitFor { stories.get_questionid("5").single().questionName == "The Two Umbrellas, Retold" }
        assertEquals("<p>Retold.</p>", stories.get_questionid("5").single().questionDescription)
    }
}
