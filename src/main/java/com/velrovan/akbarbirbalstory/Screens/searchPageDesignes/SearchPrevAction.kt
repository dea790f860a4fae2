/*
 * Moves the view one entry back in the global store list and refreshes everything tied to the
 * shown question: the mark-as-read and favourite icons, the enable flags, and whether the question
 * has a local database row. All results go into the MutableState holders passed in, so composables
 * reading them update after invoke returns. Finally the banner is cycled through
 * bannerRefreshDelay on the given scope.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.intertialNextPressCall
import com.velrovan.akbarbirbalstory.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SearchPrevAction(
    private val sampleindex: MutableState<Int>,
    private val mainActivity: MainActivity,
    private val loadinDialogAds: MutableState<Boolean>,
    private val markasreadIcon: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val favoriteicons: MutableState<Int>,
    private val markEnable: MutableState<Boolean>,
    private val favEnable: MutableState<Boolean>,
    private val checkIsQidAvailable: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val bannerAdRefresh: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // At index 0 there is no previous entry. markEnable goes false, a short "End of List"
        // toast shows, and nothing else changes.
        if (sampleindex.value - 1 < 0) {
            markEnable.value = false
            Toast.makeText(mainActivity, "End of List", Toast.LENGTH_SHORT).show()
            return
        }

        // intertialNextPressCall runs with loadinDialogAds before the index moves.
        intertialNextPressCall(mainActivity, loadinDialogAds)
        sampleindex.value = sampleindex.value - 1
        // store is read at the already decremented index, for example 3 becomes 2 and store[2] is
        // read. Its question_id is turned into a string that keys every database lookup below.
        val questionId = store[sampleindex.value].question_id.toString()
        // checkfav is tested first, so get_questionid(...)[0] is read only when a row exists. With
        // no row, the plain check icon is used, the same as for a row that is not marked read.
        markasreadIcon.value = if (localdbQuestion.checkfav(questionId)) {
            if (localdbQuestion.get_questionid(questionId)[0].markasread) {
                R.drawable.check2
            } else {
                R.drawable.check
            }
        } else {
            R.drawable.check
        }
        // Same pattern for the star: filled only when a stored row has favorite set to true,
        // outlined otherwise.
        favoriteicons.value = if (localdbQuestion.checkfav(questionId)) {
            if (localdbQuestion.get_questionid(questionId)[0].favorite) {
                R.drawable.ic_baseline_star_rate_24
            } else {
                R.drawable.outlinedstar
            }
        } else {
            R.drawable.outlinedstar
        }
        markEnable.value = true
        favEnable.value = true
        // Records whether a row exists for this question; this is the third checkfav call for the
        // same id.
        checkIsQidAvailable.value = localdbQuestion.checkfav(questionId)
        // The banner toggle runs in its own coroutine, so invoke returns at once instead of
        // waiting 500 ms.
        scope.launch {
            bannerRefreshDelay(bannerAdRefresh = bannerAdRefresh)
        }
    }
}
