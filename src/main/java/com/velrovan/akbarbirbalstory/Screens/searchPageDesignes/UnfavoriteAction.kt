/*
 * Removes a question from favorites. It switches the icon to the outlined star and calls the
 * favorite update with false for the selected store entry's id. It then shows the favorite string
 * resource as a short Android Toast. Unlike the add actions, it leaves adshow, startAnimation and
 * toastmessage untouched.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.store

private class UnfavoriteAction(
    private val favoriteIcon: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val sampleindex: MutableState<Int>,
    private val context: Context,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        favoriteIcon.value = R.drawable.outlinedstar
        localdbQuestion.get_favorite_update(
            false, store[sampleindex.value].question_id.toString()
        )
        Toast.makeText(context, mainActivity.resources.getString(R.string.favorite), Toast.LENGTH_SHORT).show()
    }
}
