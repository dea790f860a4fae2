/*
 * Draws a small rounded card holding the share icon. Tapping it runs a ShareQuestion built from
 * the same list and index state. That action reads newIndex when tapped, not when the card is
 * drawn, so it shares whichever question is current at that moment.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.utills.utils

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ShareCard(
    context: Context,
    checklist: List<questionpage>,
    newIndex: MutableState<Int>,
    mainActivity: MainActivity,
    mCheckedState: Boolean
) {
    Card(
        onClick = ShareQuestion(
            context, checklist, newIndex, mainActivity
        ),
        modifier = Modifier.size(if (utils.isTabDevice(context)) 55.dp else 45.dp),
        shape = RoundedCornerShape(6.dp),
    ) {
        // mCheckedState is passed straight through to ShareIcon; the card does not use it.
        ShareIcon(context, mCheckedState = mCheckedState);
    }
}
