/*
 * Stars the question at the current index: it swaps the icon, saves the favourite flag through the
 * question view model, clears the shared adshow flag, and sets the states that start the animation
 * and toast.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow

/**
 * Marks the current question as a favourite, plays the star animation and
 * shows the "Added to Favourite" toast.
 */
internal class AddFavouriteAction(
    private val favoriteicons: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val checklist: List<questionpage>,
    private val increasingIndex: MutableState<Int>,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        favoriteicons.value = R.drawable.ic_baseline_star_rate_24
        // increasingIndex is read at call time, so the flag goes to whichever question is showing;
        // an index past the end of checklist throws IndexOutOfBoundsException.
        localdbQuestion.get_favorite_update(true, checklist[increasingIndex.value].questionId)

        adshow.value = false

        startAnimation.value = true

        toastmessage.value = "Added to Favourite"
    }
}
