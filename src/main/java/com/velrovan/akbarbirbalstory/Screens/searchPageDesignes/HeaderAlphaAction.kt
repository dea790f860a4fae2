package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class HeaderAlphaAction(
    private val headerHeightPx: Float,
    private val scroll: ScrollState,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Alpha falls linearly from 1 at scroll 0 to 0 at half the header height. For a 100 px
        // header it is 0 at 50 px scroll.
        graphicsLayer.alpha = (-2f/headerHeightPx)*scroll.value+1
    }
}
