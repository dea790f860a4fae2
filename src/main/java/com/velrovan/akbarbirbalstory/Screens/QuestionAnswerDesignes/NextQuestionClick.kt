/*
 * Moves a question pager forward by one step and keeps the shared Compose state in step with it.
 * The index is a MutableState that the caller also reads. After it changes, the banner flag is
 * switched off and back on and intertialNextPressCall runs. Then the star and check icons are
 * reloaded from localdbQuestion for the new question's id.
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

class NextQuestionClick(
    private val checklist: List<questionpage>,
    private val newindex: MutableState<Int>,
    private val scope: CoroutineScope,
    private val mainActivity: MainActivity,
    private val loadinDialogAds: MutableState<Boolean>,
    private val favoriteicons: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val markasreadIcon: MutableState<Int>,
    private val bannerAdRefresh: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // With 5 questions at index 3, 5 > 4 moves to 4; at index 4 it does nothing.
        if (checklist.size > newindex.value + 1) {
            newindex.value += 1
            // Launched so that the 500 ms delay does not block the click. Observers see false,
            // then true.
            scope.launch {
                bannerAdRefresh.value = false
                delay(500)
                bannerAdRefresh.value = true
            }

            intertialNextPressCall(mainActivity, loadinDialogAds)
            // Reads the index after the increment, so the icons match the question now shown.
            favoriteicons.value = if (localdbQuestion.getFavoriteStatus(checklist[newindex.value].questionId)) R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar
            markasreadIcon.value = if (localdbQuestion.getMarkasReadStatus(checklist[newindex.value].questionId)) R.drawable.check2 else R.drawable.check
        }
    }
}
