/*
 * Opens stories from the "akbar" search results and checks the search reader. It covers the
 * favourite and mark-as-read buttons as stored in the database, paging through the results, the
 * end of the list, and a story that never arrives. @Before launches the app and runs the search,
 * so every test starts on the results screen. @After closes the activity and the server even when
 * a test has already stopped the server.
 */
package com.velrovan.akbarbirbalstory

import android.app.Application
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The search reader (search_page/{qid}/{index}), opened from a search result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchReaderTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = startContentServer()
    /**
     * Bound once. Each flags call reads the database afresh through it.
     */
    private val stories = dbviewmodel_question_page(ApplicationProvider.getApplicationContext<Application>())
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun searchAkbar() {
        // Kept so that @After can close the activity.
        scenario = launchApp()
        compose.waitForText("Court Tales")
        compose.tapButtonOf("Search")
        compose.onNode(hasSetTextAction()).performTextInput("akbar")
        compose.onNodeWithContentDescription("Search icon").performClick()
        compose.waitForText("The Honest Mango")
    }

    @After
    fun stop() {
        scenario.close()
        server.stop()
    }

    private fun open(story: String) {
        compose.onNodeWithText(story).performClick()
        compose.passAdBreak()
    }

    /** The reader's bottom bar: previous, mark as read, favourite, share, next. */
    private fun tap(button: Int) {
        // The index picks one of the five bar buttons, in the order listed above.
        compose.onAllNodes(isSelectable())[button].performClick()
        compose.passAdBreak()
    }

    /**
     * One (favorite, markasread) pair for each stored row with this id. A single-element list also
     * shows the id is stored only once.
     */
    private fun flags(id: String) = stories.get_questionid(id).map { it.favorite to it.markasread }

    @Test
    fun aResultOpensAndItsTogglesAreStoredAndItPagesThroughTheResults() {
        open("The Honest Mango")
        assertTrue(scenario.readerPage().contains("The Honest Mango"))
        tap(2)
        compose.confirm("Added to Favourite")
        // Favourite is stored for story 2, and mark as read is untouched.
        assertEquals(listOf(true to false), flags("2"))
        // A second tap takes the favourite off again.
        tap(2)
        assertEquals(listOf(false to false), flags("2"))
        tap(2)
        compose.confirm("Added to Favourite")
        // Favourite goes on again, then Mark as Read, so both flags end up set together.
        tap(1)
        compose.confirm("Marked as Read")
        assertEquals(listOf(true to true), flags("2"))

        // Next opens the following result, story 3. Its flags start clear, so only mark as read
        // turns on.
        tap(4)
        assertTrue(scenario.readerPage().contains("The Empty Page"))
        tap(1)
        compose.confirm("Marked as Read")
        assertEquals(listOf(false to true), flags("3"))
        // Previous returns to The Honest Mango.
        tap(0)
        assertTrue(scenario.readerPage().contains("The Honest Mango"))
    }

    @Test
    fun theLastResultHasNoNext() {
        open("The Sun and the Lamp")
        tap(4)
        // On the last result, Next only shows a toast. The page does not change.
        assertEquals("End of List", ShadowToast.getTextOfLatestToast())
        assertTrue(scenario.readerPage().contains("The Sun and the Lamp"))
    }

    @Test
    fun withTheServerDownTheResultStopsLoading() {
        server.stop()
        openWithoutAnswer()
    }

    @Test
    fun aResultAnsweredWithAnErrorStatusStopsLoading() {
        // A server that answers with status 500, so the request fails with an error response
        // instead of a refused connection.
        val failing = startStatusServer(500)
        openWithoutAnswer()
        failing.stop(0)
    }

    /** Opens a result whose story does not come: the spinner goes and no page shows. */
    private fun openWithoutAnswer() {
        open("The Honest Mango")
        // Waits up to 5 s of real time until no indeterminate progress indicator is left in the
        // tree.
        compose.waitUntil(5_000) { compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty() }
        // An empty page means the reader never loaded any HTML.
        assertEquals("", scenario.readerPage())
    }
}
