package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.runtime.MutableState

class FontWithSelectSetter(private val sliderrow: MutableState<Float>) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        // Stores each slider value in sliderrow.
        sliderrow.value = p1
    }

}
