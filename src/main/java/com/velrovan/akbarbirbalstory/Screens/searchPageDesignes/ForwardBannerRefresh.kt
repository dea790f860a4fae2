/*
 * Same toggle as the backward variant: clear the banner flag, suspend 500 ms without blocking the
 * thread, then set it back.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ForwardBannerRefresh(private val bannerAdRefresh: MutableState<Boolean>) {
    suspend fun refreshBanner() {
        bannerAdRefresh.value = false   // Refresh banner
        delay(500L)
        bannerAdRefresh.value = true
    }
}
