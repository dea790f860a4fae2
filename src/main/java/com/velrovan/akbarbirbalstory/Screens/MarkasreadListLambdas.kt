package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.akbarbirbalstory.R

/**
 * As a top-level value, one lambda instance serves every recomposition. It is the same white back
 * arrow as toolbarBackIcon.
 */
internal val headerBackIcon: @Composable () -> Unit = {


    Icon(
      Icons.Filled.ArrowBack,
        "",
        tint = Color.White
    )

}
/**
 * Share icon tinted black, unlike the white arrows.
 */
internal val shareIcon: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.ic_baseline_share_24),
        "",
        tint = Color.Black
    )
}
internal val toolbarBackIcon: @Composable () -> Unit = {
    Icon(
        Icons.Filled.ArrowBack,
        "",
        tint = Color.White
    )
}
