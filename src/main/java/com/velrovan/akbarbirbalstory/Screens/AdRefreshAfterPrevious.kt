package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Hides the ad for a moment so that it is shown again freshly
internal suspend fun adRefreshAfterPrevious(adRefresh: MutableState<Boolean>) {
    // Callers launch this in a coroutine, so the half-second wait never blocks navigation.
    adRefresh.value = false
    delay(500)
    adRefresh.value = true
}
