package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Parallax + fade-out for the header as the user scrolls.
 *
 * - `translationY` moves the header up at half the scroll speed.
 * - `alpha` fades the header linearly from 1.0, reaching 0 after half of
 *   `headerHeightPx` has been scrolled.
 */
internal class HeaderFadeLayer(
    private val scroll: ScrollState,
    private val headerHeightPx: Float,
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.translationY = -scroll.value.toFloat() / 2f
        // For example, with headerHeightPx = 400, a scroll of 100 gives alpha 0.5 and a scroll of
        // 200 gives 0.
        graphicsLayer.alpha = -2f / headerHeightPx * scroll.value + 1
    }
}
