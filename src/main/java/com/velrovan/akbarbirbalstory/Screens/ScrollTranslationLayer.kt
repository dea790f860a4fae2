/*
 * Moves a header down by half the scroll distance while fading it the same way as
 * ScrollAlphaLayer. Scroll 100 on a 400px header gives translationY 50 and alpha 0.5.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.GraphicsLayerScope

class ScrollTranslationLayer(private val scroll: ScrollState, private val headerHeightPx: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) = graphicsLayer.run {
        translationY = scroll.value / 2f
        alpha = (-2f / headerHeightPx) * scroll.value + 1
    }

}
