/*
 * Builds a full-width header with a white back arrow at the left edge that pops the navigation
 * back stack, and a centered white title chosen from utils.favmark.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils

@Composable
fun MarklistDesign3Content(controller: NavHostController) {
    // A Box lets each child align on its own, so the title stays centered across the full width
    // whatever the button's size.
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Back button on the left edge of the header
        IconButton(
            onClick = { controller.popBackStack() },
            modifier = Modifier
                .align(Alignment.CenterStart) // Aligns the icon to the left
                .size(24.dp) // Size the icon button
        ) {
            // With a null contentDescription, accessibility services get no label for this button.
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null,
                tint = Color.White
            )
        }
        // A favmark of "0" shows "Read List"; any other value shows "Favourites".
        val type=if (utils.favmark=="0")"Read List" else "Favourites"
        // maxLines = 1 keeps a long title from wrapping and growing the header's height.
        Text(
            text = type,
            modifier = Modifier.align(Alignment.Center),
            color = Color.White, fontSize = utils.home_heading.scaledSp,
            maxLines = 1
        )
    }
}
