/*
 * Draws the down-arrow of a search row, white while mCheckedState is true and black otherwise;
 * being composable, it rereads that state on each recomposition, so the tint follows the caller's
 * state.
 */
package com.velrovan.akbarbirbalstory.Screens.SearchTemplate

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.akbarbirbalstory.R

class SearchArrowIcon(
    private val mCheckedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_keyboard_arrow_down_24),
            contentDescription = "",
            tint = if (mCheckedState.value) Color.White else Color.Black
        )
    }
}
