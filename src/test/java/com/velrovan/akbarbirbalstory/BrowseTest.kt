/*
 * Walks Home, then a category, its sub-categories and their stories through the running app's
 * navigation. It checks the names shown and the rows stored in Room. Each test starts from
 * freshInstall and a new launch, and the server made with the test instance is stopped after it.
 * Some tests close the activity and restart the server on edited data before relaunching, to act
 * as a later start of the app.
 */
package com.velrovan.akbarbirbalstory

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_subcategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Home → category → sub-categories → stories, through MainActivity's navigation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A var, so tests can swap in a server on edited data; stop() ends whichever one is current.
     */
    private var server = startContentServer()
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun start() {
        // Runs before launch, so Home fetches the categories again instead of reading leftover
        // rows.
        freshInstall()
        scenario = launchApp()
    }

    @After
    fun stop() = server.stop()

    private fun open(vararg names: String) = names.forEach { compose.tap(it) }

    private fun back() = compose.pressBack(scenario)

    /** The names listed on the screen, once [first] shows (the top bar's title follows them). */
    private fun listed(first: String): List<String> {
        compose.waitForText(first)
        // Names come before the top bar's title in layout order, so the list stops at the title;
        // if the title is missing, the whole screen's text is returned.
        return compose.screenText().takeWhile { it != "Akbar Birbal Story" }
    }

    @Test
    fun aCategoryWithSubCategoriesOpensThemAndASubCategoryItsStories() {
        open("Court Tales")
        assertEquals(listOf("Wit at Court", "Tests of the Emperor"), listed("Wit at Court"))
        // After the first visit the sub-categories are stored in Room.
        assertEquals(2, dbviewmodel_subcategory(app).display("1").size)
        open("Wit at Court")
        assertEquals(listOf("The Emperor's Shadow", "The Honest Mango"), listed("The Emperor's Shadow"))
        assertEquals("The Honest Mango", dbviewmodel_question_page(app).get_questionid("2").single().questionName)
    }

    @Test
    fun twoCategoriesInARowWithBackBetweenShowEachItsOwnList() {
        // sub-category 2 and category 2 share an id
        open("Court Tales", "Tests of the Emperor")
        assertEquals(listOf("The Empty Page", "The Sun and the Lamp"), listed("The Empty Page"))
        // Two backs: from the story list to the sub-categories, then to Home.
        back(); back()
        // Village Tales has no sub-categories: its stories open directly
        open("Village Tales")
        assertEquals(listOf("The Two Umbrellas", "The Rooster's Tax"), listed("The Two Umbrellas"))
        back()
        // the second visit reads the sub-categories from Room
        open("Court Tales")
        assertEquals(listOf("Wit at Court", "Tests of the Emperor"), listed("Wit at Court"))
        assertEquals(2, dbviewmodel_subcategory(app).display("1").size)
        open("Wit at Court")
        assertEquals(listOf("The Emperor's Shadow", "The Honest Mango"), listed("The Emperor's Shadow"))
    }

    @Test
    fun newerStoriesOnTheServerAreAppendedToTheirOwnListOnly() {
        open("Court Tales", "Tests of the Emperor")
        listed("The Empty Page")
        // The database is kept here (no freshInstall), so the next start finds the list already
        // stored.
        scenario.close()
        server.stop()
        server = startContentServer { data ->
            data.getAsJsonArray("questions").add(row("question_id" to "8", "category_id" to "1", "sub_category_id" to "2",
                "question_version" to "1", "question_image" to "", "question_name" to "The Third Test",
                "question_short_description" to "", "question_description" to "<p>A third test.</p>"))
        }
        scenario = launchApp()
        // a later start: the stored list shows, and last_fetched_question stores what is newer
        open("Court Tales", "Tests of the Emperor")
        // Waits until the newer story has been stored.
        waitFor { dbviewmodel_question_page(app).get_questionid("8").isNotEmpty() }
        // Going back and opening the list again makes it read the stored rows, now with story 8.
        back()
        open("Tests of the Emperor")
        // Village Tales' stories (category 2) come back newer than story 4 too, but are not this list's
        assertEquals(listOf("The Empty Page", "The Sun and the Lamp", "The Third Test"), listed("The Third Test"))
    }

    @Test
    fun namesWithSlashesAndQuestionMarksOpenTheirOwnPages() {
        scenario.close()
        server.stop()
        // Cleared here so the renamed category and sub-category are fetched, not read from rows
        // with the old names.
        freshInstall()
        server = startContentServer { data ->
            data.getAsJsonArray("categories")[1].asJsonObject.addProperty("category_name", "Village / Town Tales?")
            data.getAsJsonArray("sub_categories")[0].asJsonObject.addProperty("sub_category_name", "Wit at Court: 100% #1 / 2")
        }
        scenario = launchApp()
        // The names hold "/", "?", "%" and "#", which have special meanings inside a route.
        open("Village / Town Tales?")
        assertEquals(listOf("The Two Umbrellas", "The Rooster's Tax"), listed("The Two Umbrellas"))
        back()
        open("Court Tales", "Wit at Court: 100% #1 / 2")
        assertEquals(listOf("The Emperor's Shadow", "The Honest Mango"), listed("The Emperor's Shadow"))
        // the reader's route carries the sub-category's name too
        open("The Honest Mango")
        // Opening a story can bring up the interstitial's break, so it is let pass before the page
        // is read.
        compose.passAdBreak()
        assertTrue(scenario.readerPage().contains("The Honest Mango"))
    }

    @Test
    fun aCategoryThatCannotBeFetchedShowsNoData() {
        compose.waitForText("Court Tales")
        // Stopped after Home has shown, so the categories are listed but the fetch behind a
        // category fails.
        server.stop()
        open("Court Tales")
        compose.waitForText("NO DATA FOUND")
    }
}
