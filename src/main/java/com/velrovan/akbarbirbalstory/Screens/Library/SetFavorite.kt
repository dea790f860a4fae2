/*
 * Adds one story to favourites when invoked, mirroring RemoveFavorite: it sets the filled star
 * icon, stores true as the favourite flag for the story's id through the question view model and
 * updates the local favourite state.
 */
package com.velrovan.akbarbirbalstory.Screens.Library

import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow

class SetFavorite(
    private val favoriteicons: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val questionname: List<questionpage>,
    private val index: Int,
    private val checkfavorite: MutableState<Boolean>,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>
): ()->Unit{
    override fun invoke() {
        favoriteicons.value = R.drawable.ic_baseline_star_rate_24
        localdb_question.get_favorite_update(true,questionname[index].questionId)
        checkfavorite.value = true
        // Clears the shared adshow flag and raises startAnimation so the screen can show
        // toastmessage in place of a platform Toast.
        adshow.value = false

        startAnimation.value = true
        toastmessage.value = "Added to Favourite"
    }
}
