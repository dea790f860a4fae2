/*
 * Holds the list-based navigation path. NextClick advances sampleindex when an item follows.
 * showMarkPage, shared with the previous handler, copies the current item's favourite and read
 * flags into check state and icons and builds the page HTML. All flags here come from the
 * checklist items, not the database, so they match stored values only as far as those items are
 * kept in step. The press handler always ends in showMarkPage, even when it did not move.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.intertialNextPressCall
import com.velrovan.akbarbirbalstory.utills.utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Handles a "next" press. It moves to the following question when one exists, then reloads the
 * state, icons and HTML for whatever index is current.
 */
internal class NextClick(private val checklist: List<questionpage>, private val sampleindex: MutableState<Int>, private val scope: CoroutineScope, private val mainActivity: MainActivity, private val loadinDialogAds: MutableState<Boolean>, private val checkFavorite: MutableState<Boolean>, private val checkMark: MutableState<Boolean>, private val favoriteicons: MutableState<Int>, private val markasreadIcon: MutableState<Int>, private val webdata: MutableState<String>, private val mCheckedState: MutableState<Boolean>, private val bottomAdRefresh: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Advances only while an item follows, so on the last item the index stays put.
        // sampleindex must already be a valid index, because the reads below run either way.
        if (checklist.size > sampleindex.value + 1) {
            // With 6 items at index 4 the test is 6 > 5 and the index becomes 5. At index 5 the
            // test 6 > 6 fails and nothing in this block runs.
            sampleindex.value++
            scope.launch {bottomAdRefresh.value = false
                // bottomAdRefresh goes false for 500 ms and then true again, so its observers see
                // it flip.
                delay(500)
                bottomAdRefresh.value = true }
            // Runs right after the launch and does not wait for the 500 ms inside the coroutine.
            intertialNextPressCall(mainActivity, loadinDialogAds)
        }

        // This runs even when the index did not advance, so on the last item it re-reads the
        // current entry's flags from the list.
        showMarkPage(checklist, sampleindex, mainActivity, checkFavorite, checkMark, favoriteicons, markasreadIcon, webdata, mCheckedState)

    }
}

/**
 * Shows the question at sampleindex: its favourite and read flags, their icons, and its HTML in the
 * reading settings. The next and previous presses both end here.
 */
internal fun showMarkPage(checklist: List<questionpage>, sampleindex: MutableState<Int>, mainActivity: MainActivity, checkFavorite: MutableState<Boolean>, checkMark: MutableState<Boolean>, favoriteicons: MutableState<Int>, markasreadIcon: MutableState<Int>, webdata: MutableState<String>, mCheckedState: MutableState<Boolean>) {
    // checklist.get throws IndexOutOfBoundsException on an empty list or on an index outside 0
    // until size, so every caller must keep sampleindex in range.
    checkFavorite.value = checklist.get(sampleindex.value).favorite

    checkMark.value = checklist.get(sampleindex.value).markasread

    // The icons come from the same item flags as checkFavorite and checkMark, so each icon always
    // agrees with its boolean.
    favoriteicons.value=if (checklist.get(sampleindex.value).favorite) R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar

    markasreadIcon.value=if (checklist.get(sampleindex.value).markasread) R.drawable.check2 else R.drawable.check

    // A stored slidercol of 0 selects "normal" line-height. Font-size and letter-spacing
    // always use the stored integers, for example fontsize 18 gives "font-size:18px".
    // mCheckedState true gives white text on black.
    webdata.value = "<head><meta name=\"viewport\" " + "content=\"width=device-width, user-scalable=no\"></head><style>body {font-family:" + utils.sharedHelper.getString(
        mainActivity,
        utils.webview_font
    ) + ";background-color:" + (if (mCheckedState.value) "Black" else "White") + ";color:" + (if (mCheckedState.value) "White" else "Black") + ";line-height:" + (if (utils.sharedHelper.getInt(
            mainActivity,
            utils.slidercol
        ) == 0
    ) "normal" else utils.sharedHelper.getInt(
        mainActivity,
        utils.slidercol
    ).toString() + "px") + ";font-size:" + utils.sharedHelper.getInt(mainActivity, utils.fontsize) + "px;letter-spacing:" + utils.sharedHelper.getInt(
        mainActivity,
        utils.sliderrow
    ) + "px;}</style><body><p><b> " + checklist.get(sampleindex.value).questionName + "</b></p> <p>" + checklist.get(sampleindex.value).questionDescription + "</p></body>"
}
