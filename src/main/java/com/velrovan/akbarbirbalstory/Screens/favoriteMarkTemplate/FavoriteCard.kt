/*
 * Wraps the favourite icon in a tappable Material card for the bottom bar. The card's own click is
 * FavMarkEmptyAction. All the question and UI state passes on to FavoriteIcon, which draws the
 * tile's content from that state. Because this function holds no state of its own, any change to
 * sampleIndex or the icon holder recomposes the icon inside it.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import android.content.Context

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Square tile, 55 dp on tablets and 45 dp otherwise, the same sizing as the mark-as-read tile.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun FavoriteCard(
    context: Context,
    checklist: List<questionpage>,
    localdbQuestion: dbviewmodel_question_page,
    sampleIndex: MutableState<Int>,
    favoriteIcons: MutableState<Int>,
    startAnimation: MutableState<Boolean>,
    toastMessage: MutableState<String>,
    mainActivity: MainActivity
) {
    // The card uses 6dp rounded corners and takes FavMarkEmptyAction as its card-level click
    // handler.
    Card(
        onClick = FavMarkEmptyAction,
        modifier = Modifier.size(if (utils.isTabDevice(context)) 55.dp else 45.dp),
        shape = RoundedCornerShape(6.dp)
    ) {
        // All state passes through unchanged to FavoriteIcon for the card content. Its argument
        // order differs from this function's, so keep context fifth when editing.
        FavoriteIcon(
            checklist,
            localdbQuestion,
            sampleIndex,
            favoriteIcons,
            context,
            startAnimation,
            toastMessage,
            mainActivity
        )
    }
}
