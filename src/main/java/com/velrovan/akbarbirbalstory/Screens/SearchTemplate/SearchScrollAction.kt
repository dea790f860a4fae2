/*
 * Suspend callback that jumps the search result list to a given row without animating.
 */
package com.velrovan.akbarbirbalstory.Screens.SearchTemplate

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the result list to the focused row; a focus not yet set scrolls to the top.
 */
class SearchScrollAction(
    private val listState: LazyListState,
    private val focus: MutableState<Int?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Must run inside a coroutine, because scrollToItem suspends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A null focus maps to index 0.
        listState.scrollToItem(focus.value ?: 0)
    }
}
