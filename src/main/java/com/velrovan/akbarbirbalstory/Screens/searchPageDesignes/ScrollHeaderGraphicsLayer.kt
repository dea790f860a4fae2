package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class ScrollHeaderGraphicsLayer(
    private val scroll: ScrollState,
    private val headerHeightPx: Float
) : (GraphicsLayerScope) -> Unit {

    // Header moves up at half the scroll speed and fades out as the content scrolls
    override operator fun invoke(graphicsLayer: GraphicsLayerScope) {
        with(graphicsLayer) {
            val scrollValue = scroll.value
            translationY = -scrollValue / 2f
            // With headerHeightPx 400 and scroll 100, translationY is -50 and alpha 0.5. The
            // header is fully transparent at a scroll of 200, half its height.
            alpha = (-2f / headerHeightPx) * scrollValue + 1
        }

    }

}
