/*
 * Clears the favourite mark on the current item. It resets the shared list entry, shows the
 * outlined star and passes false with the item's questionId to the view model. It then shows a
 * short toast with the R.string.favorite text.
 */
package com.velrovan.akbarbirbalstory.Screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

class RemoveFavorite(
    private val sampleindex: MutableState<Int>,
    private val favoriteicons: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val context: Context,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {

        // Resetting the list entry keeps the outlined star shown when this item is reached again.
        favmarkArray[sampleindex.value].favorite = false
        favoriteicons.value = R.drawable.outlinedstar

        localdbQuestion.get_favorite_update(false, favmarkArray[sampleindex.value].questionId)
        Toast.makeText(context, mainActivity.resources.getString(R.string.favorite), Toast.LENGTH_SHORT)
            .show()
    }

}
