/*
 * Marks the current story as read when its local row already exists. invoke does no insert, only
 * get_markasread_update with true, keyed by the question id of store at increasingIndex. It then
 * sets the check icon, clears adshow, starts the animation and sets the toast text.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Screens.adshow
import com.velrovan.akbarbirbalstory.store
import com.velrovan.akbarbirbalstory.R

internal class MarkAsReadUpdate(
    private val markasreadIcon: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val increasingIndex: MutableState<Int>,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        markasreadIcon.value = R.drawable.check2
        localdb_question.get_markasread_update(true, store[increasingIndex.value].question_id.toString())
        adshow.value = false
        startAnimation.value = true
        toastmessage.value = "Marked as Read"
    }
}
