package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Switches the banner flag off and back on so the banner ad gets reloaded.
internal class SearchBannerRefreshJob(
  private val bannerAdRefresh: MutableState<Boolean>,
) {
  /**
   * Suspends for 500 ms, so it must run in a coroutine. A second click in that time starts another
   * job.
   */
  suspend operator fun invoke() {
    bannerAdRefresh.value = false
    delay(500)
    bannerAdRefresh.value = true
  }
}
