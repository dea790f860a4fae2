/*
 * Holds reusable composable lambdas for the search screens: share icons, a white back arrow and a
 * bold white "Dismiss" label. They are values typed as composable lambdas, so they can be handed
 * straight to slot parameters, and they draw nothing until invoked inside a composition.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils

internal object SearchDesignSingletons {
  val shareIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_baseline_share_24),
      contentDescription = "",
    )
  }

  /**
   * The fixed white tint ignores the surrounding content color.
   */
  val backArrowIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.ArrowBack,
      contentDescription = "",
      tint = Color.White,
    )
  }

  /**
   * Differs from shareIcon only by a fixed black tint. shareIcon takes the surrounding content color
   * instead.
   */
  val blackShareIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_baseline_share_24),
      contentDescription = "",
      tint = Color.Black,
    )
  }

  /**
   * The RowScope receiver means this lambda can only be invoked inside a Row-scoped slot. Its font
   * size is utils.rateus_content passed through the scaledSp extension.
   */
  val dismissText: @Composable RowScope.() -> Unit = {
    Text(
      text = "Dismiss",
      color = Color.White,
      fontSize = utils.rateus_content.scaledSp,
      fontWeight = FontWeight.Bold,
    )
  }
}
