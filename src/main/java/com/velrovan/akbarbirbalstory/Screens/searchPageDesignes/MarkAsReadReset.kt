/*
 * Undoes mark-as-read for the question at increasingIndex when it is invoked as a click handler.
 * It swaps the icon back, writes false for that question id to the local database, and confirms
 * with a short Toast whose text comes from the Markasread string resource.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.store
import com.velrovan.akbarbirbalstory.R

/**
 * Passes false, the opposite of MarkAsReadUpdate, and resets the icon to R.drawable.check.
 */
internal class MarkAsReadReset(
    private val markasreadIcon: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val increasingIndex: MutableState<Int>,
    private val context: Context,
    private val mainActivity: MainActivity
) : () -> Unit {
    /**
     * All three effects run on every invoke. Nothing checks whether the question was marked as
     * read before.
     */
    override fun invoke() {
        markasreadIcon.value = R.drawable.check
        // The question id comes from store at increasingIndex, which must be in range, and is
        // passed on as a string.
        localdb_question.get_markasread_update(false, store[increasingIndex.value].question_id.toString())
        // Shows a platform Toast right away instead of setting toastmessage; adshow and
        // startAnimation stay unchanged.
        Toast.makeText(
            context,
            mainActivity.resources.getString(R.string.Markasread),
            Toast.LENGTH_SHORT
        ).show()
    }
}
