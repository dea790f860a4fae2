package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Screens.adshow
import com.velrovan.akbarbirbalstory.store

/**
 * Marks the current item read by updating its existing row; `InsertMarkReadAction` creates the row
 * first.
 */
internal class MarkReadAction(
    private val markasreadIcon: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val sampleindex: MutableState<Int>,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        markasreadIcon.value = R.drawable.check2  //mark as read
        localdb_question.get_markasread_update(
            markasread = true,
            questionId = store[sampleindex.value].question_id.toString()
        )
        // Clears `adshow` and starts the animation, with the message text set just after.
        adshow.value = false
        startAnimation.value = true
        toastmessage.value = "Marked as Read"
    }
}
