/*
 * Marks the current item as a favourite. It sets the flag on the shared list entry, shows the
 * filled star and passes true with the item's questionId to the view model. It then hides the ad,
 * starts the animation and sets the toast text.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.R

class AddFavorite(
    private val sampleindex: MutableState<Int>,
    private val favoriteicons: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {

        // Setting the flag on the list entry lets Next and Previous show the filled star when this
        // item comes back.
        favmarkArray[sampleindex.value].favorite = true
        favoriteicons.value = R.drawable.ic_baseline_star_rate_24
        localdbQuestion.get_favorite_update(true, favmarkArray[sampleindex.value].questionId)
        adshow.value = false
        startAnimation.value = true
        toastmessage.value = "Added to Favourite"
    }

}
