package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Turns the banner flag off for 500 ms, then back on, so the banner reloads.
 */
internal suspend fun prevBannerRefreshBlock(bannerAdRefresh: MutableState<Boolean>) {
    bannerAdRefresh.value = false
    delay(500)
    bannerAdRefresh.value = true
}
