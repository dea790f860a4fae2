/*
 * Clears the favorite mark of the item at the shared index: the star icon goes back to outlined,
 * the database entry for that item's question id is updated with false, and a short toast is
 * shown.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.store

class FavoriteResetAction(
    private val favoriteIcons: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val increasingIndex: MutableState<Int>,
    private val context: Context,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        favoriteIcons.value = R.drawable.outlinedstar
        // The index is read when the action runs, so the update targets whichever item is shown at
        // that moment.
        localdbQuestion.get_favorite_update(
            false,
            store[increasingIndex.value].question_id.toString()
        )
        Toast.makeText(
            context, mainActivity.resources.getString(R.string.favorite),
            Toast.LENGTH_SHORT
        ).show()
    }
}
