/*
 * Callback that undoes a favourite: it clears the flag on the entry at sampleindex, restores the
 * outlined star icon and writes false to the database for that questionId.
 */
package com.velrovan.akbarbirbalstory.Screens

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

class RemoveFavoriteAction(
    private val sampleindex: MutableState<Int>,
    private val checkFavorite: MutableState<Boolean>,
    private val favoriteicons: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val context: Context,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        favmarkArray[sampleindex.value].favorite = false
        checkFavorite.value = false
        favoriteicons.value = R.drawable.outlinedstar
        localdbQuestion.get_favorite_update(false, favmarkArray[sampleindex.value].questionId)
        // Unlike adding, no animation or ad state is touched; feedback is a short Android Toast
        // with the text of R.string.favorite, looked up through mainActivity's resources.
        Toast.makeText(context, mainActivity.resources.getString(R.string.favorite), Toast.LENGTH_SHORT).show()
    }
}
