/*
 * Handles a tap on the favorite star for a question that is not yet in the local database. It
 * copies the question at store[sampleindex] into a new questionpage row, then flags that row as
 * favorite by question id, and finally updates the shared UI states that drive the star, the
 * animation and the toast.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow
import com.velrovan.akbarbirbalstory.store

// Stores the searched question locally, then marks it as favorite
internal class FavoriteInsertAction(
    val favoriteicons: MutableState<Int>, val sampleindex: MutableState<Int>,
    val localdbQuestion: dbviewmodel_question_page,
    val startAnimation: MutableState<Boolean>,
    val toastmessage: MutableState<String>,
    val checkIsQidAvailable: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Shows the star-rate drawable right away, since the Icon reads favoriteicons on its next
        // recomposition.
        favoriteicons.value = R.drawable.ic_baseline_star_rate_24
        localdbQuestion.insert(
            questionpage(
                0,
                store[sampleindex.value].question_id.toString(),
                store[sampleindex.value].question_name,
                store[sampleindex.value].question_image,
                store[sampleindex.value].question_description,
                store[sampleindex.value].question_short_description,
                false,
                false,
                System.currentTimeMillis(),
                System.currentTimeMillis(),
                System.currentTimeMillis(),
                false,
                false,
                System.currentTimeMillis(),
                store[sampleindex.value].category_id.toString(),
                store[sampleindex.value].question_version
            )
        )
        // Runs after the insert, so the favorite flag lands on the row just written for this
        // question id.
        localdbQuestion.get_favorite_update(
            true,
            store[sampleindex.value].question_id.toString()
        )
        adshow.value = false
        startAnimation.value = true
        toastmessage.value = "Added to Favourite"
        // Once true, SearchFavoriteIconContent takes its stored-question branch instead of
        // inserting the question again.
        checkIsQidAvailable.value = true
    }
}
