/*
 * Adds each drag event's horizontal movement to a shared offset, which the swipe-end handler later
 * reads and resets.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class DragOffsetAction(private val offsetX: MutableState<Float>) :
    (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        // Consuming the change keeps parent scrolling from also handling it.
        change.consume()
        val offsetXChange = offset.x
        offsetX.value = offsetX.value + offsetXChange
    }
}
