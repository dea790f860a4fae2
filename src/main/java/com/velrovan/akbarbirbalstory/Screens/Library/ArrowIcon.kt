/*
 * Draws a down-arrow icon whose tint follows a shared boolean state: white while the state is
 * true, black otherwise, so a change to that state recolours the icon on the next recomposition.
 */
package com.velrovan.akbarbirbalstory.Screens.Library

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.akbarbirbalstory.R

class ArrowIcon(
    private val mCheckedState: MutableState<Boolean>
){
    @Composable
    operator fun invoke(){
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_keyboard_arrow_down_24),
            "",
            tint = if (mCheckedState.value) Color.White else Color.Black
        )
    }
}
