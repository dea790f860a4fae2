/*
 * Renders the share drawable so that it fills its parent, inset by padding. Tablets get 16dp of
 * padding and other devices 11dp.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.utills.utils

@Composable
internal fun ShareIcon(
    context: Context,
    mCheckedState: Boolean
) {
    // Inside ShareCard this keeps the glyph the same size everywhere: 45 minus 2×11 gives 23dp,
    // and 55 minus 2×16 also gives 23dp.
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_share_24),
        contentDescription = "share",
        modifier = Modifier
            .fillMaxSize()
            .padding(if (utils.isTabDevice(context)) 16.dp else 11.dp),
        tint = if (mCheckedState) Color.Black else Color.Black
    )
}
