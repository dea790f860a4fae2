/*
 * Handles a favourite tap for a search result that has no local row yet. It builds a questionpage
 * from the result at index and inserts it, then flags that row as favourite by question id.
 * Finally it updates the shared UI state: filled star, adshow cleared, animation and toast
 * started, and checkIsQidAvailable set.
 */
package com.velrovan.akbarbirbalstory.Screens.SearchTemplate

import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.DataClass.search.Data
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow

class SearchInsertFavoriteAction(
    private val favoriteicons: MutableState<Int>,
    private  val questionname: ArrayList<Data>,
    private val index: Int,
    private val localdbQuestion: dbviewmodel_question_page,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
    private val checkIsQidAvailable: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        favoriteicons.value = R.drawable.ic_baseline_star_rate_24
        // First field is 0, both flag pairs start false and every timestamp is the current time;
        // question id and category id are stored as strings.
        val mquestionpage = questionpage(
            0,
            questionname[index].question_id.toString(),
            questionname[index].question_name,
            questionname[index].question_image,
            questionname[index].question_description,
            questionname[index].question_short_description,
            false,
            false,
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            false,
            false,
            System.currentTimeMillis(),
            questionname[index].category_id.toString(),
            questionname[index].question_version
        )
        localdbQuestion.insert(mquestionpage)
        // Called after insert so the favourite flag targets the row just built rather than a
        // missing one.
        localdbQuestion.get_favorite_update(true,
            questionname[index].question_id.toString())
        adshow.value = false
        startAnimation.value = true
        toastmessage.value = "Added to Favourite"
        // Setting this lets the caller switch to the update-only handler on later taps for this
        // id.
        checkIsQidAvailable.value = true
    }
}
