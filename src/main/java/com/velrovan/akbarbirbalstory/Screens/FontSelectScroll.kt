/*
 * Animates a lazy list to the item whose index is held in tick, bringing the selected font into
 * view.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FontSelectScroll(private val coroutineScope: CoroutineScope, private val listState: LazyListState, private val tick: MutableState<Int>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope parameter is ignored. The scroll runs in the stored coroutineScope, so invoke
        // returns before the animation ends.
        coroutineScope.launch {
            // Scroll to the currently selected font
            listState.animateScrollToItem(index = tick.value)
        }
    }

}
