/*
 * Fades a header out as content scrolls. Alpha is 1 minus twice scroll over header height, so a
 * 400px header at scroll 100 gets 0.5.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.GraphicsLayerScope

class ScrollAlphaLayer(private val headerHeightPx: Float, private val scroll: ScrollState) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) = graphicsLayer.run {
        alpha = (-2f / headerHeightPx) * scroll.value + 1
    }

}
