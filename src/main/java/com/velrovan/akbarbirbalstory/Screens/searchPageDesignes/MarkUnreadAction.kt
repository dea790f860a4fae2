package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.store

/**
 * Clears the read mark of the current `store` item, looked up by its question id.
 */
internal class MarkUnreadAction(
    private val markasreadIcon: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val sampleindex: MutableState<Int>,
    private val context: Context,
    private val mainActivity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        run {
            // The icon changes at once; the stored row is then updated by id of the item at
            // `sampleindex`.
            markasreadIcon.value = R.drawable.check
            localdb_question.get_markasread_update(
                markasread = false,
                questionId = store[sampleindex.value].question_id.toString()
            )
            Toast.makeText(
                context, mainActivity.resources.getString(R.string.Markasread), Toast.LENGTH_SHORT
            ).show()
        }
    }
}
