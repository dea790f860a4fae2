package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.akbarbirbalstory.R

/**
 * Draws the left arrow in an enabled or disabled style.
 */
class PreviousArrowIcon(private val newIndex: MutableState<Int>) {

    @Composable
        operator fun invoke(rowScope: RowScope) {
            // Uses the same bound as NextQuestionAction. Index 0 shows preview2, and any higher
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
