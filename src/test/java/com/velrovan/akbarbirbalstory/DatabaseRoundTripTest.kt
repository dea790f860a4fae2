/*
 * Exercises the Room-backed view models for categories, sub-categories and stories against the
 * Robolectric application, in one test that runs in order. Each step inserts rows and then reads
 * them back through the view model's queries, so later checks depend on rows written earlier.
 * Stories are filed under a sub-category id and looked up by questionId. Their favourite and read
 * flags are toggled by id, then read back one at a time and as lists.
 */
package com.velrovan.akbarbirbalstory

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.velrovan.akbarbirbalstory.Database.Question.category_table
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_category
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_subcategory
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.Database.Question.subcategory_table
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseRoundTripTest {

    /**
     * Every Long field takes created, so whichever time column a query sorts by, a larger created
     * sorts as newer. Both flags start false, and subcat is the id the story is filed under.
     */
    private fun story(questionId: String, subcat: String, created: Long) = questionpage(
        0, questionId, "Story $questionId", "", "<p>Text $questionId</p>", "Short $questionId",
        false, false, created, created, created, false, false, created, subcat, "1"
    )

    @Test
    fun storesCategoriesSubCategoriesAndStoriesWithTheirFlags() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val categories = dbviewmodel_category(app)
        categories.insert(category_table(0, "1", "Court Tales", "", "", "1"))
        categories.insert(category_table(0, "2", "Village Tales", "", "", "0"))
        // Categories come back in the order they were inserted.
        assertEquals(listOf("1", "2"), categories.display().map { it.categoryId })
        assertEquals("1", categories.display()[0].is_sub_category_avalilable)

        val subcategories = dbviewmodel_subcategory(app)
        // No sub-category is stored yet, so the lookup by parent id "1" is false.
        assertFalse(subcategories.subcategoryishere("1"))
        subcategories.insert(subcategory_table(0, "11", "1", "Wit", "", ""))
        // both look sub-categories up by their parent category's id
        assertTrue(subcategories.subcategoryishere("1"))
        assertEquals("Wit", subcategories.display("1").single().sub_category_name)

        val stories = dbviewmodel_question_page(app)
        stories.insert(story("101", "11", 1000))
        stories.insert(story("102", "11", 2000))
        // Story 201 is filed under "2", so categoryIdIsHere("2") below is true, while "99" has no
        // story and is false.
        stories.insert(story("201", "2", 3000))
        // Only the two stories filed under "11" are returned, in insertion order.
        assertEquals(listOf("101", "102"), stories.displayquestionbyid("11").map { it.questionId })
        assertTrue(stories.categoryIdIsHere("2"))
        assertFalse(stories.categoryIdIsHere("99"))

        stories.get_favorite_update(true, "101")
        stories.get_favorite_update(true, "102")
        // Only 201 is marked read, so story 101 stays unread below.
        stories.get_markasread_update(true, "201")
        assertTrue(stories.getFavoriteStatus("101"))
        assertFalse(stories.getMarkasReadStatus("101"))
        // newest favourite first, as the DAO orders them
        assertEquals(listOf("102", "101"), stories.selectfavorite().map { it.questionId })
        assertEquals(listOf("201"), stories.selectmarkasread().map { it.questionId })
        // Clearing the flag on 102 removes it from the favourites list and leaves 101.
        stories.get_favorite_update(false, "102")
        assertEquals(listOf("101"), stories.selectfavorite().map { it.questionId })

        // The update rewrites name, image, description and short text by id, and leaves the flags
        // alone.
        stories.get_update_question("201", "New name", "img", "<p>New text</p>", "New short")
        val updated = stories.get_questionid("201").single()
        assertEquals("New name", updated.questionName)
        assertEquals("<p>New text</p>", updated.questionDescription)
        assertTrue("an update keeps the read flag", updated.markasread)
    }
}
