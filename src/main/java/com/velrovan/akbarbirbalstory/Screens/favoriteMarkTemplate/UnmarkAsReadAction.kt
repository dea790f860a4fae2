/*
 * Clears the read mark of the question at sampleindex, both in the checklist item and in the
 * database by questionId. It resets check_mark and the icon to check, and shows a short Toast
 * whose text comes from mainActivity's resources. Unlike the marking handler, it leaves adshow and
 * the toast animation state alone.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

/**
 * Click handler for the checked read icon: clears the read flag, flips the icon back, persists the
 * change, and shows a toast.
 */
internal class UnmarkAsReadAction(
    private val checklist: List<questionpage>,
    private val sampleindex: MutableState<Int>,
    private val check_mark: MutableState<Boolean>,
    private val markasreadIcon: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val context: Context,
    private val mainActivity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        checklist[sampleindex.value].markasread = false
        check_mark.value = false
        markasreadIcon.value = R.drawable.check
        localdb_question.get_markasread_update(
            false,
            checklist[sampleindex.value].questionId,
        )
        // The Toast is shown with the context passed in, not with mainActivity.
        Toast
            .makeText(
                context,
                mainActivity.resources.getString(R.string.Markasread),
                Toast.LENGTH_SHORT,
            ).show()
    }
}
