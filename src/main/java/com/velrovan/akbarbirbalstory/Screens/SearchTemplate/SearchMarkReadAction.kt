/*
 * Click handler that marks an already stored search result as read. It switches to the filled
 * check icon, sets the read flag by question id, clears adshow, and starts the animation and toast
 * text.
 */
package com.velrovan.akbarbirbalstory.Screens.SearchTemplate

import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.DataClass.search.Data
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow

class SearchMarkReadAction(
    private val markasreadIcon: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val questionname: ArrayList<Data>,
    private val index: Int,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        markasreadIcon.value = R.drawable.check2
        // Updates only; SearchInsertMarkReadAction creates the row when the id is not stored yet.
        localdbQuestion.get_markasread_update(true,
            questionname[index].question_id.toString())
        adshow.value = false
        startAnimation.value = true
        toastmessage.value = "Marked as Read"
    }
}
