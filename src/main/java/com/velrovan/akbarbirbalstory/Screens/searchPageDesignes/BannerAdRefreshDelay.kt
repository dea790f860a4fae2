/*
 * Sets the banner refresh flag false, waits 500 ms, then sets it true again.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

suspend fun bannerAdRefreshDelay(bannerAdRefresh: MutableState<Boolean>) {
    bannerAdRefresh.value = false
    delay(500)
    bannerAdRefresh.value = true
}
