/*
 * Steps back to the previous item in the shared favmarkArray list and redraws it. If the index can
 * go down, it is decremented first, then the ad refresh starts in a coroutine and the interstitial
 * hook is called. Afterwards, the item at the current index sets the favourite and read flags,
 * their icons and the HTML page in webdata. The caller owns all these Compose states, and the
 * screen recomposes as they change.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.intertialNextPressCall
import com.velrovan.akbarbirbalstory.utills.utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreviousQuestion(
    private val sampleindex: MutableState<Int>,
    private val scope: CoroutineScope,
    private val mainActivity: MainActivity,
    private val loadinDialogAds: MutableState<Boolean>,
    private val checkFavorite: MutableState<Boolean>,
    private val checkMark: MutableState<Boolean>,
    private val favoriteicons: MutableState<Int>,
    private val markasreadIcon: MutableState<Int>,
    private val webdata: MutableState<String>,
    private val mCheckedState: MutableState<Boolean>,
    private val adRefresh: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {

        // At index 0 nothing moves, so the first item is only redrawn. From index 2 it goes to 1.
        if ((sampleindex.value - 1) >= 0) {
            sampleindex.value--
            scope.launch{
                adRefreshAfterPrevious(adRefresh)
            }
            intertialNextPressCall(mainActivity, loadinDialogAds)
        }

        checkFavorite.value = favmarkArray[sampleindex.value].favorite
        checkMark.value = favmarkArray[sampleindex.value].markasread
        if (favmarkArray[sampleindex.value].favorite) {
            favoriteicons.value = R.drawable.ic_baseline_star_rate_24
        } else {
            favoriteicons.value = R.drawable.outlinedstar
        }
        if (favmarkArray[sampleindex.value].markasread) {
            markasreadIcon.value = R.drawable.check2
        } else {
            markasreadIcon.value = R.drawable.check
        }
        // Builds the same page as the forward step. Font family, size and letter spacing in px
        // come from preferences, and colours flip with mCheckedState. Line height is "normal" when
        // the stored value is 0.
        webdata.value = "<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\"></head>" +
                "<style>body {font-family:"+utils.sharedHelper.getString(mainActivity, utils.webview_font)+";background-color:"+ (if (mCheckedState.value) "Black" else "White") +";color:"+ (if (mCheckedState.value) "White" else "Black") +";line-height:"+ (if (utils.sharedHelper.getInt(mainActivity,utils.slidercol)==0)"normal" else "${utils.sharedHelper.getInt(mainActivity,utils.slidercol)}px")+ ";"+
                "font-size:"+ utils.sharedHelper.getInt(mainActivity,utils.fontsize) +"px;letter-spacing:"+ utils.sharedHelper.getInt(mainActivity,utils.sliderrow) +"px"+";}</style>" +
                "<body><p><b> ${favmarkArray[sampleindex.value].questionName}</b></p> <p>${favmarkArray[sampleindex.value].questionDescription
                }</p></body>"
    }

}
