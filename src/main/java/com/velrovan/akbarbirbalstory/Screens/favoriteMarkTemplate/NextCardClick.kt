/*
 * Builds the handler the next tile runs on a press. It advances the shared sampleindex, pulses
 * bottomAdRefresh in a coroutine and calls intertialNextPressCall. It then reloads the star and
 * read icons from the database and rebuilds the page HTML for the new item. It writes only icon
 * and text state, never the checklist items or any check flags.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.intertialNextPressCall
import com.velrovan.akbarbirbalstory.utills.utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A "next" handler that reads favorite and mark-as-read status from localdbQuestion by questionId,
 * not from the list's stored flags.
 */
internal class NextCardClick(private val checklist: List<questionpage>, private val sampleindex: MutableState<Int>, private val scope: CoroutineScope, private val mainActivity: MainActivity, private val loadinDialogAds: MutableState<Boolean>, private val favoriteicons: MutableState<Int>, private val localdbQuestion: dbviewmodel_question_page, private val markasreadIcon: MutableState<Int>, private val webdata: MutableState<String>, private val mCheckedState: MutableState<Boolean>, private val bottomAdRefresh: MutableState<Boolean>) : () -> Unit {
    /**
     * Runs as the card's onClick, and checklist must contain the current index for the reads after
     * the increment to succeed.
     */
    override fun invoke() {
        // On the last item nothing changes at all: no index change, no ad call, no icon or HTML
        // update.
        if (checklist.size > sampleindex.value + 1) {
            // With 4 items at index 2 the test is 4 > 3, so the index becomes 3. Every read below
            // then uses 3, which is why the increment comes before them.
            sampleindex.value++

            scope.launch {
                // Launched in scope so the 500 ms delay does not hold up the press.
                BottomAdRefreshPulse(bottomAdRefresh).invoke()
            }

            // Called without waiting for the coroutine above, so it runs in the same press as the
            // icon and HTML updates.
            intertialNextPressCall(mainActivity, loadinDialogAds)



            // This runs after the increment, so it looks up the newly shown question. The database
            // value can differ from that item's favorite field in checklist.
            favoriteicons.value =
                if (localdbQuestion.getFavoriteStatus(
                        checklist.get(sampleindex.value).questionId
                    )
                ) R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar

            // Like the star above, the read icon comes from getMarkasReadStatus for the new
            // questionId: true gives check2 and false gives check.
            markasreadIcon.value = if (localdbQuestion.getMarkasReadStatus(
                    checklist.get(sampleindex.value).questionId
                )
            ) R.drawable.check2 else R.drawable.check

            // The same HTML as the other handler. A stored slidercol of 0 selects "normal"
            // line-height, and mCheckedState true gives white text on black.
            webdata.value =
                "<head><meta name=\"viewport\" " + "content=\"width=device-width, user-scalable=no\"></head><style>body {font-family:" + utils.sharedHelper.getString(
                    mainActivity,
                    utils.webview_font
                ) + ";background-color:" + (if (mCheckedState.value) "Black" else "White") + ";color:" + (if(mCheckedState.value) "White" else "Black") +";line-height:" + (if (utils.sharedHelper.getInt(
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
                ) + "px;}</style><body><p><b> " + checklist.get(sampleindex.value).questionName + "</b></p> <p>" + checklist.get(sampleindex.value).questionDescription + "</p></body>"
        }
    }
}
