/*
 * Click handler for a question that already has a local row. It switches the shared icon to the
 * filled star and flags that question as favorite by its id. It then clears the global adshow
 * flag, turns on startAnimation and puts the confirmation text into toastMessage.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow
import com.velrovan.akbarbirbalstory.store

class FavoriteAddedClick(
    private val favoriteIcons: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val sampleIndex: MutableState<Int>,
    private val startAnimation: MutableState<Boolean>,
    private val toastMessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        favoriteIcons.value = R.drawable.ic_baseline_star_rate_24
        // The question is the store entry at sampleIndex, which must be a valid index into store.
        localdbQuestion.get_favorite_update(
            true, store[sampleIndex.value]
                .question_id.toString()
        )
        adshow.value = false
        startAnimation.value = true
        toastMessage.value = "Added to Favourite"
    }
}
