package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Horizontal swipe navigation between questions: the drag accumulates into
// offsetX and, once released past minSwipeOffset, moves to the next or
// previous question and briefly hides the banner ad so it is recreated.
internal suspend fun PointerInputScope.handleDragGestures(
    checklist: List<questionpage>,
    increasingIndex: MutableState<Int>,
    coroutineScope: CoroutineScope,
    mainActivity: MainActivity,
    loadinDialogAds: MutableState<Boolean>,
    favoriteicons: MutableState<Int>,
    localdbQuestion: dbviewmodel_question_page,
    markasreadIcon: MutableState<Int>,
    offsetX: MutableState<Float>,
    minSwipeOffset: MutableState<Int>,
    bannerAdRefresh: MutableState<Boolean>,
) {
    // Consuming each change keeps the drag from reaching other pointer handlers. Only the total is
    // acted on, in onDragEnd; each drag starts from zero, so a short or cancelled one leaves
    // nothing behind.
    detectDragGestures(
        onDragStart = { offsetX.value = 0f },
        onDrag = { change: PointerInputChange, dragAmount: Offset ->
            change.consume()

            // Update swipe offset
            offsetX.value += dragAmount.x

        },
        onDragEnd = {
            val finalOffset = offsetX.value

            if (finalOffset <= 0 && abs(finalOffset) > minSwipeOffset.value) {
                // Swiped left - next page
                if (checklist.size > increasingIndex.value + 1) {
                    // The guard keeps the new index below checklist.size, so the checklist reads
                    // below stay in range.
                    increasingIndex.value = increasingIndex.value + 1

                    // Setting the flag false and then true after a delay hides the banner briefly
                    // so it can be shown again for the new question.
                    coroutineScope.launch {
                        bannerAdRefresh.value = false
                        delay(500) // Show the banner again after 500 ms
                        bannerAdRefresh.value = true
                    }

                    // This runs on every successful page change in either direction, not only
                    // forward.
                    intertialNextPressCall(mainActivity, loadinDialogAds)
                    // The icons are read after the index changes, so they show the stored status
                    // of the newly shown question.
                    favoriteicons.value = if (localdbQuestion.getFavoriteStatus(checklist[increasingIndex.value].questionId)) R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar
                    markasreadIcon.value = if (localdbQuestion.getMarkasReadStatus(checklist[increasingIndex.value].questionId)) R.drawable.check2 else R.drawable.check
                }
                // The offset is reset even at the last question, so a swipe past the end is
                // dropped.
                offsetX.value = 0f // Reset offset for next swipe
            } else if (finalOffset >= 0 && abs(finalOffset) > minSwipeOffset.value) {
                // Swiped right - previous page
                if (increasingIndex.value > 0) {
                    // The guard keeps the index from going below zero on the first question.
                    increasingIndex.value = increasingIndex.value - 1

                    coroutineScope.launch {
                        bannerAdRefresh.value = false
                        delay(500) // Show the banner again after 500 ms
                        bannerAdRefresh.value = true
                    }

                    intertialNextPressCall(mainActivity, loadinDialogAds)

                    favoriteicons.value = if (localdbQuestion.getFavoriteStatus(checklist[increasingIndex.value].questionId)) R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar
                    markasreadIcon.value = if (localdbQuestion.getMarkasReadStatus(checklist[increasingIndex.value].questionId)) R.drawable.check2 else R.drawable.check
                }
                // The offset is reset after a far enough swipe even on the first question, so the
                // next drag starts from zero.
                offsetX.value = 0f // Reset offset for next swipe
            }
        }
    )
}
