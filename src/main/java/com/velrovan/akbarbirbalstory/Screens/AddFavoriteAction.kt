/*
 * Callback that marks the question at sampleindex as a favourite. It updates the in-memory entry
 * first, then the Compose star icon and the favourite flag, and finally the database.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.R

class AddFavoriteAction(
    private val sampleindex: MutableState<Int>,
    private val checkFavorite: MutableState<Boolean>,
    private val favoriteicons: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        favmarkArray[sampleindex.value].favorite = true
        checkFavorite.value = true
        favoriteicons.value = R.drawable.ic_baseline_star_rate_24
        // Persists by questionId, read again from the same entry, so sampleindex must still point
        // at it; only after this are the ad hidden and the animation started.
        localdbQuestion.get_favorite_update(true, favmarkArray[sampleindex.value].questionId)
        adshow.value = false
        startAnimation.value = true
        toastmessage.value = "Added to Favourite"
    }
}
