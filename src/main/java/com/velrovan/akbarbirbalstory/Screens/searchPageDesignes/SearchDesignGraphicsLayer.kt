package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.GraphicsLayerScope

// Header moves at half the scroll speed and fades out as the content scrolls.
internal class SearchDesignGraphicsLayer(
    private val scroll: ScrollState,
    private val headerHeightPx: Float
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        with(layerScope) {
            translationY = scroll.value.toFloat() / 2f
            // Alpha drops linearly and reaches 0 at half the header height: with a 400px header,
            // scroll 200 gives 0.
            alpha = (-2f / headerHeightPx) * scroll.value + 1
        }
    }

}
