package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.intertialNextPressCall
import com.velrovan.akbarbirbalstory.store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Moves `sampleindex` forward through `store` and refreshes the read and favorite icons for the
 * item now shown.
 */
internal class SearchNextAction(
    private val sampleindex: MutableState<Int>,
    private val mainActivity: MainActivity,
    private val loadinDialogAds: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val markasreadIcon: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val favoriteicons: MutableState<Int>,
    private val mark_enable: MutableState<Boolean>,
    private val fav_enable: MutableState<Boolean>,
    private val check_is_qid_available: MutableState<Boolean>,
    private val bannerAdRefresh: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Advances only while a next item exists. With size 5, index 3 moves to 4, but index 4
        // shows "End of List".
        if (store.size > sampleindex.value + 1) {
            intertialNextPressCall(mainActivity, loadinDialogAds)
            // Briefly hide the banner so it reloads for the new item
            scope.launch {
                bannerAdRefresh.value = false
                delay(500)
                bannerAdRefresh.value = true
            }
            // The index must move before the icon lookups below, which read
            // `store[sampleindex.value]`.
            sampleindex.value++
            markasreadIcon.value = if (localdb_question.checkfav(store[sampleindex.value].question_id.toString())) {
                // `get_questionid(...)[0]` is reached only after `checkfav` returned true for the
                // same id.
                if (localdb_question.get_questionid(store[sampleindex.value].question_id.toString())[0].markasread) R.drawable.check2
                else R.drawable.check
            } else R.drawable.check
            favoriteicons.value = if(localdb_question.checkfav(store[sampleindex.value].question_id.toString())){
                if(localdb_question.get_questionid(store[sampleindex.value].question_id.toString())[0].favorite)  R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar
            }
            else R.drawable.outlinedstar
            mark_enable.value = true
            fav_enable.value=true
            check_is_qid_available.value = localdb_question.checkfav(store[sampleindex.value].question_id.toString())

        } else {

            // At the end of the list only the favorite toggle is disabled; mark-as-read is left
            // unchanged.
            fav_enable.value = false
            Toast.makeText(mainActivity, "End of List", Toast.LENGTH_SHORT).show()
        }
    }
}
