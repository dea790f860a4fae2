package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.GraphicsLayerScope

// Fades the header out as the content is scrolled.
class ScrollHeaderAlpha(
    private val headerHeightPx: Float,
    private val scroll: ScrollState
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Alpha falls linearly from 1 at scroll 0 to 0 at half the header height. For example,
        // with a 200px header a scroll of 50 gives 0.5.
        graphicsLayer.alpha = -2f / headerHeightPx * scroll.value + 1f
    }
}
