/*
 * Draws the left-arrow icon, choosing the preview or preview2 drawable and a matching description
 * depending on whether sampleindex has a previous entry.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.velrovan.akbarbirbalstory.R

@Composable
fun RowScope.SearchPrevIcon(sampleindex: MutableState<Int>) {
    // This is the same test SearchPrevAction uses. Index 0 gives preview2 and "disable left
    // arrow", while any index of 1 or more gives preview. Reading sampleindex.value makes this
    // recompose when the index changes.
    val painter = if (sampleindex.value - 1 >= 0) {
        painterResource(id = R.drawable.preview)
    } else {
        painterResource(id = R.drawable.preview2)
    }
    val description = if (sampleindex.value - 1 >= 0) {
        "enabled left arrow"
    } else {
        "disable left arrow"
    }
    Icon(painter = painter, contentDescription = description, tint = Color.Black)
}
