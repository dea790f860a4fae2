/*
 * Toggles which list item is expanded and scrolls the list to the last focused item; only one
 * index counts as open, the one held in indexchanger.
 */
package com.velrovan.akbarbirbalstory.Screens.Library

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleExpandAndScroll(
    private val expended: MutableState<Boolean>,
    private val indexchanger: MutableState<Int>,
    private val index: Int,
    private val focus: MutableState<Int>,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState
): ()->Unit{
    override fun invoke() {
        if (expended.value && indexchanger.value ==  index){
            expended.value =  false
        } else{
            focus.value = index
            expended.value =  true
            indexchanger.value = index
        }
        // Scrolls even when collapsing, but focus is not changed then, so after opening item 3 and
        // tapping it again the list collapses and still scrolls to item 3.
        coroutineScope.launch {
            listState.scrollToItem(focus.value)
        }
    }

}
