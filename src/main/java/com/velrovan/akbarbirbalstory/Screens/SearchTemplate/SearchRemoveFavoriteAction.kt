/*
 * Click handler that removes a search result from favourites. It swaps the icon back to the
 * outlined star and clears the favourite flag by question id, then shows a short Toast; unlike the
 * add handlers, it leaves adshow and the animation untouched.
 */
package com.velrovan.akbarbirbalstory.Screens.SearchTemplate

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.DataClass.search.Data
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

class SearchRemoveFavoriteAction(
    private val favoriteicons: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val questionname: ArrayList<Data>,
    private val index: Int,
    private val context: Context,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        favoriteicons.value = R.drawable.outlinedstar
        localdbQuestion.get_favorite_update(false,
            questionname[index].question_id.toString())
        // Message text comes from the string resource read through mainActivity.
        Toast.makeText(context,
            mainActivity.resources.getString(R.string.favorite),
            Toast.LENGTH_SHORT).show()
    }
}
