package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.runtime.MutableState

class FontHeightSetter(private val slidecol: MutableState<Float>) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        // Stores each slider value in slidecol.
        slidecol.value = p1
    }
}
