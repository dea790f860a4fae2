/*
 * Adds the selected question to favorites when it already has a local row. It swaps the star icon
 * and calls the favorite update with true for that question's id. It then sets adshow false,
 * starts the animation and sets the toast text.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow
import com.velrovan.akbarbirbalstory.store

private class FavoriteExistingAction(
    private val favoriteIcon: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val sampleindex: MutableState<Int>,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        favoriteIcon.value = R.drawable.ic_baseline_star_rate_24
        // The id comes from store at the current sampleindex, read when the handler runs rather
        // than when it was built.
        localdbQuestion.get_favorite_update(
            true,
            store[sampleindex.value].question_id.toString()
        )

        adshow.value = false
        startAnimation.value = true
        toastmessage.value = "Added to Favourite"
    }
}
