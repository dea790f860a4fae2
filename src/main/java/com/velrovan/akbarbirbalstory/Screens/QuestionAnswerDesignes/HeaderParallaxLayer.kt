package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.GraphicsLayerScope

class HeaderParallaxLayer(
    private val scroll: ScrollState,
    private val headerHeightPx: Float,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Moves the header up at half the scroll speed and fades it out as the content scrolls.
        val offset = scroll.value
        graphicsLayer.translationY = -offset / 2f
        // Alpha hits 0 when offset is half of headerHeightPx: a 400px header scrolled 100px gives
        // 0.5.
        graphicsLayer.alpha = -2f / headerHeightPx * offset + 1
    }
}
