/*
 * Shows a black next arrow whose image tells whether any question follows the current one in the
 * list.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.R

internal class NextArrowIcon(private val checklist: List<questionpage>, private val newindex: MutableState<Int>) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // A later item exists when size is greater than index plus one. For example, with size 5,
        // index 3 shows next2 and index 4 shows next.
        if (checklist.size > newindex.value + 1) {
            Icon(
                painter = painterResource(id = R.drawable.next2),
                contentDescription = "right arrow",
                tint = Color.Black,
            )
        } else {
            // The last question, or an index past the end, falls to this branch.
            Icon(
                painter = painterResource(id = R.drawable.next),
                contentDescription = "left disabled arrow",
                tint = Color.Black
            )
        }
    }
}
