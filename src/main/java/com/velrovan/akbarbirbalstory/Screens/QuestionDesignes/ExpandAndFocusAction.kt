/*
 * Click handler for one list row: it toggles that row open or closed through state shared with the
 * other rows, then animates the list to the focused row.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionDesignes

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExpandAndFocusAction(
    private val expended: MutableState<Boolean>,
    private val indexchanger: MutableState<Int>,
    private val index: Int,
    private val focus: MutableState<Int>,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState
) : () -> Unit {

    override fun invoke() {
        // Collapse only when this exact row is the open one; clicking a different row moves the
        // open mark to it.
        if (expended.value == true && indexchanger.value == index) {
            expended.value = false
        } else {
            focus.value = index
            expended.value = true
            indexchanger.value = index
        }
        coroutineScope.launch {
            listState.animateScrollToItem(focus.value)
        }

    }

}
