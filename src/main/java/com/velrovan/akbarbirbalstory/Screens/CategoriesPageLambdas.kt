/*
 * Defines the text content for a No/Yes button pair as top-level RowScope composable lambdas, so
 * one instance of each is reused on every recomposition.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils

internal val noButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        "No",
        color = Color.LightGray,
        fontSize = utils.rateus_content.scaledSp
    )
}
/**
 * Shares the No label's scaled font size; only the colour differs.
 */
internal val yesButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        "Yes",
        color = Color.White,
        fontSize = utils.rateus_content.scaledSp
    )
}
