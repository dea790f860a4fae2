/*
 * Handles a press of the next control. When store holds an entry after sampleindex, it moves the
 * index forward and runs the interstitial call. It then rebuilds the mark-as-read icon, the
 * favorite icon, both enable flags and checkIsQidAvailable from the local question database for
 * the new entry. Last, it toggles bannerAdRefresh off and on inside scope. At the end of the list
 * it turns off the favorite control and shows a toast instead.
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchpageNextPressLambda(
    private val sampleindex: MutableState<Int>, private val mainActivity: MainActivity, private val loadinDialogAds: MutableState<Boolean>,
    private val markasreadIcon: MutableState<Int>, private val localdbQuestion: dbviewmodel_question_page,
    private val favoriteicons: MutableState<Int>, private val markEnable: MutableState<Boolean>, private val favEnable:  MutableState<Boolean>,
    private val checkIsQidAvailable: MutableState<Boolean>, private val scope: CoroutineScope, private val bannerAdRefresh: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // This is the same bound the arrow icon uses, so the arrow's look matches whether a press
        // moves forward.
        if (store.size > sampleindex.value + 1) {
            // The index goes up before the lookups below, so every store read in this branch uses
            // the new entry.
            sampleindex.value = sampleindex.value + 1
            intertialNextPressCall(mainActivity, loadinDialogAds)
            markasreadIcon.value =
                if (localdbQuestion.checkfav(store[sampleindex.value].question_id.toString())) {
                    // Indexing [0] depends on checkfav having returned true for this id. The flag
                    // is read from the first row returned.
                    if (localdbQuestion.get_questionid(store[sampleindex.value].question_id.toString())[0].markasread) {
                        R.drawable.check2
                    } else {
                        R.drawable.check
                    }
                } else {
                    R.drawable.check
                }

            // A question with no local row gets the outlined star, just as it gets the plain check
            // above.
            favoriteicons.value = if (localdbQuestion.checkfav(store[sampleindex.value].question_id.toString())) {
                if (localdbQuestion.get_questionid(store[sampleindex.value].question_id.toString())[0].favorite)
                    R.drawable.ic_baseline_star_rate_24
                else
                    R.drawable.outlinedstar
            } else {
                R.drawable.outlinedstar
            }
            /** Button Enable disable state*/
            markEnable.value = true
            favEnable.value = true
            /**
             * Declare dynamically the state of the favorite toggle true or false depending on the local database
             */
            checkIsQidAvailable.value = localdbQuestion.checkfav(store[sampleindex.value].question_id.toString())
            /** Scope Function Banner Ad Refresh*/
            scope.launch {
                // This is the same 500 ms off-then-on toggle as refreshBannerAd, run in scope so
                // invoke returns without waiting.
                bannerAdRefresh.value = false
                delay(500)
                bannerAdRefresh.value = true
            }
        }
        else {
            // Only favEnable is cleared here. markEnable keeps whatever value it already had.
            favEnable.value = false
            Toast.makeText(mainActivity, "End of List", Toast.LENGTH_SHORT).show()
        }
    }
}
