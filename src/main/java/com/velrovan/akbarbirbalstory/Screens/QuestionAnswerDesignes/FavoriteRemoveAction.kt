/*
 * Callback that clears a story's favorite mark. It first swaps the shared star icon state to the
 * outlined star, so the UI reacts before any database work. It then writes false to the favorite
 * flag of the question found at index in the subcategory's list, and finally shows a short toast
 * built from the favorite string resource.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

internal class FavoriteRemoveAction(
    private val favoriteicons: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val subcatindex: String,
    private val index: Int,
    private val context: Context,
    private val mainActivity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // Assigning the MutableState recomposes every composable that reads favoriteicons.
        favoriteicons.value = R.drawable.outlinedstar
        // Throws IndexOutOfBoundsException if index lies outside the list for subcatindex, after
        // the icon has already changed.
        localdbQuestion.get_favorite_update(
            false,
            localdbQuestion.displayquestionbyid(subcatindex).get(index).questionId
        )
        Toast.makeText(
            context,
            mainActivity.resources.getString(R.string.favorite),
            Toast.LENGTH_SHORT
        ).show()
    }
}
