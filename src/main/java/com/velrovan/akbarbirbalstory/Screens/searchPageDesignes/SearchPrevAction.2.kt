package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.intertialNextPressCall
import com.velrovan.akbarbirbalstory.store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Steps `sampleindex` back through `store`, with the same icon and flag updates as
 * `SearchNextAction`.
 */
internal class SearchPrevAction(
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
) : Function0<Unit> {
    override fun invoke() {
        // Stops at index 0, so index -1 is never read; at the first item it shows "End of List"
        // instead.
        if (sampleindex.value - 1 >= 0) {
            // Decremented before the lookups below so they read the item now shown.
            sampleindex.value--
            intertialNextPressCall(mainActivity, loadinDialogAds)
            scope.launch {
                prevBannerRefreshBlock(bannerAdRefresh)
            }
            // The row is indexed with `[0]` only when `checkfav` is true for this id.
            markasreadIcon.value = if(localdb_question.checkfav(store[sampleindex.value].question_id.toString())){
                if(localdb_question.get_questionid(store[sampleindex.value].question_id.toString())[0].markasread)  R.drawable.check2 else R.drawable.check
            }
            else R.drawable.check
            favoriteicons.value=if(localdb_question.checkfav(store[sampleindex.value].question_id.toString())){
                if(localdb_question.get_questionid(store[sampleindex.value].question_id.toString())[0].favorite)  R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar
            }
            else R.drawable.outlinedstar
            mark_enable.value = true
            fav_enable.value=true
            check_is_qid_available.value = localdb_question.checkfav(store[sampleindex.value].question_id.toString())
        } else {
            // At the first item mark-as-read is disabled, whereas `SearchNextAction` disables
            // favorite at the end.
            mark_enable.value = false
            Toast.makeText(mainActivity, "End of List", Toast.LENGTH_SHORT).show()
        }
    }
}
