/*
 * Callback that marks the question at index in the subcategory's list as read. It switches the
 * shared icon to the check2 drawable, then writes true to the read flag. After that it sets three
 * Compose states that other composables react to.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow

internal class MarkAsReadAction(
    private val markasreadIcon: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val subcatindex: String,
    private val index: Int,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
    ) : () -> Unit {
    override fun invoke() {
        markasreadIcon.value = R.drawable.check2
        // Throws IndexOutOfBoundsException if index lies outside the list for subcatindex, after
        // the icon has already changed.
        localdbQuestion.get_markasread_update(
            true,
            localdbQuestion.displayquestionbyid(subcatindex).get(index).questionId
        )
        // Clears the package-level adshow flag from Screens, so ad UI that reads it sees false.
        adshow.value = false
        // The animation flag and the message are only set here; nothing in this class resets them.
        startAnimation.value = true
        toastmessage.value = "Marked as Read"

    }
}
