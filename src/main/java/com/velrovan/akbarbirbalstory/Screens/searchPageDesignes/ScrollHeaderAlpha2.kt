package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.GraphicsLayerScope

// Fades the header out as the content is scrolled.
class ScrollHeaderAlpha2(
    private val headerHeightPx: Float,
    private val scroll: ScrollState
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Same linear fade: with a 300px header, a scroll of 75 gives 0.5 and a scroll of 150
        // gives 0.
        graphicsLayer.alpha = -2f / headerHeightPx * scroll.value + 1f
    }
}
