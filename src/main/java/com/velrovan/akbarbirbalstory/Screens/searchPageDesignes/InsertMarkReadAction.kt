package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.Screens.adshow
import com.velrovan.akbarbirbalstory.store

/**
 * Inserts a row built from the current `store` entry, then marks it read.
 */
internal class InsertMarkReadAction(
    private val markasreadIcon: MutableState<Int>,
    private val sampleindex: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
    private val check_is_qid_available: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        run {
            markasreadIcon.value = R.drawable.check2
            // The id 0 and the unnamed booleans and timestamps are positional, so their order must
            // match `questionpage`. The four timestamps are read separately and may differ by a
            // millisecond.
            val pages = questionpage(
                0,
                questionId = store[sampleindex.value].question_id.toString(),
                questionName = store[sampleindex.value].question_name,
                questionImage = store[sampleindex.value].question_image,
                questionDescription = store[sampleindex.value].question_description,
                questionShotDescription = store[sampleindex.value].question_short_description,
                false,
                false,
                System.currentTimeMillis(),
                System.currentTimeMillis(),
                System.currentTimeMillis(),
                false,
                false,
                System.currentTimeMillis(),
                subcatid = store[sampleindex.value].category_id.toString(),
                questionVersion = store[sampleindex.value].question_version
            )
            localdb_question.insert(pages)
            // The read flag is set by a separate update after the insert; the new row's own
            // boolean arguments are all false.
            localdb_question.get_markasread_update(
                true,
                store[sampleindex.value].question_id.toString()
            )

            adshow.value = false  //insert mark read
            startAnimation.value = true
            toastmessage.value = "Marked as Read"
            // Records that a stored row now exists for this item.
            check_is_qid_available.value=true
        }
    }
}
