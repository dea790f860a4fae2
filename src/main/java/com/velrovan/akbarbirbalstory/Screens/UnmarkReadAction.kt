/*
 * Callback that clears the read mark on the question at sampleindex: it resets the in-memory flag,
 * the checkMark state and the icon to R.drawable.check, then stores false by questionId.
 */
package com.velrovan.akbarbirbalstory.Screens

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

class UnmarkReadAction(
    private val sampleindex: MutableState<Int>,
    private val checkMark: MutableState<Boolean>,
    private val markasreadIcon: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val context: Context,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        favmarkArray[sampleindex.value].markasread = false
        checkMark.value = false
        markasreadIcon.value = R.drawable.check
        localdbQuestion.get_markasread_update(false, favmarkArray[sampleindex.value].questionId)
        // Feedback is a short Toast with R.string.Markasread rather than the animation and
        // toastmessage state used by MarkReadAction.
        Toast.makeText(context, mainActivity.resources.getString(R.string.Markasread), Toast.LENGTH_SHORT).show()
    }
}
