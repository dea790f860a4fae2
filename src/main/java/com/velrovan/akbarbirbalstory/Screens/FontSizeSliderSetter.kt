package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.runtime.MutableState

class FontSizeSliderSetter(private val sliderval: MutableState<Float>, private val slidecol:MutableState<Float>) : (Float) -> Unit {
    override fun invoke(p1: Float) {

            // Both states get the same value, so they stay in step.
            sliderval.value = p1
            slidecol.value = p1
    }

}
