/*
 * Supplies one reusable share icon as a top-level composable lambda.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.velrovan.akbarbirbalstory.R

/**
 * Passes no tint, so the Icon's default content colour applies.
 */
internal val notificationShareIcon: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.ic_baseline_share_24),
        ""
    )
}
