/*
 * Scroll-driven graphics layer for the header image: it rises at half the scroll speed and fades
 * out over half the header height.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Used as a graphicsLayer block, so scroll changes update the drawing without recomposition.
 */
internal class HeaderImageParallaxLayer(
    private val scroll: ScrollState,
    private val headerHeightPx: Float,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.translationY = -scroll.value.toFloat() / 2 // Parallax effect
        // Opacity falls from 1 at scroll 0 to 0 at half headerHeightPx; e.g. a 600px header at
        // scroll 150 gives 0.5.
        graphicsLayer.alpha = (-2f / headerHeightPx) * scroll.value + 1
    }
}
