/*
 * Sets the banner flag to false, waits 500 ms, then sets it back to true.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun refreshBannerAd(bannerAdRefresh: MutableState<Boolean>) {
    bannerAdRefresh.value = false
    delay(500)
    bannerAdRefresh.value = true
}
