/*
 * Advances the shared search position by one and refreshes the per-question UI state for the entry
 * now shown. It implements () -> Unit, so it can serve as a click handler, and it only writes
 * MutableState holders owned by the caller, whose readers then recompose. Entries come from the
 * global store list, and localDbQuestion is queried by question id to pick the check and star
 * drawables. A banner reload runs alongside through SearchBannerRefreshJob, launched in the given
 * scope.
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

internal class SearchNextClickAction(
  private val sampleIndex: MutableState<Int>,
  private val mainActivity: MainActivity,
  private val loadingDialogAds: MutableState<Boolean>,
  private val scope: CoroutineScope,
  private val markAsReadIcon: MutableState<Int>,
  private val localDbQuestion: dbviewmodel_question_page,
  private val favoriteIcons: MutableState<Int>,
  private val markEnable: MutableState<Boolean>,
  private val favEnable: MutableState<Boolean>,
  private val checkIsQidAvailable: MutableState<Boolean>,
  private val bannerAdRefresh: MutableState<Boolean>,
) : () -> Unit {
  override operator fun invoke(): Unit {
    // Moves only if another entry exists after the current one: with store.size 5 and sampleIndex
    // 3, 5 > 4 passes and the index becomes 4; from 4, 5 > 5 fails and the else branch runs.
    if (store.size > sampleIndex.value + 1) {
      intertialNextPressCall(mainActivity, loadingDialogAds)
      scope.launch { SearchBannerRefreshJob(bannerAdRefresh)() }
      sampleIndex.value++

      markAsReadIcon.value =
        if (localDbQuestion.checkfav(store[sampleIndex.value].question_id.toString())) {
          // The [0] row is read only after checkfav succeeds for the same id; an id that checkfav
          // rejects falls back to the plain check and outlined star.
          if (localDbQuestion.get_questionid(store[sampleIndex.value].question_id.toString())[0].markasread)
            R.drawable.check2 else R.drawable.check
        } else R.drawable.check

      favoriteIcons.value =
        if (localDbQuestion.checkfav(store[sampleIndex.value].question_id.toString())) {
          if (localDbQuestion.get_questionid(store[sampleIndex.value].question_id.toString())[0].favorite)
            R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar
        } else R.drawable.outlinedstar
      markEnable.value = true
      favEnable.value = true
      checkIsQidAvailable.value =
        localDbQuestion.checkfav(store[sampleIndex.value].question_id.toString())
    } else {
      favEnable.value = false
      Toast.makeText(mainActivity,"End of List", Toast.LENGTH_SHORT).show()
    }
  }
}
