/*
 * Moves the question pager one step back or forward over checklist by changing the shared newIndex
 * state. Each step calls intertialNextPressCall, refreshes the banner through bannerAdRefresh in
 * the given coroutine scope, and then reloads the star and check icons from the database for the
 * new index so they match the question now shown. Steps past either end are ignored.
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

class PreviousClick(
    private val newIndex: MutableState<Int>,
    private val mainActivity: MainActivity,
    private val loadinDialogAds: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val favoriteIcons: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val checklist: List<questionpage>,
    private val markAsReadIcon: MutableState<Int>,
    private val bannerAdRefresh: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {

        // Steps back only when a lower index exists: from 3 it moves to 2, and at 0 the test is -1
        // >= 0, which is false, so nothing changes.
        if (newIndex.value - 1 >= 0) {

            // The index is lowered before the icon lookups below, so they read the status of the
            // question being moved to.
            newIndex.value = newIndex.value-1

            intertialNextPressCall(mainActivity, loadinDialogAds)

            // Toggle the flag off and on again so the banner ad reloads
            scope.launch {
                bannerAdRefresh.value = false
                delay(500)
                bannerAdRefresh.value = true
            }

            favoriteIcons.value = if (localdb_question.getFavoriteStatus(checklist[newIndex.value].questionId)) R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar

            markAsReadIcon.value = if (localdb_question.getMarkasReadStatus(checklist[newIndex.value].questionId)) R.drawable.check2 else R.drawable.check

        }
    }

}

internal class NextQuestionAction(
    private val checklist: List<questionpage>,
    private val newindex: MutableState<Int>,
    private val mainActivity: MainActivity,
    private val loadinDialogAds: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val favoriteicons: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val markasreadIcon: MutableState<Int>,
    private val bannerAdRefresh: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {


        // Moves on only while another item exists: with 5 items, index 3 passes 5 > 4 and becomes
        // 4, while index 4 fails 5 > 5 and stays.
        if (checklist.size > newindex.value + 1) {
            intertialNextPressCall(mainActivity, loadinDialogAds)
            scope.launch{
                bannerRefreshDelay(bannerAdRefresh)
            }

            // Unlike PreviousClick, the ad call and banner refresh are started before the index
            // changes; the icon lookups still come after it.
            newindex.value+=1
            favoriteicons.value =
                if (localdbQuestion.getFavoriteStatus(checklist[newindex.value].questionId)) {
                    R.drawable.ic_baseline_star_rate_24
                } else {
                    R.drawable.outlinedstar
                }
            markasreadIcon.value =
                if (localdbQuestion.getMarkasReadStatus(checklist[newindex.value].questionId)) {
                    R.drawable.check2
                } else {
                    R.drawable.check
                }
        }


    }
}
