/*
 * Draws the down-arrow icon as a callable composable object; its tint follows the checked flag
 * fixed at construction, so a changed flag needs a new instance.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionDesignes

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.velrovan.akbarbirbalstory.R

class CheckedArrowIcon(private val checked: Boolean) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_keyboard_arrow_down_24),
            contentDescription = "",
            tint = if (checked) Color.White else Color.Black
        )
    }
}
