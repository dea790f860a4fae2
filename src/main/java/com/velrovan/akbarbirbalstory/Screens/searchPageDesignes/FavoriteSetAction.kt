/*
 * Marks the current question as a favourite in the local database when it is invoked as a click
 * handler. It works only on the shared screen state it is given: the star drawable, the index into
 * store, and the animation and message holders that the screen reads afterwards.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow
import com.velrovan.akbarbirbalstory.store

// Sets the favorite flag of an already stored question
internal class FavoriteSetAction(
    val favoriteicons: MutableState<Int>,
    val localdbQuestion: dbviewmodel_question_page,
    val sampleindex: MutableState<Int>,
    val startAnimation: MutableState<Boolean>,
    val toastmessage: MutableState<String>
) : () -> Unit {
    /**
     * Sets the stored flag to true, then reports through state, not a Toast: adshow goes false,
     * and startAnimation and toastmessage carry the message.
     */
    override fun invoke() {
        // Swaps the star to the filled drawable before the database call. The screen draws the
        // icon from favoriteicons, so it redraws on its own.
        favoriteicons.value = R.drawable.ic_baseline_star_rate_24
        // The row is looked up by the question id of store at sampleindex, turned into a string.
        // sampleindex must be a valid index into store.
        localdbQuestion.get_favorite_update(
            true,
            store[sampleindex.value].question_id.toString()
        )
        // adshow is top-level state imported from Screens rather than a constructor argument, so
        // this write reaches every reader of it.
        adshow.value = false
        startAnimation.value = true
        toastmessage.value = "Added to Favourite"
    }

}
