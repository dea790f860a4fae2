/*
 * Moves the shared search position back by one and recomputes the check, star and enable states
 * for the entry now shown. Like SearchNextClickAction, it is a () -> Unit handler over
 * caller-owned MutableState, reading entries from the global store and flags from localDbQuestion.
 * Unlike the next action, it changes the index before intertialNextPressCall and launches the
 * banner reload last.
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

internal class SearchPrevClickAction(
  private val sampleIndex: MutableState<Int>,
  private val mainActivity: MainActivity,
  private val loadingDialogAds: MutableState<Boolean>,
  private val markAsReadIcon: MutableState<Int>,
  private val localDbQuestion: dbviewmodel_question_page,
  private val favoriteIcons: MutableState<Int>,
  private val markEnable: MutableState<Boolean>,
  private val favEnable: MutableState<Boolean>,
  private val checkIsQidAvailable: MutableState<Boolean>,
  private val scope: CoroutineScope,
  private val bannerAdRefresh: MutableState<Boolean>,
) : () -> Unit {
  override operator fun invoke(): Unit {
    // At sampleIndex 0 the test is -1 >= 0, which is false, so the first entry shows the End of
    // List toast and clears markEnable instead of moving.
    if (sampleIndex.value - 1 >= 0) {
      sampleIndex.value--
      intertialNextPressCall(mainActivity, loadingDialogAds)
      // Each lookup uses the already decremented index, so the icons match the entry being moved
      // to.
      markAsReadIcon.value =
        if (localDbQuestion.checkfav(store[sampleIndex.value].question_id.toString())) {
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

      scope.launch { SearchBannerRefreshJob(bannerAdRefresh)() }

    } else {
      markEnable.value = false
      Toast.makeText(mainActivity,"End of List", Toast.LENGTH_SHORT).show()
    }
  }
}
