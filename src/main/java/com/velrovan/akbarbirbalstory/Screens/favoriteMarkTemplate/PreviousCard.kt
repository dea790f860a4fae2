/*
 * Draws the back navigation tile and handles its press inline. The press lowers sampleindex,
 * pulses bottomAdRefresh in a coroutine and calls intertialNextPressCall. It then reloads the star
 * and read icons from the database for the new question and rebuilds the page HTML from the stored
 * reading settings. The card's enabled flag and its arrow both come from the index at composition,
 * so changing sampleindex recomposes them together. Sizes follow the other tiles: 55 dp on tablets
 * and 45 dp elsewhere, with 16 or 11 dp icon padding.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.intertialNextPressCall
import com.velrovan.akbarbirbalstory.utills.utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Unlike previousClick, this press reads favourite and read status from the database rather than
 * from the checklist items.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PreviousCard(
    sampleindex: MutableState<Int>,
    context: Context,
    scope: CoroutineScope,
    mainActivity: MainActivity,
    loadinDialogAds: MutableState<Boolean>,
    favoriteicons: MutableState<Int>,
    localdb_question: dbviewmodel_question_page,
    checklist: List<questionpage>,
    markasreadIcon: MutableState<Int>,
    webdata: MutableState<String>,
    mCheckedState: MutableState<Boolean>,
    bottomAdRefresh: MutableState<Boolean>
) {
    // The back card is disabled at index 0, so the index can never go below zero.
    val enabledLeft = sampleindex.value - 1 >= 0
    // onClick checks the bound again at press time, not only through enabled. At index 0 the test
    // 0 - 1 >= 0 is false and the press does nothing.
    Card(
        onClick = {
            if (sampleindex.value - 1 >= 0) {
                // The index is lowered first, so the icon and HTML lookups below all read the
                // newly selected question.
                sampleindex.value = sampleindex.value - 1
                // The flag goes false, then back to true after 500 ms, so anything observing it
                // sees a change. This runs in its own coroutine and does not hold up the updates
                // below.
                scope.launch {
                    bottomAdRefresh.value = false
                    // delay suspends only this coroutine, not the click handler.
                    delay(500)
                    bottomAdRefresh.value = true
                }
                // Called straight after the coroutine is launched and before the icons are
                // reloaded. It receives loadinDialogAds as shared state.
                intertialNextPressCall(
                    mainActivity,
                    loadinDialogAds
                )
                // The star and read icons are reloaded from the database for the new question, so
                // they never keep the previous item's state.
                favoriteicons.value =
                    if (localdb_question.getFavoriteStatus(checklist[sampleindex.value].questionId)) {
                        // Filled star when the database marks the new question as a favourite.
                        R.drawable.ic_baseline_star_rate_24
                    } else {
                        R.drawable.outlinedstar
                    }
                // The read icon is looked up by the same questionId: true gives check2 and false
                // gives check. Only icons and text change in this press; checklist items and check
                // flags are not written.
                markasreadIcon.value =
                    if (localdb_question.getMarkasReadStatus(checklist[sampleindex.value].questionId)) {
                        R.drawable.check2
                    } else {
                        R.drawable.check
                    }
                // The stored font, size and spacing are read on every navigation. A stored line
                // height of 0 becomes "normal", and any other value becomes pixels (24 gives
                // "line-height:24px"). mCheckedState swaps the black and white background and text
                // colours.
                webdata.value =
                    "<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\"></head>" +
                            "<style>body {font-family:" + utils.sharedHelper.getString(
                        mainActivity,
                        utils.webview_font
                    ) + ";background-color:" + (if (mCheckedState.value) "Black" else "White") + ";color:" + (if (mCheckedState.value) "White" else "Black") + ";line-height:" + (if (utils.sharedHelper.getInt(
                            mainActivity,
                            utils.slidercol
                        ) == 0
                    ) "normal" else utils.sharedHelper.getInt(
                        mainActivity,
                        utils.slidercol
                    ).toString() + "px") + ";font-size:" + utils.sharedHelper.getInt(
                        mainActivity,
                        utils.fontsize
                    ) + "px;letter-spacing:" + utils.sharedHelper.getInt(
                        mainActivity,
                        utils.sliderrow
                    ) + "px;}</style>" +
                            "<body><p><b> ${checklist[sampleindex.value].questionName}</b></p>" +
                            " <p>${checklist[sampleindex.value].questionDescription}</p></body>"
                System.out.println("values daadsfdgfedsfrwsd")
            }
        },
        modifier = Modifier
            .size(if (utils.isTabDevice(context)) 55.dp else 45.dp),
        shape = RoundedCornerShape(6.dp),
        enabled = enabledLeft
    ) {
        // The arrow icon follows the same index test as enabled, so the picture always matches
        // whether the card can be clicked.
        if (sampleindex.value - 1 >= 0) {
            // This enabled arrow is drawn from index 1 upward. For example, at index 3 the test 2
            // >= 0 holds and preview is drawn.
            Icon(
                painter = painterResource(id = R.drawable.preview),
                contentDescription = "enabled left arrow",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(if (utils.isTabDevice(context)) 16.dp else 11.dp),
                tint = if (mCheckedState.value) Color.Black else Color.Black
            )
        } else {
            // At index 0 the card is disabled and preview2 is drawn instead.
            Icon(
                painter = painterResource(id = R.drawable.preview2),
                contentDescription = "disable left arrow",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(if (utils.isTabDevice(context)) 16.dp else 11.dp),
                tint = Color.Black
            )
        }
    }
}
