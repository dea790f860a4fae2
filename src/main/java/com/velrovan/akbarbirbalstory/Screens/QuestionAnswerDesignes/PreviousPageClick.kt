/*
 * Moves the shared question index back by one and refreshes the star and read icons for that
 * question, implementing () -> Unit so it can be passed wherever a plain click lambda is expected.
 * It follows the same order as NextArrowCard's click: intertialNextPressCall, index change, icon
 * lookups, then the banner pulse.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PreviousPageClick(
    private val newindex: MutableState<Int>,
    private val mainActivity: MainActivity,
    private val loadinDialogAds: MutableState<Boolean>,
    private val favoriteicons: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val checklist: List<questionpage>,
    private val markasreadIcon: MutableState<Int>,
    private val scope: CoroutineScope,
    private val bannerAdRefresh: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Nothing happens at index 0; from index 2 the click moves to 1 and reads checklist[1].
        if (newindex.value - 1 >= 0) {
            intertialNextPressCall(mainActivity, loadinDialogAds)

            // Decremented before the lookups so both icons match the question now shown.
            newindex.value -= 1
            favoriteicons.value = if (localdb_question.getFavoriteStatus(checklist[newindex.value].questionId)) {
                R.drawable.ic_baseline_star_rate_24
            } else {
                R.drawable.outlinedstar
            }
            markasreadIcon.value = if (localdb_question.getMarkasReadStatus(checklist[newindex.value].questionId)) {
                R.drawable.check2
            } else {
                R.drawable.check
            }

            // Turn the banner off, then back on after 500 ms
            scope.launch {
                bannerAdRefresh.value = false
                delay(500)
                bannerAdRefresh.value = true
            }
        }
    }
}
