/*
 * Calls the story-list and story-update API classes directly and checks the Room rows they write
 * through dbviewmodel_question_page. Compose state flags report how each fetch ended: nodatafound,
 * progress and wrong. The replies arrive on other threads, so every check polls with waitFor,
 * which also idles the main looper. The server starts when the test instance is built and stops
 * after each test.
 */
package com.velrovan.akbarbirbalstory

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.velrovan.akbarbirbalstory.API.viewmodel_question
import com.velrovan.akbarbirbalstory.API.viewmodel_questiobycatid
import com.velrovan.akbarbirbalstory.API.viewmodel_update_question
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.apiCalls.QuestionUpdateApiCall
import com.velrovan.akbarbirbalstory.apiCalls.SubCategoryInsertApiCall
import com.velrovan.akbarbirbalstory.apiCalls.SubCategoryInsertByCatIdApiCall
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The story-list and story-update fetches against the content-server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApiCallsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server on a free port.
     */
    private val server = startContentServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val stories = dbviewmodel_question_page(app)
    private val nodatafound = mutableStateOf(false)
    /**
     * Starts true as if loading; the checks below rely on the calls clearing it when they finish.
     */
    private val progress = mutableStateOf(true)
    private val check = mutableStateOf(false)
    private val wrong = mutableStateOf(false)

    @After
    fun stop() = server.stop()

    @Test
    fun storyListsAreFetchedAndStoredAndANewerVersionRewritesTheStory() {
        // Fetches the list for id "1" and stores it; the wait expects two stories.
        SubCategoryInsertApiCall(viewmodel_question(app), "1", stories, nodatafound, progress, check, wrong)
        waitFor { stories.displayquestionbyid("1").size == 2 }
        assertEquals(listOf("The Emperor's Shadow", "The Honest Mango"), stories.displayquestionbyid("1").map { it.questionName })

        // a category without sub-categories: its stories are stored under the category id
        SubCategoryInsertByCatIdApiCall(viewmodel_questiobycatid(app), "2", stories, progress, check, nodatafound, wrong)
        waitFor { stories.displayquestionbyid("2").size == 2 }

        // the stored version of story 6 is "3"; asking with an older one rewrites the story
        val story = stories.get_questionid("6").single()
        // Overwrites story 6 with old values, so the update is seen only when the name read above
        // comes back.
        stories.get_update_question("6", "Old name", "", "<p>old</p>", "old")
        // Passes version "1", older than the stored "3", which makes the call fetch and rewrite
        // the story.
        QuestionUpdateApiCall(viewmodel_update_question(app), "6", "1", stories)
        waitFor { stories.get_questionid("6").single().questionName == story.questionName }
        assertTrue(stories.get_questionid("6").single().questionDescription.contains("rooster", ignoreCase = true))
    }

    @Test
    fun anEmptyStoryListAndAnUnreachableServerAreReported() {
        // The sample data has no stories for id "99": the call sets nodatafound, clears progress
        // and stores nothing.
        SubCategoryInsertApiCall(viewmodel_question(app), "99", stories, nodatafound, progress, check, wrong)
        waitFor { nodatafound.value }
        assertFalse(progress.value)
        assertTrue(stories.displayquestionbyid("99").isEmpty())

        // With the server down the connection fails, and the call sets wrong rather than
        // nodatafound.
        server.stop()
        // Reset so the check below proves that this call cleared progress.
        progress.value = true
        SubCategoryInsertApiCall(viewmodel_question(app), "2", stories, nodatafound, progress, check, wrong)
        waitFor { wrong.value }
        assertFalse(progress.value)
    }

    @Test
    fun anErrorStatusOrAReplyWithNoBodyEndsTheLoadAsNoData() {
        server.stop()
        // A 500 status ends the load as no data, not as a failure.
        var failing = startStatusServer(500)
        SubCategoryInsertApiCall(viewmodel_question(app), "1", stories, nodatafound, progress, check, wrong)
        waitFor { nodatafound.value }
        assertFalse(progress.value)
        // stop(0) closes the server at once, without waiting for open exchanges.
        failing.stop(0)

        // A 200 reply whose body is the JSON null also ends the load as no data.
        failing = startStatusServer(200, "null")
        nodatafound.value = false
        progress.value = true
        SubCategoryInsertByCatIdApiCall(viewmodel_questiobycatid(app), "2", stories, progress, check, nodatafound, wrong)
        waitFor { nodatafound.value }
        assertFalse(progress.value)
        failing.stop(0)
    }
}
