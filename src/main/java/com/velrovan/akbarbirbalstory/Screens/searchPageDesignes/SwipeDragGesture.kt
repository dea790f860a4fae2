/*
 * Wires horizontal swiping for the item screen: one detector feeds each drag delta into offsetX
 * through DragOffsetAction, and on release SwipeEndAction reads that total to decide whether to
 * move to the next or previous item. Both callbacks share the same offsetX state, so the end
 * handler sees exactly what the drag accumulated.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import kotlinx.coroutines.CoroutineScope

class SwipeDragGesture(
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
) {
    suspend fun run(pointerScope: PointerInputScope) {
        val swipeEndAction = SwipeEndAction(
            increasingIndex, mainActivity, loadinDialogAds, scope, checkIsQidAvailable,
            localdbQuestion, favoriteIcons, markAsReadIcon, offsetX, minSwipeOffset, bannerAdRefresh
        )
        val dragOffsetAction = DragOffsetAction(offsetX)

        // detectDragGestures keeps looping over gestures, so run suspends until the calling
        // pointer-input coroutine is cancelled.
        pointerScope.detectDragGestures(
            onDragEnd = swipeEndAction,
            onDrag = dragOffsetAction
        )
    }
}
