package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

// Turns the banner flag off and back on after a short pause.
internal suspend fun bannerRefreshDelay(bannerAdRefresh: MutableState<Boolean>) {
    bannerAdRefresh.value = false
    // Without the pause, both writes could land before the next frame, and observers might never
    // see false.
    delay(timeMillis = 500)
    bannerAdRefresh.value = true
}
