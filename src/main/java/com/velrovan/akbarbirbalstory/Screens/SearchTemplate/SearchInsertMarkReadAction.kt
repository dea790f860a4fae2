/*
 * Handles a mark-as-read tap for a search result not yet stored locally. It copies the result at
 * index into a new questionpage, inserts it, then sets its read flag by question id. It then shows
 * the check icon, clears adshow, starts the animation and toast text, and sets
 * checkIsQidAvailable.
 */
package com.velrovan.akbarbirbalstory.Screens.SearchTemplate

import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.DataClass.search.Data
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow

class SearchInsertMarkReadAction(
    private val markasreadIcon: MutableState<Int>,
    private val questionname: ArrayList<Data>,
    private val index: Int,
    private val localdbQuestion: dbviewmodel_question_page,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
    private val checkIsQidAvailable: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        markasreadIcon.value = R.drawable.check2
        // Same row shape as the favourite insert: first field 0, both flag pairs false, all
        // timestamps now, ids as strings.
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
        // Runs after insert so the read flag is set on the row just added.
        localdbQuestion.get_markasread_update(true,
            questionname[index].question_id.toString())
        adshow.value = false
        startAnimation.value = true
        toastmessage.value = "Marked as Read"
        // Tells the caller the id now exists, so SearchMarkReadAction can be used next time.
        checkIsQidAvailable.value = true
    }
}
