/*
 * Marks one story as read when invoked: it swaps the icon to the checked drawable, stores the read
 * flag for the story's id through the question view model, then sets shared flags that hide the ad
 * and start an animated in-app toast.
 */
package com.velrovan.akbarbirbalstory.Screens.Library

import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow

class MarkAsRead(
    private val markasreadIcon: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val questionname: List<questionpage>,
    private val index: Int,
    private val checkmark: MutableState<Boolean>,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>
): ()->Unit{
    override fun invoke() {
        markasreadIcon.value = R.drawable.check2
        // An index outside questionname throws here, after the icon has already changed but before
        // any of the flags below are set.
        localdb_question.get_markasread_update(true,questionname[index].questionId)
        checkmark.value = true
        adshow.value = false
        startAnimation.value = true
        toastmessage.value = "Marked as Read"

    }
}
