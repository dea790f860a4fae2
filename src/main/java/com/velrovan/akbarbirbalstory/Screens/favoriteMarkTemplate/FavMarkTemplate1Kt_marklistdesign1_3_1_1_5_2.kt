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
internal class FavMarkTemplate1Kt_marklistdesign1_3_1_1_5_2(
    private val checklist: List<questionpage>,
    private val sampleindex: MutableState<Int>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        if (checklist.size > sampleindex!!.value + 1) {
            Icon(
                painterResource(id = R.drawable.next2),
                contentDescription = "", tint = Color.Black
            )
        } else {
            Icon(
                painterResource(id = R.drawable.next),
                contentDescription = "",
                tint = Color.Black
            )
        }
    }
}
