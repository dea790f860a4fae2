/*
 * A suspend task that toggles a banner-refresh flag off and back on, so it must run in a
 * coroutine.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Pulses bottomAdRefresh false for 500 ms so its observers see it return to true.
 */
internal class BottomAdRefreshPulse(private val bottomAdRefresh: MutableState<Boolean>) : suspend () -> Unit {

    override suspend operator fun invoke() {
        bottomAdRefresh.value = false
        // If the coroutine is cancelled during this delay, the flag stays false.
        delay(500)
        bottomAdRefresh.value = true
    }
}
