/*
 * Callable that marks the question at the current index as read. It sets the icon state to check2
 * and stores a true flag under that question's id. It also clears the shared adshow state and sets
 * the animation and toast-message states for the UI to react to.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.Screens.adshow
import com.velrovan.akbarbirbalstory.R

internal class MarkReadAction(
    private val markasreadIcon: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val checklist: List<questionpage>,
    private val increasingIndex: MutableState<Int>,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>
):()->Unit{
    override fun invoke() {
        markasreadIcon.value = R.drawable.check2
        // increasingIndex must lie within checklist's bounds, or the lookup throws before any
        // state below changes.
        localdbQuestion.get_markasread_update(true, checklist[increasingIndex.value].questionId)
        adshow.value = false
        startAnimation.value = true
        toastmessage.value ="Marked as Read"
    }

}
