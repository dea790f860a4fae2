/*
 * Removes one question from favourites as a no-argument callback, restoring the outlined star,
 * storing false through questionDb and confirming with a toast; unlike AddFavoriteAction it starts
 * no animation and leaves adshow alone.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionDesignes

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity

import com.velrovan.akbarbirbalstory.R

class RemoveFavoriteAction(
    private val favoriteIcon: MutableState<Int>,
    private val questionDb: dbviewmodel_question_page,
    private val subcat: String,
    private val index: Int,
    private val context: Context,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        favoriteIcon.value = R.drawable.outlinedstar
        // The id is read at call time from the question at index within subcat; an index outside
        // that result throws.
        questionDb.get_favorite_update(
            false,
            questionDb.displayquestionbyid(subcat)[index].questionId
        )
        Toast.makeText(
            context,
            mainActivity.resources.getString(R.string.favorite), Toast.LENGTH_SHORT
        ).show()
    }
}
