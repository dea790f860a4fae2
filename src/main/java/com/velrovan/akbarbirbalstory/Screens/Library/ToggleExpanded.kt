/*
 * Toggles expansion for one list item: tapping the open item closes it, while tapping any other
 * item opens it and records its index, which closes the previous one.
 */
package com.velrovan.akbarbirbalstory.Screens.Library

import androidx.compose.runtime.MutableState

class ToggleExpanded(
    private val expended: MutableState<Boolean>,
    private val indexchanger: MutableState<Int>,
    private val index: Int
): ()->Unit{
    override fun invoke() {
        if (expended.value && indexchanger.value == index){
            expended.value =  false
        } else{
            expended.value =  true
            indexchanger.value = index
        }
    }
}
