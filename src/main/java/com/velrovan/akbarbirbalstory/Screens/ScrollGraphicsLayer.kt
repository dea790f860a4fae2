package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Parallax + fade header animation: the header moves up at half the scroll
 * speed and fades out as the content scrolls.
 */
class ScrollGraphicsLayer(
    private val scroll: ScrollState,
    private val headerHeightPx: Float
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.translationY = -scroll.value.toFloat() / 2f
        // Alpha is 1 at scroll 0 and reaches 0 at half the header height; header 400px, scroll 100
        // gives 0.5.
        graphicsLayer.alpha = (-2f / headerHeightPx) * scroll.value + 1
    }
}
