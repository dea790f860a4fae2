/*
 * Callback that marks the question at sampleindex as read, in the same order as AddFavoriteAction:
 * the in-memory entry first, then the check icon and flag state, then the database update by
 * questionId.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.R

class MarkReadAction(
    private val sampleindex: MutableState<Int>,
    private val markasreadIcon: MutableState<Int>,
    private val checkMark: MutableState<Boolean>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        favmarkArray[sampleindex.value].markasread = true
        markasreadIcon.value = R.drawable.check2
        checkMark.value = true
        localdbQuestion.get_markasread_update(true, favmarkArray[sampleindex.value].questionId)
        // Sets the feedback state: the ad is hidden, the animation is flagged to start and the
        // confirmation text is placed in toastmessage.
        adshow.value = false
        startAnimation.value = true
        toastmessage.value = "Marked as Read"
    }
}
