/*
 * Stores each float it receives in sliderrow, for use as a slider callback.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.runtime.MutableState

class FontWithSelectSetter(private val sliderrow: MutableState<Float>) : (Float) -> Unit {
    override fun invoke(value: Float) {
        sliderrow.value = value
    }

}
