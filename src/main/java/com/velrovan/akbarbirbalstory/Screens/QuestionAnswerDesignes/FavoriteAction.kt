/*
 * Marks the question now shown as a favourite when invoked as a click callback. It fills the star
 * icon, stores the flag through the question view model, and passes a confirmation text to the
 * shared toast and animation state.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow

class FavoriteAction(
    private val favoriteIcons: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val checklist: List<questionpage>,
    private val newIndex: MutableState<Int>,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        favoriteIcons.value = R.drawable.ic_baseline_star_rate_24

        // newIndex must point inside checklist or the lookup throws; only true is passed, so this
        // action never clears a favourite.
        localdb_question.get_favorite_update(true, checklist[newIndex.value].questionId)

        adshow.value = false
        startAnimation.value =true
        toastmessage.value = "Added to Favourite"
    }
}
