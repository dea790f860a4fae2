/*
 * Adds a question to favorites when it has no local row yet. It copies the selected store entry's
 * fields into a new questionpage row, inserts it, then calls the favorite update with true for the
 * same id. It then sets adshow false, starts the animation, sets the toast text and sets
 * checkIsQidAvailable true. Screens that branch on that flag then treat the question as stored
 * locally.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow
import com.velrovan.akbarbirbalstory.store

private class FavoriteNewAction(
    private val favoriteIcon: MutableState<Int>,
    private val sampleindex: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
    private val checkIsQidAvailable: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        favoriteIcon.value = R.drawable.ic_baseline_star_rate_24
        // Built with favorite false. The update below sets the flag, and it needs this row
        // inserted first. Each timestamp is set from the current time.
        val questionPage = questionpage(
            id = 0,
            questionId = store[sampleindex.value].question_id.toString(),
            questionName = store[sampleindex.value].question_name,
            questionImage = store[sampleindex.value].question_image,
            questionDescription = store[sampleindex.value].question_description,
            questionShotDescription = store[sampleindex.value].question_short_description,
            favorite = false,
            markasread = false,
            favoriteCreatedat = System.currentTimeMillis(),
            markasreadCreatedat = System.currentTimeMillis(),
            questionCreatedat = System.currentTimeMillis(),
            notificationFilled = false,

            history = false,
            historyCreatedat = System.currentTimeMillis(),

            subcatid = store[sampleindex.value].category_id.toString(),
            questionVersion = store[sampleindex.value].question_version
        )
        // Every store lookup here uses sampleindex as it is at click time, so the inserted row and
        // the update refer to the same entry.
        localdbQuestion.insert(questionPage)
        localdbQuestion.get_favorite_update(
            true,
            store[sampleindex.value].question_id.toString()
        )

        adshow.value = false
        startAnimation.value = true
        toastmessage.value = "Added to Favourite"
        // This is set last, after the insert. MarkAsReadIcon reads this flag and, when it is true,
        // looks up the stored row by id and reads its first element.
        checkIsQidAvailable.value = true
    }
}
