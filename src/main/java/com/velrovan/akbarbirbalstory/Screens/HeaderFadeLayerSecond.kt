package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.GraphicsLayerScope

fun headerFadeLayerSecond(
    headerHeightPx: Float,
    scroll: ScrollState,
): GraphicsLayerScope.() -> Unit {
    // For example, headerHeightPx 400 with scroll 100 gives alpha 0.5, and scroll 200 gives 0.
    return {
        // Fade the header out as it scrolls: alpha is 1 at the top and
        // reaches 0 once the scroll covers half the header height.
        alpha =  -2f / headerHeightPx * scroll.value + 1
    }
}
