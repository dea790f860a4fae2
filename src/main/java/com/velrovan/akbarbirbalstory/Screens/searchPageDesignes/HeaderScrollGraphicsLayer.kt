/*
 * Gives a header a parallax scroll: it moves up at half the scroll speed and fades as scrolling
 * grows.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.GraphicsLayerScope

class HeaderScrollGraphicsLayer(
    private val scroll: ScrollState,
    private val headerHeightPx: Float
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.translationY = -scroll.value.toFloat() / 2f // Parallax effect
        // Alpha is 1 - 2*scroll/height; with a height of 400 px, scroll 100 gives 0.5 and scroll
        // 200 gives 0.
        graphicsLayer.alpha = (-2f / headerHeightPx) * scroll.value + 1
    }
}
