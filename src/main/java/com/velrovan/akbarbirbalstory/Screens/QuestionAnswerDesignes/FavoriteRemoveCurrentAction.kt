/*
 * Provides two click handlers, written as function objects, that change a question's favourite
 * flag through dbviewmodel_question_page. Both set favoriteicons first and then look up the
 * question id by position in displayquestionbyid(subcatindex). The remove handler reads its
 * position from newindex at click time and reports with a Toast. The add handler keeps a fixed
 * index and reports through toastmessage and startAnimation.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow

/**
 * Click handler that clears the favorite mark of the current question, resets the star to outlined
 * and shows a toast.
 */
internal class FavoriteRemoveCurrentAction(
    val favoriteicons: MutableState<Int>,
    val localdbQuestion: dbviewmodel_question_page,
    val subcatindex: String,
    val newindex: MutableState<Int>,
    private val context: Context,
    private val mainActivity: MainActivity,
) : () -> Unit {
    /**
     * newindex.value is read on each invocation, so a handler built once follows later paging.
     */
    override fun invoke() {
        // The icon is reset before the database call, so the star changes even if the lookup below
        // throws.
        favoriteicons.value = R.drawable.outlinedstar
        // The id is taken from the list looked up by subcatindex, so newindex.value must also be a
        // valid index into that list.
        localdbQuestion.get_favorite_update(
            false,
            localdbQuestion.displayquestionbyid(
                subcatindex
            )[newindex.value].questionId
        )

        // The message text comes from R.string.favorite, resolved through the activity's
        // resources.
        Toast.makeText(context, mainActivity.resources.getString(R.string.favorite), Toast.LENGTH_SHORT)
            .show()
    }
}

/**
 * Click handler that stars the question at a fixed index, chosen when the handler is built.
 */
internal class FavoriteAddIndexAction(
    private val favoriteicons: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val subcatindex: String,
    private val index: Int,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
) : () -> Unit {
    /**
     * Each call issues a fresh displayquestionbyid lookup rather than using a cached list.
     */
    override fun invoke() {
        // Switches to the filled star before writing to the database.
        favoriteicons.value = R.drawable.ic_baseline_star_rate_24
        // Throws IndexOutOfBoundsException if index lies outside the list for subcatindex, after
        // the icon has already changed.
        localdbQuestion.get_favorite_update(
            true,
            localdbQuestion.displayquestionbyid(subcatindex).get(index).questionId
        )
        // The shared adshow flag is cleared before the animation starts.
        adshow.value = false
        // The animation flag is raised so its observers can start; this handler never resets it.
        startAnimation.value = true
        // The text is a literal, unlike the string resource used by the remove handler.
        toastmessage.value = "Added to Favourite"

    }
}
