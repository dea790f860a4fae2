package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow

/**
 * Click handler for the outlined-star icon (item is not yet favorited): marks the in-memory
 * [questionpage] as favorite, flips the icon to filled, persists the change,
 * hides the ad, and arms the toast animation.
 */
internal class AddFavoriteAction(
    private val checklist: List<questionpage>,
    private val sampleindex: MutableState<Int>,
    private val check_favorite: MutableState<Boolean>,
    private val favoriteicons: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // This needs a valid `sampleindex` into `checklist`, the same precondition as removal.
        checklist[sampleindex.value].favorite = true
        check_favorite.value = true
        favoriteicons.value = R.drawable.ic_baseline_star_rate_24
        localdb_question.get_favorite_update(
            true,
            checklist[sampleindex.value].questionId,
        )
        // This sets the shared `adshow` flag to false, so the change is seen outside this handler.
        adshow.value = false
        // Instead of a `Toast`, the confirmation goes through `startAnimation` and `toastmessage`.
        // The text here is a literal, not a string resource.
        startAnimation.value = true
        toastmessage.value = "Added to Favourite"
    }
}
