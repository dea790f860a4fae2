/*
 * Provides the list-based previous handler and its arrow icon. previousClick lowers sampleindex
 * when possible, starts bottomAdRefreshDelay in a coroutine and calls intertialNextPressCall. It
 * always finishes with showMarkPage, so the flags come from the checklist items. previousContent
 * reads sampleindex, so it recomposes with a new arrow when the index changes.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.intertialNextPressCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles a "previous" press, the mirror of the next handler: moves to the preceding question when
 * one exists, then reloads the state, icons and HTML for whatever index is current.
 */
internal fun previousClick(sampleindex: MutableState<Int>, scope: CoroutineScope, mainActivity: MainActivity, loadinDialogAds: MutableState<Boolean>, checkFavorite: MutableState<Boolean>, checklist: List<questionpage>, checkMark: MutableState<Boolean>, favoriteicons: MutableState<Int>, markasreadIcon: MutableState<Int>, webdata: MutableState<String>, mCheckedState: MutableState<Boolean>, bottomAdRefresh: MutableState<Boolean>) {
    // At index 2 the test 1 >= 0 holds and the index becomes 1. At index 0 it fails and the index
    // stays 0.
    if (sampleindex.value - 1 >= 0) {
        sampleindex.value--
        scope.launch { bottomAdRefreshDelay(bottomAdRefresh) }
        intertialNextPressCall(mainActivity, loadinDialogAds)
    }

    // Runs even without a move, so at index 0 it redraws the first item from its stored flags.
    showMarkPage(checklist, sampleindex, mainActivity, checkFavorite, checkMark, favoriteicons, markasreadIcon, webdata, mCheckedState)
}

/**
 * Icon for the previous button: preview while a question precedes the current index, preview2 on
 * the first one, the same test the press handler uses.
 */
@Composable
internal fun previousContent(sampleindex: MutableState<Int>) {
    if (sampleindex.value - 1 >= 0) {
        Icon(
            painterResource(id = R.drawable.preview),
            contentDescription = "", tint = Color.Black
        )
    } else {
        Icon(
            painterResource(id = R.drawable.preview2),
            contentDescription = "", tint = Color.Black
        )
    }
}
