/*
 * Reverses MarkAsRead when invoked: it restores the unchecked icon, writes false as the read flag
 * for the story's id through the question view model, clears the local checkmark and confirms with
 * a short toast.
 */
package com.velrovan.akbarbirbalstory.Screens.Library

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

class UnmarkAsRead(
    private val markasreadIcon: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val questionname: List<questionpage>,
    private val index: Int,
    private val checkmark: MutableState<Boolean>,
    private val context: Context,
    private val mainActivity: MainActivity
): ()->Unit{
    override fun invoke() {
        markasreadIcon.value = R.drawable.check
        localdb_question.get_markasread_update(false,questionname[index].questionId)
        checkmark.value = false
        // Feedback uses a platform Toast instead of the shared animation state, and the adshow
        // flag is left as it was.
        Toast.makeText(context, mainActivity.resources.getString(R.string.Markasread), Toast.LENGTH_SHORT).show()
    }
}
