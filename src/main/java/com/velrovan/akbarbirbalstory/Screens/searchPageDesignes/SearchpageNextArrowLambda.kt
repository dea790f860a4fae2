/*
 * Draws the next-arrow icon for a row. It shows the active drawable while another entry follows
 * sampleindex in store, and the disabled drawable at the end of the list.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.store

class SearchpageNextArrowLambda(
    private val sampleindex: MutableState<Int>
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // With a store size of 5, index 3 gives 5 > 4, so next2 is shown. Index 4 gives 5 > 5,
        // which is false, so next is shown.
        if (store.size > sampleindex.value + 1) {
            Icon(painter = painterResource(id = R.drawable.next2), "right arrow", tint = Color.Black)
        } else {
            Icon(painter = painterResource(id = R.drawable.next), "left disabled arrow", tint = Color.Black)
        }
    }
}
