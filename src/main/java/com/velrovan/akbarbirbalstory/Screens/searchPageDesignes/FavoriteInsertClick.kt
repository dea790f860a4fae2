/*
 * Click handler for a question that has no local row yet. It builds a questionpage from the store
 * entry at sampleIndex, inserts it and marks it favorite. It then sets the same shared states as
 * FavoriteAddedClick and also flips checkIsQidAvailable. Every field not taken from the store
 * entry is false or the current time.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow
import com.velrovan.akbarbirbalstory.store

class FavoriteInsertClick(
    private val favoriteIcons: MutableState<Int>,
    private val sampleIndex: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val startAnimation: MutableState<Boolean>,
    private val toastMessage: MutableState<String>,
    private val checkIsQidAvailable: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        favoriteIcons.value = R.drawable.ic_baseline_star_rate_24
        // The question is not stored locally yet: insert it, then mark it as favorite.
        val question = questionpage(
            0,
            store[sampleIndex.value].question_id.toString(),
            store[sampleIndex.value].question_name,
            store[sampleIndex.value].question_image,
            store[sampleIndex.value].question_description,
            store[sampleIndex.value].question_short_description,
            false,
            false,
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            false,
            false,
            System.currentTimeMillis(),
            store[sampleIndex.value].category_id.toString(),
            store[sampleIndex.value].question_version
        )
        // The favorite update that follows is keyed by the same question id string that is written
        // into this new row.
        localdbQuestion.insert(question)
        localdbQuestion.get_favorite_update(
            true, store[sampleIndex.value]
                .question_id.toString()
        )
        adshow.value = false
        startAnimation.value = true
        toastMessage.value = "Added to Favourite"
        // Setting this to true moves SearchFavoriteIcon to its stored-question branch on the next
        // recomposition, so a second tap does not insert the row again.
        checkIsQidAvailable.value = true
    }
}
