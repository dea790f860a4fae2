package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Toggles [bottomAdRefresh] off and, after 500 ms, back on so the bottom banner is redrawn.
 */
internal suspend fun bottomAdRefreshDelay(bottomAdRefresh: MutableState<Boolean>) {
    // Setting false first guarantees a real change even if the flag was already true, so observers
    // redraw.
    bottomAdRefresh.value = false
    // If cancelled during this delay, the flag stays false.
    delay(500)
    bottomAdRefresh.value = true
}
