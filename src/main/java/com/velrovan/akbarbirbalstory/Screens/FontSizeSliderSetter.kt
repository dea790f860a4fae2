/*
 * Copies each slider value into both sliderval and slidecol, so the two always hold the same value
 * after a change.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.runtime.MutableState

class FontSizeSliderSetter(private val sliderval: MutableState<Float>, private val slidecol:MutableState<Float>) : (Float) -> Unit {
    override fun invoke(value: Float) {

            sliderval.value = value
            slidecol.value = value
    }

}
