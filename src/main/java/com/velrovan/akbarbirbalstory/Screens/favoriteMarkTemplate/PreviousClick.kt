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
import com.velrovan.akbarbirbalstory.utills.utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles a "previous" press, the mirror of the next handler: moves to the preceding question when
 * one exists, then reloads the state, icons and HTML for whatever index is current.
 */
internal fun previousClick(sampleindex: MutableState<Int>, scope: CoroutineScope, mainActivity: MainActivity, loadinDialogAds: MutableState<Boolean>, checkFavorite: MutableState<Boolean>, checklist: List<questionpage>, checkMark: MutableState<Boolean>, favoriteicons: MutableState<Int>, markasreadIcon: MutableState<Int>, webdata: MutableState<String>, mCheckedState: MutableState<Boolean>, bottomAdRefresh: MutableState<Boolean>) {
    if (sampleindex.value - 1 >= 0) {
        sampleindex.value--
        scope.launch { bottomAdRefreshDelay(bottomAdRefresh) }
        intertialNextPressCall(mainActivity, loadinDialogAds)
    }

    checkFavorite.value = checklist.get(sampleindex.value).favorite

    checkMark.value = checklist.get(sampleindex.value).markasread

    favoriteicons.value=if (checklist.get(sampleindex.value).favorite) R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar

    markasreadIcon.value=if (checklist.get(sampleindex.value).markasread) R.drawable.check2 else R.drawable.check

    webdata.value = "<head><meta name=viewport\"" + "content=\"width=device-width, user-scalable=no\"></head><style>body {font-family:" + utils.sharedHelper.getString(
        mainActivity,
        utils.webview_font
    ) + ";background-color:" + (if (mCheckedState.value) "Black" else "White") + ";color:" + (if (mCheckedState.value) "White" else "Black") + ";line-height:" + (if (utils.sharedHelper.getInt(
            mainActivity,
            utils.slidercol
        ) == 0
    ) "normal" else utils.sharedHelper.getInt(
        mainActivity,
        utils.slidercol
    )) + "px;font-size:" + utils.sharedHelper.getInt(mainActivity, utils.fontsize) + "px;letter-spacing:" + utils.sharedHelper.getInt(
        mainActivity,
        utils.sliderrow
    ) + "px;}</style><body><p><b> " + checklist.get(sampleindex.value).questionName + "</b></p> <p>" + checklist.get(sampleindex.value).questionDescription + "</p></body>"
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
