/*
 * Supplies the next arrow as a composable that takes a RowScope, so it fits a row-scoped content
 * slot. Reading sampleindex makes it redraw when the index changes.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.R

/**
 * Icon for the next button. It uses next2 while an item follows the current index and next on the
 * last one, the same test the press handler uses.
 */
internal class NextContent(
    private val checklist: List<questionpage>,
    private val sampleindex: MutableState<Int>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        if (checklist.size > sampleindex.value + 1) {
            Icon(
                painterResource(id = R.drawable.next2),
                contentDescription = "", tint = Color.Black
            )
        } else {
            // Also chosen for an empty list, where 0 > index + 1 never holds. These icons set no
            // size or padding, unlike the card version.
            Icon(
                painterResource(id = R.drawable.next),
                contentDescription = "",
                tint = Color.Black
            )
        }
    }
}
