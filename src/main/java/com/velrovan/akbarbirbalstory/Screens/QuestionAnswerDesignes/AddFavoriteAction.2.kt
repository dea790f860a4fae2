package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow

class AddFavoriteAction(
    private val favoriteicons: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val checklist: List<questionpage>,
    private val newindex: MutableState<Int>,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
) : () -> Unit {
    /**
     * newindex must be a valid index into checklist. The star is filled before the database write,
     * and adshow, the animation and the toast text are set afterwards.
     */
    override fun invoke() {
        favoriteicons.value = R.drawable.ic_baseline_star_rate_24
        localdbQuestion.get_favorite_update(true, checklist[newindex.value].questionId)
        adshow.value = false
        startAnimation.value = true
        toastmessage.value = "Added to Favourite"
    }
}
