/*
 * Decides, when a drag ends, whether it was a swipe, and moves the shared index one item forward
 * or back. A negative offset past the threshold means a left drag and goes to the next item; a
 * positive one goes to the previous item. After moving, it restarts the banner in the background,
 * looks up favorite and read status for the new item's question id, and sets the icon states. The
 * offset is always zeroed at the end.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.intertialNextPressCall
import com.velrovan.akbarbirbalstory.store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

class SwipeEndAction(
    private val increasingIndex: MutableState<Int>,
    private val mainActivity: MainActivity,
    private val loadinDialogAds: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val checkIsQidAvailable: MutableState<Boolean>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val favoriteIcons: MutableState<Int>,
    private val markAsReadIcon: MutableState<Int>,
    private val offsetX: MutableState<Float>,
    private val minSwipeOffset: MutableState<Int>,
    private val bannerAdRefresh: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        handleSwipe()
    }

    private fun handleSwipe() {
        // Example: with minSwipeOffset 100, offsetX -150 counts as a left swipe; -80 falls through
        // both branches and is only reset.
        if (offsetX.value <= 0.0f && abs(offsetX.value) > minSwipeOffset.value) {
           //   dragged left: move to the next item
            if (store.size > increasingIndex.value + 1) {
                intertialNextPressCall(mainActivity, loadinDialogAds)
                // Launched rather than awaited, so the 500 ms banner toggle does not hold up the
                // index change below.
                scope.launch {
                    ForwardBannerRefresh(bannerAdRefresh).refreshBanner()
                }
                // The index changes before the lookups, so every status below is read for the new
                // item.
                increasingIndex.value = increasingIndex.value + 1
                checkIsQidAvailable.value =
                    localdbQuestion.checkfav(store[increasingIndex.value].question_id.toString())
                // The star is filled only if the item has an entry (checkfav) and that entry is
                // marked favorite; otherwise it is outlined.
                favoriteIcons.value =
                    if (localdbQuestion.checkfav(store[increasingIndex.value].question_id.toString())) {
                        if (localdbQuestion.getFavoriteStatus(store[increasingIndex.value].question_id.toString())) {
                            R.drawable.ic_baseline_star_rate_24
                        } else {
                            R.drawable.outlinedstar
                        }
                    } else {
                        R.drawable.outlinedstar
                    }
                // Same rule for the read mark: check2 when recorded as read, check otherwise.
                markAsReadIcon.value =
                    if (localdbQuestion.checkfav(store[increasingIndex.value].question_id.toString())) {
                        if (localdbQuestion.getMarkasReadStatus(store[increasingIndex.value].question_id.toString())) {
                            R.drawable.check2
                        } else {
                            R.drawable.check
                        }
                    } else R.drawable.check
            }
            offsetX.value = 0.0f
//             Reset drag offset
        } else
            if (offsetX.value >= 0.0f && abs(offsetX.value) > minSwipeOffset.value) {
                //   dragged right: move to the previous item
                if (increasingIndex.value > 0) {
                    intertialNextPressCall(mainActivity, loadinDialogAds)
                    scope.launch {
                        BackwardBannerRefresh(bannerAdRefresh).refreshBanner()
                    }
                    // Decrement first so the lookups below use the previous item's question id.
                    increasingIndex.value = increasingIndex.value - 1
                    checkIsQidAvailable.value =
                        localdbQuestion.checkfav(store[increasingIndex.value].question_id.toString())
                    favoriteIcons.value =
                        if (localdbQuestion.getFavoriteStatus(store[increasingIndex.value].question_id.toString())) {
                            R.drawable.ic_baseline_star_rate_24
                        } else {
                            R.drawable.outlinedstar
                        }
                    markAsReadIcon.value =
                        if (localdbQuestion.getMarkasReadStatus(store[increasingIndex.value].question_id.toString())) {
                            R.drawable.check2
                        } else {
                            R.drawable.check
                        }
                }
                offsetX.value = 0.0f
                //            reset drag offset
            }
        // A drag too short to count is dropped as well, so it does not add to the next one.
        offsetX.value = 0.0f
    }
}
