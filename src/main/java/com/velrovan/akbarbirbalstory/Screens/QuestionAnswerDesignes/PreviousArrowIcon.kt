/*
 * Draws the pager's back arrow as enabled or disabled art based on newIndex, in a plain form and a
 * card form. Neither form attaches a click handler. They only show whether PreviousClick would
 * move, using the same newIndex - 1 >= 0 test.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.akbarbirbalstory.R
import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.utills.utils

class PreviousArrowIcon(private val newIndex: MutableState<Int>) {

    @Composable
        operator fun invoke(rowScope: RowScope) {
            // Uses the same bound as PreviousClick. Index 0 shows preview2, and any higher
            // index shows preview.
            if (newIndex.value - 1 >= 0) {
                Icon(
                    painter = painterResource(
                        id = R.drawable.preview
                    ),
                    "enabled left arrow",
                    tint = Color.Black
                )

            } else {
                Icon(
                    painter = painterResource(
                        id = R.drawable.preview2
                    ),
                    "disable left arrow",
                    tint = Color.Black
                )

            }
        }

}

/**
 * The card form fills its slot and pads 16 dp on tablet-sized devices and 11 dp elsewhere,
 * matching the spacing of MarkAsReadCardIcon.
 */
class PreviousArrowCardIcon(
    private val newindex: MutableState<Int>,
    private val context: Context,
    private val mCheckedState: Boolean
) {
    /**
     * Reading newIndex.value here makes the arrow recompose as soon as PreviousClick or
     * NextQuestionAction changes the index.
     */
    @Composable
    operator fun invoke(){
        // Index 1 gives 0 >= 0 and the preview image; index 0 gives -1 and the preview2 image.
        if (newindex.value - 1 >= 0) {
            Icon(
                painter = painterResource(id = R.drawable.preview),
                contentDescription = "enabled left arrow",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(if (utils.isTabDevice(context)) 16.dp else 11.dp),
                tint = Color.Black
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.preview2),
                contentDescription = "disable left arrow",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(if (utils.isTabDevice(context)) 16.dp else 11.dp),
                tint = Color.Black
            )
        }
    }
}
