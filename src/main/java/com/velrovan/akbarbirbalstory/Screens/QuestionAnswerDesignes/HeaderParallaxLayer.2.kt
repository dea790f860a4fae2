package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.GraphicsLayerScope

// Moves the header up at half the scroll speed and fades it out as the content scrolls.
internal class HeaderParallaxLayer(private val scroll: ScrollState, private val headerHeightPx: Float) :
    Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.translationY = -scroll.value.toFloat() / 2f
        // With a 400 px header, scroll 100 gives alpha 0.5 and scroll 200 gives 0. Past that the
        // value goes negative.
        layer.alpha = (-2f / headerHeightPx) * scroll.value + 1
    }
}
