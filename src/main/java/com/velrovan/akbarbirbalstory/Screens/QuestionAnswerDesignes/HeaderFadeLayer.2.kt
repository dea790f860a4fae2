package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class HeaderFadeLayer(
    private val headerHeightPx: Float,
    private val scroll: ScrollState,
) : (GraphicsLayerScope) -> Unit {
    /**
     * Alpha falls from 1 at no scroll to 0 at half the header height; 400px header, 100px scroll
     * gives 0.5.
     */
    override fun invoke(layerScope: GraphicsLayerScope) {
        // Fades the header out as the content scrolls
        layerScope.alpha = (-2f/ headerHeightPx) * scroll.value + 1
    }
}
