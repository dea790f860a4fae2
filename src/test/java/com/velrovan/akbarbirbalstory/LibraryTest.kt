/*
 * Robolectric UI tests of the Library tabs over stories stored before launch. In each keepStories
 * triple, true marks a favourite, false a read story, and the number sets the order. screenText
 * returns every visible text, and its first three entries are the title and the two tab labels,
 * which is why the later check drops them.
 */
package com.velrovan.akbarbirbalstory

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Library (bottom bar → library): the Favourite and Read List tabs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = startContentServer()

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

    @Test
    fun eachTabListsItsStoriesNewestFirst() {
        keepStories(Triple("Older favourite", 1000, true), Triple("Newer favourite", 2000, true),
            Triple("Older read", 3000, false), Triple("Newer read", 4000, false))
        openLibrary()
        compose.waitForText("Newer favourite")
        // Favourites show the newer (2000) before the older (1000), and read stories stay off this
        // tab.
        assertEquals(listOf("Library", "Favourite", "Read List ", "Newer favourite", "Older favourite"), compose.screenText())
        compose.onNodeWithText("Read List ").performClick()
        compose.waitForText("Newer read")
        // The Read List tab orders its stories the same way, newest first.
        assertEquals(listOf("Newer read", "Older read"), compose.screenText().drop(3))
    }

    @Test
    fun emptyTabsShowTheirMessages() {
        // Keeping no stories leaves both tabs empty, so each shows its own message.
        keepStories()
        openLibrary()
        compose.waitForText("No items in Favorites")
        compose.onNodeWithText("Read List ").performClick()
        compose.waitForText("No items in Read list")
    }
}
