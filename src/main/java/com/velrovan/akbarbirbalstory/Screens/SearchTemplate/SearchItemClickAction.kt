/*
 * Click handler for a search row that toggles its expansion, then launches SearchScrollAction in
 * the given scope to scroll the list toward the focused row.
 */
package com.velrovan.akbarbirbalstory.Screens.SearchTemplate

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchItemClickAction(
    private val expended: MutableState<Boolean>,
    private val indexChanger: MutableState<Int>,
    private val index: Int,
    private val focus: MutableState<Int?>,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState
) : () -> Unit {
    override fun invoke() {
        // Tapping the open row closes it; with row 3 open, tapping 3 collapses it, while tapping 5
        // opens row 5 and moves focus there. Focus keeps its old value on collapse.
        if (expended.value && indexChanger.value == index) {
            expended.value = false
        } else {
            focus.value = index
            expended.value = true
            indexChanger.value = index
        }
        coroutineScope.launch(
            block = SearchScrollAction(listState = listState, focus = focus)
        )
    }
}
