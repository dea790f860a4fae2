/*
 * Removes one story from favourites when invoked: it resets the icon to the outlined star, writes
 * false as the favourite flag for the story's id through the question view model, clears the local
 * flag and then shows a short platform toast.
 */
package com.velrovan.akbarbirbalstory.Screens.Library

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

class RemoveFavorite(
    private val favoriteicons: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val questionname: List<questionpage>,
    private val index: Int,
    private val checkfavorite: MutableState<Boolean>,
    private val context: Context,
    private val mainActivity: MainActivity
): ()->Unit{
    override fun invoke() {
        favoriteicons.value = R.drawable.outlinedstar
        localdb_question.get_favorite_update(false,questionname[index].questionId)
        checkfavorite.value = false
        // Unlike SetFavorite, which animates its message through shared state, feedback here is a
        // plain Toast built from the activity's string resource, and the adshow flag is left
        // untouched.
        Toast.makeText(context, mainActivity.resources.getString(R.string.favorite), Toast.LENGTH_SHORT).show()
    }
}
