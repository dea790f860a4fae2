/*
 * Callable that undoes the read mark for the question at the current index. It resets the icon
 * state to the check drawable and stores a false flag under that question's id. It then shows a
 * short toast directly instead of setting a message state.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

internal class MarkUnreadAction(
    private val markasreadIcon: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val checklist: List<questionpage>,
    private val increasingIndex: MutableState<Int>,
    private val context:Context,
    private val mainActivity: MainActivity
):()->Unit{
    override fun invoke() {
        markasreadIcon.value = R.drawable.check
        // increasingIndex must lie within checklist's bounds; the icon has already changed if this
        // lookup throws.
        localdbQuestion.get_markasread_update(false, checklist[increasingIndex.value].questionId)
        // The text comes from the activity's resources, while the toast is tied to the context
        // that was passed in.
        Toast.makeText(
            context,
            mainActivity.resources.getString(R.string.Markasread),
            Toast.LENGTH_SHORT
        ).show()
    }

}
