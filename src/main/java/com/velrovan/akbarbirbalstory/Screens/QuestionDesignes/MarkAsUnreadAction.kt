/*
 * Undoes the read mark for one question as a no-argument callback. It restores the plain check
 * icon, stores false through questionDb, and shows a short Android toast instead of setting shared
 * Compose states.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionDesignes

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity

import com.velrovan.akbarbirbalstory.R

class MarkAsUnreadAction(
    private val markAsReadIcon: MutableState<Int>,
    private val questionDb: dbviewmodel_question_page,
    private val subcat: String,
    private val index: Int,
    private val context: Context,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        markAsReadIcon.value = R.drawable.check
        questionDb.get_markasread_update(
            false,
            questionDb.displayquestionbyid(subcat)[index].questionId
        )
        // The toast text comes from the activity's resources, while the passed context is only
        // where the toast is shown.
        Toast.makeText(
            context,
            mainActivity.resources.getString(R.string.Markasread), Toast.LENGTH_SHORT
        ).show()
    }
}
