/*
 * Click handler for a stored question that is currently a favorite. It switches the shared icon
 * back to the outlined star and clears the favorite flag for the selected question's id. It shows
 * a short Toast at once with the app's favorite string, rather than going through a toastMessage
 * state as the add handlers do.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.store

class FavoriteRemoveClick(
    private val favoriteIcons: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val sampleIndex: MutableState<Int>,
    private val context: Context,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        favoriteIcons.value = R.drawable.outlinedstar
        localdbQuestion.get_favorite_update(
            false, store[sampleIndex.value]
                .question_id.toString()
        )
        Toast.makeText(
            context,
            mainActivity.resources.getString(R.string.favorite),
            Toast.LENGTH_SHORT
        ).show()
    }
}
