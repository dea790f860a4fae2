/*
 * Marks the question at sampleindex as read both in the checklist item and in the database, sets
 * the checked icon and check_mark, hides the ad through adshow, and arms the toast with
 * startAnimation and toastmessage.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow

/**
 * Click handler for the unchecked read icon: marks the in-memory [questionpage] as read, flips the
 * icon, persists the change, hides the ad, and arms the toast animation.
 */
internal class MarkAsReadAction(
    private val checklist: List<questionpage>,
    private val sampleindex: MutableState<Int>,
    private val markasreadIcon: MutableState<Int>,
    private val check_mark: MutableState<Boolean>,
    private val localdb_question: dbviewmodel_question_page,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        checklist[sampleindex.value].markasread = true
        check_mark.value = true
        markasreadIcon.value = R.drawable.check2
        localdb_question.get_markasread_update(
            true,
            checklist[sampleindex.value].questionId,
        )
        adshow.value = false
        // The toast text is set in the same click, so whatever observes startAnimation finds the
        // message already in place when recomposition runs.
        startAnimation.value = true
        toastmessage.value = "Marked as Read"
    }
}
