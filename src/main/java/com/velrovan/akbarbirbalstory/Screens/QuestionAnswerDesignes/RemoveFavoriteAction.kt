/*
 * Clears the favourite mark on the question at the current index when run as a click callback. The
 * star drawable reverts to its outline and the store records false for that question's id. Unlike
 * the add action, it confirms with a system Toast straight away instead of writing to a shared
 * message state.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

class RemoveFavoriteAction(private val favoriteIcons: MutableState<Int>, private val localdbQuestion: dbviewmodel_question_page,
                                   private val checklist: List<questionpage>, private val newIndex: MutableState<Int>,
                                   private val context: Context,
                                   private val mainActivity: MainActivity
): () -> Unit {
    override fun invoke() {
        favoriteIcons.value = R.drawable.outlinedstar
        // Throws if newIndex points outside checklist, and then no toast is shown.
        localdbQuestion.get_favorite_update(false, checklist[newIndex.value].questionId)
        // The toast text comes from mainActivity's resources, while context only hosts the toast.
        Toast
            .makeText(
                context,

                mainActivity.resources.getString(R.string.favorite),
                Toast.LENGTH_SHORT
            )
            .show()
    }
}
