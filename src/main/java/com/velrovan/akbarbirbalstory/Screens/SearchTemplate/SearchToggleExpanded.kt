/*
 * Toggles a row's expansion like SearchItemClickAction but without focus or scrolling: tapping the
 * open row closes it, any other row opens.
 */
package com.velrovan.akbarbirbalstory.Screens.SearchTemplate

import androidx.compose.runtime.MutableState

class SearchToggleExpanded(
    private val expended: MutableState<Boolean>,
    private val indexChanger: MutableState<Int>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        if (expended.value && indexChanger.value == index) {
            expended.value = false
        } else {
            expended.value = true
            indexChanger.value = index
        }
    }
}
