/*
 * Click handler that marks an already stored search result as a favourite. It fills the star icon,
 * flags the row by question id through the view model, then clears the shared adshow flag and
 * starts the animation and toast text.
 */
package com.velrovan.akbarbirbalstory.Screens.SearchTemplate

import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.DataClass.search.Data
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow

class SearchAddFavoriteAction(
    private val favoriteicons: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val questionname: ArrayList<Data>,
    private val index: Int,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        favoriteicons.value = R.drawable.ic_baseline_star_rate_24
        // Only updates a row; SearchInsertFavoriteAction inserts the row first when the id is not
        // yet stored.
        localdbQuestion.get_favorite_update(true,
            questionname[index].question_id.toString())
        adshow.value = false
        startAnimation.value = true
        toastmessage.value = "Added to Favourite"
    }
}
