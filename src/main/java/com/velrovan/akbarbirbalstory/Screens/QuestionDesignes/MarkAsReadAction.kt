/*
 * Marks one question as read when called as a no-argument callback. It shows the filled check
 * icon, saves the flag through questionDb, then sets shared Compose states for an animation and a
 * message.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionDesignes

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Screens.adshow

import com.velrovan.akbarbirbalstory.R

class MarkAsReadAction(
    private val markAsReadIcon: MutableState<Int>,
    private val questionDb: dbviewmodel_question_page,
    private val subcat: String,
    private val index: Int,
    private val startAnimation: MutableState<Boolean>,
    private val toastMessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        markAsReadIcon.value = R.drawable.check2
        questionDb.get_markasread_update(
            true,
            questionDb.displayquestionbyid(subcat)[index].questionId
        )
        // Cleared before the animation starts, the same order AddFavoriteAction uses.
        adshow.value = false
        startAnimation.value = true
        toastMessage.value = "Marked as Read"
    }
}
