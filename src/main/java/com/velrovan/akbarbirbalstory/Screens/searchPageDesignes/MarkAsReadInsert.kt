/*
 * Marks the current story as read when it has no local row yet. invoke inserts a questionpage
 * copied from the store entry at increasingIndex, then calls get_markasread_update with true for
 * the same question id string. It then clears adshow and sets the icon, animation and toast
 * states. Implementing () -> Unit lets an instance serve as a click callback.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.Screens.adshow
import com.velrovan.akbarbirbalstory.store
import com.velrovan.akbarbirbalstory.R

internal class MarkAsReadInsert(
    private val markasreadIcon: MutableState<Int>,
    private val increasingIndex: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
    private val check_is_qid_available: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        markasreadIcon.value = R.drawable.check2
        // The arguments match the favourite insert, with four false flags and separate
        // currentTimeMillis timestamps, so either action creates the same kind of starting row.
        val question = questionpage(
            0,
            store[increasingIndex.value].question_id.toString(),
            store[increasingIndex.value].question_name,
            store[increasingIndex.value].question_image,
            store[increasingIndex.value].question_description,
            store[increasingIndex.value].question_short_description,
            false,
            false,
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            false,
            false,
            System.currentTimeMillis(),
            store[increasingIndex.value].category_id.toString(),
            store[increasingIndex.value].question_version
        )
        localdb_question.insert(question)
        localdb_question.get_markasread_update(true, store[increasingIndex.value].question_id.toString())
        adshow.value = false
        startAnimation.value = true
        toastmessage.value = "Marked as Read"
        // Set to true once the row exists.
        check_is_qid_available.value = true
    }
}
