/*
 * Sets bannerAdRefresh to false, suspends for 500 ms, then sets it to true, giving observers a
 * fresh false-to-true change.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

internal suspend fun bannerRefreshDelay(bannerAdRefresh: MutableState<Boolean>) {
    bannerAdRefresh.value = false
    delay(500L)
    bannerAdRefresh.value = true
}
