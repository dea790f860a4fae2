/*
 * Robolectric UI tests for the reader opened from a Library tab, which pages through that tab's
 * own list starting at the tapped story. Each test stores stories first, then launches the app,
 * opens Library, taps a story and passes the ad break shown before the reader. Favourite and Mark
 * as Read in the reader write through to the story rows, checked through the question-page view
 * model.
 */
package com.velrovan.akbarbirbalstory

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso.pressBack
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The favourites / read-list reader (markasread_list/{index}), opened from a library tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryReaderTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which stop()
     * shuts down.
     */
    private val server = startContentServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val stories = dbviewmodel_question_page(app)
    /**
     * openLibrary sets this, and stop() relies on every test having called it.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun stop() {
        scenario.close()
        server.stop()
    }

    private fun openLibrary() {
        scenario = launchApp()
        compose.waitForText("Court Tales")
        compose.tapButtonOf("Library")
    }

    private fun open(tab: String, story: String) {
        compose.onNodeWithText(tab).performClick()
        compose.waitForText(story)
        compose.onNodeWithText(story).performClick()
        // The ad break is passed before the reader, so the reader checks that follow see the story
        // page.
        compose.passAdBreak()
    }

    @Test
    fun aFavouriteOpensAtItsIndexAndPagesTogglesAndShares() {
        keepStories(Triple("First kept", 1000, true), Triple("Second kept", 2000, true), Triple("Third kept", 3000, true))
        openLibrary()
        // Favourites list newest first as Third, Second, First. Tapping Second opens at that
        // index, so Next moves to First.
        open("Favourite", "Second kept")
        assertTrue(scenario.readerPage().contains("Second kept"))
        compose.tapButtonOf("Next")
        assertTrue(scenario.readerPage().contains("First kept"))
        compose.tapButtonOf("Previous")
        assertTrue(scenario.readerPage().contains("Second kept"))

        compose.tapButtonOf("Favourite")
        // Second kept was stored second and has id "2". Tapping Favourite cleared its flag.
        assertFalse(stories.getFavoriteStatus("2"))
        compose.tapButtonOf("Mark as Read")
        compose.confirm("Marked as Read")
        assertTrue(stories.getMarkasReadStatus("2"))

        compose.tapButtonOf("Share")
        val chooser = shadowOf(app).nextStartedActivity
        // Share starts a chooser whose wrapped intent carries the text, which begins with the
        // story name.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Second kept"))

        pressBack()
        compose.waitForText("Third kept")
        // Second kept is no longer a favourite, so it drops out of the list. drop(3) skips the
        // title and the two tab labels.
        assertEquals(listOf("Third kept", "First kept"), compose.screenText().drop(3))
    }

    @Test
    fun eachLibraryTabOpensTheReaderOnItsOwnList() {
        keepStories(Triple("A favourite", 1000, true), Triple("A read story", 2000, false))
        openLibrary()
        open("Read List ", "A read story")
        assertTrue(scenario.readerPage().contains("A read story"))
        compose.tapButtonOf("Next")
        // The read list holds one story, so Next stays on it.
        assertTrue("the read list has one story", scenario.readerPage().contains("A read story"))

        pressBack()
        open("Favourite", "A favourite")
        assertTrue(scenario.readerPage().contains("A favourite"))
    }
}
