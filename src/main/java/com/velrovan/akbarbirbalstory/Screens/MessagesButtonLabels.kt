/*
 * Shared button labels, typed as RowScope composable lambdas so they can be passed straight into a
 * Material button's content slot.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.velrovan.akbarbirbalstory.scaledSp

/**
 * Both labels use black text at a size scaled from 15, so "Refresh" and "Try Again" match.
 */
internal val refreshButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        "Refresh",
        color = Color.Black,
        fontSize = 15.scaledSp
    )
}
/**
 * Held as a val, so one lambda instance is reused by every button that takes it.
 */
internal val tryAgainButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        "Try Again",
        color = Color.Black,
        fontSize = 15.scaledSp
    )
}
