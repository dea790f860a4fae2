/*
 * Adds the current story to favourites when it has no local row yet. invoke reads the entry of
 * store at increasingIndex and inserts a new questionpage built from it, then calls
 * get_favorite_update with true for that question id. It then clears adshow and sets the icon,
 * animation and toast states. Because the class implements () -> Unit, an instance can be passed
 * wherever a no-argument callback is expected.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.Screens.adshow
import com.velrovan.akbarbirbalstory.store
import com.velrovan.akbarbirbalstory.R

internal class AddFavouriteInsert(
    private val favoriteicons: MutableState<Int>,
    private val increasingIndex: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
    private val check_is_qid_available: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The icon changes before any database call, so it stays changed even if a later call
        // throws.
        favoriteicons.value = R.drawable.ic_baseline_star_rate_24
        // increasingIndex.value must address an existing entry of store. All four boolean
        // arguments are false, and each timestamp is a separate currentTimeMillis call.
        val question = questionpage(
            0,
            store[increasingIndex.value].question_id.toString(),
            store[increasingIndex.value].question_name,
            store[increasingIndex.value].question_image,
            store[increasingIndex.value].question_description,
            store[increasingIndex.value].question_short_description,
            false,
            false,
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            false,
            false,
            System.currentTimeMillis(),
            store[increasingIndex.value].category_id.toString(),
            store[increasingIndex.value].question_version
        )
        localdb_question.insert(question)
        localdb_question.get_favorite_update(true, store[increasingIndex.value].question_id.toString() )
        adshow.value = false
        startAnimation.value = true
        toastmessage.value = "Added to Favourite"
        // Set to true after the insert, because this story now has a local row.
        check_is_qid_available.value = true
    }
}
