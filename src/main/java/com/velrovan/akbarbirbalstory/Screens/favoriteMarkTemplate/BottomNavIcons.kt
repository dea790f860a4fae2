/*
 * Holds shared share-icon content for this package's bottom navigation, drawn with the default
 * tint.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.velrovan.akbarbirbalstory.R

/**
 * Initialized once, so every caller reuses the same lambda object rather than getting a fresh one.
 */
internal object BottomNavIcons {
  /**
   * The content description is empty, and no tint is passed.
   */
  val share: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_baseline_share_24),
      contentDescription = "",
    )
  }
}
