package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.GraphicsLayerScope

// Moves the header up at half the scroll speed and fades it out while scrolling.
internal class MarkasreadListHeaderGraphicsLayer(private val scroll: ScrollState, private val headerHeightPx: Float) :
    Function1<GraphicsLayerScope, Unit> {
    /**
     * headerHeightPx must be non-zero. For a 400px header at scroll 100, translationY is -50 and
     * alpha 0.5; alpha reaches 0 at scroll 200.
     */
    override operator fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.translationY = -scroll.value / 2f
        graphicsLayer.alpha =
            (-2f / headerHeightPx * scroll.value + 1)
    }
}
