/*
 * Exercises the search screen against the content server. It covers picking a trending word,
 * typing a word with the IME action or the search icon, clearing the field and the not-found text.
 * It also checks that a dead server or an error status ends the spinner. Both cached responses are
 * reset before each launch, so every test fetches from its own server. screenText gives the
 * visible texts in order, and the checks compare against whole lists.
 */
package com.velrovan.akbarbirbalstory

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Search (bottom bar → search): trending words, question_search results, clear, not found. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = startContentServer()
    private val field get() = compose.onNode(hasSetTextAction())
    /**
     * Getters, so each use queries the current tree.
     */
    private val spinners get() = compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate))

    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun start() {
        responce_trending = null // kept by the app for the life of its process
        // Cleared as well, so an earlier test's results cannot show up here.
        responce_search = null
        scenario = launchApp()
        compose.waitForText("Court Tales")
    }

    @After
    fun stop() {
        scenario.close()
        server.stop()
    }

    @Test
    fun trendingWordsAndTypedWordsListTheMatchingStories() {
        compose.tapButtonOf("Search")
        compose.waitForText("Rooster")
        compose.onNodeWithText("Rooster").performClick()
        compose.waitForText("The Rooster's Tax")
        // Only the search bar and the one matching story remain; the trending list is gone.
        assertEquals(listOf("Search", "The Rooster's Tax"), compose.screenText())

        // Emptying the field brings the trending list back.
        field.performTextClearance()
        compose.waitForText("Trending Words")
        field.performTextInput("akbar")
        // The IME action searches just as the search icon does.
        field.performImeAction()
        compose.waitForText("The Honest Mango")
        // The last four texts are the matches, in this order.
        assertEquals(listOf("The Emperor's Shadow", "The Honest Mango", "The Empty Page", "The Sun and the Lamp"),
            compose.screenText().takeLast(4))
    }

    @Test
    fun aWordWithNoMatchShowsNotFoundAndTheClearedFieldShowsNothing() {
        compose.tapButtonOf("Search")
        field.performTextInput("zebra")
        compose.onNodeWithContentDescription("Search icon").performClick()
        compose.waitForText("NO DATA FOUND")

        compose.onNodeWithContentDescription("Clear Icon").performClick()
        // Clear empties the field's editable text.
        assertEquals("", field.fetchSemanticsNode().config[SemanticsProperties.EditableText].text)
        compose.onNodeWithContentDescription("Search icon").performClick()
        // Searching an empty field shows the trending view again: two Search texts, the heading,
        // four words and an empty text. No spinner is left.
        assertEquals(listOf("Search", "Search", "Trending Words", "Shadow", "Mango", "Umbrella", "Rooster", ""),
            compose.screenText())
        spinners.assertCountEquals(0)
    }

    @Test
    fun withTheServerDownNoTrendingWordsShowAndTheSearchStopsWaiting() {
        server.stop()
        compose.tapButtonOf("Search")
        // Gives the failing trending request real time to end, since it does not run on the main
        // looper, before Compose is idled.
        Thread.sleep(500)
        compose.waitForIdle()
        // Only the headings show; no trending word arrived.
        assertEquals(listOf("Search", "Search", "Trending Words", ""), compose.screenText())

        searchMango()
        // After the failed search, only the search bar's text remains.
        assertEquals(listOf("Search"), compose.screenText())
    }

    @Test
    fun aSearchAnsweredWithAnErrorStatusStopsWaiting() {
        val failing = startStatusServer(500)
        compose.tapButtonOf("Search")
        searchMango()
        failing.stop(0)
    }

    /** Searches "mango"; the spinner shows until the failed request ends. */
    private fun searchMango() {
        field.performTextInput("mango")
        compose.onNodeWithContentDescription("Search icon").performClick()
        // Passes only after the spinner is gone, meaning the failed request ended the wait. The
        // limit is 5 s.
        compose.waitUntil(5_000) { spinners.fetchSemanticsNodes().isEmpty() }
    }
}
