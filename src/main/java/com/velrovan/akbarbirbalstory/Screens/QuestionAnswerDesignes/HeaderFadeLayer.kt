/*
 * Fades a layer out as its ScrollState scrolls, passed as a (GraphicsLayerScope) -> Unit block.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.GraphicsLayerScope

class HeaderFadeLayer(
    private val headerHeightPx: Float,
    private val scroll: ScrollState,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Alpha falls from 1 at scroll 0 to 0 at half of headerHeightPx.
        val gradientFade = -2f / headerHeightPx
        graphicsLayer.alpha = gradientFade * scroll.value + 1
    }
}
