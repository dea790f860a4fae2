/*
 * Steps the same question pager back by one and stops at index 0. It shares the state handling of
 * NextQuestionClick: a banner flag pulse, intertialNextPressCall, and icon lookups from
 * localdbQuestion.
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

class PreviousQuestionClick(
    private val newindex: MutableState<Int>,
    private val scope: CoroutineScope,
    private val mainActivity: MainActivity,
    private val loadinDialogAds: MutableState<Boolean>,
    private val favoriteicons: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val checklist: List<questionpage>,
    private val markasreadIcon: MutableState<Int>,
    private val bannerAdRefresh: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // At index 1, 0 >= 0 moves to 0; at index 0 nothing runs, not even the banner pulse.
        if (newindex.value - 1 >= 0) {
            scope.launch {
                bannerAdRefresh.value = false
                delay(500)
                bannerAdRefresh.value = true
            }

            intertialNextPressCall(mainActivity, loadinDialogAds)
            // Decremented only after intertialNextPressCall runs. The icon lookups below need the
            // already-updated index.
            newindex.value -= 1
            favoriteicons.value = if (localdbQuestion.getFavoriteStatus(checklist[newindex.value].questionId)) R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar
            markasreadIcon.value = if (localdbQuestion.getMarkasReadStatus(checklist[newindex.value].questionId)) R.drawable.check2 else R.drawable.check
        }
    }
}
