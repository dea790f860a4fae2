/*
 * Unsets the favourite of the question at sampleindex in store: the icon turns outlined, the
 * database is updated by that question's id as a string, and a short Toast confirms it.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.store

// Clears the favorite flag of the stored question and shows a toast
internal class FavoriteClearAction(
    val favoriteicons: MutableState<Int>,
    val localdbQuestion: dbviewmodel_question_page,
    val sampleindex: MutableState<Int>,
    val context: Context,
    val mainActivity: MainActivity
) : () -> Unit {
    /**
     * Needs sampleindex to be a valid index into store, or this throws. The icon flips to the
     * outlined star before the stored flag is set to false.
     */
    override fun invoke() {
        favoriteicons.value = R.drawable.outlinedstar
        // The row is keyed by store[sampleindex].question_id converted with toString, so
        // sampleindex is read as an index into store, not into a checklist. Only the icon and the
        // stored flag change here.
        localdbQuestion.get_favorite_update(
            false,
            store[sampleindex.value].question_id.toString()
        )
        // The text comes from mainActivity's resources, but the toast is shown with the given
        // context.
        Toast.makeText(
            context, mainActivity.resources.getString(
                R.string.favorite
            ), Toast.LENGTH_SHORT
        ).show()
    }

}
