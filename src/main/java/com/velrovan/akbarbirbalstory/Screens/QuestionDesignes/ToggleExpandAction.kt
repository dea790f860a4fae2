/*
 * Click handler for one list row that opens it, or closes it when it is already the open row;
 * unlike ExpandAndFocusAction it does not scroll.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionDesignes

import androidx.compose.runtime.MutableState

class ToggleExpandAction(
    private val expended: MutableState<Boolean>,
    private val indexchanger: MutableState<Int>,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        if (expended.value == true && indexchanger.value == index) {
            expended.value = false
        } else {
            expended.value = true
            indexchanger.value = index
        }

    }
}
