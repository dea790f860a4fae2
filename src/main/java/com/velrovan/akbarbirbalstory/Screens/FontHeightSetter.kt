/*
 * Writes each received float into slidecol, so it can serve as a slider's callback.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.runtime.MutableState

class FontHeightSetter(private val slidecol: MutableState<Float>) : (Float) -> Unit {
    override fun invoke(value: Float) {
        slidecol.value = value
    }
}
