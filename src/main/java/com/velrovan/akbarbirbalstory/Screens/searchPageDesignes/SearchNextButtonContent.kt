/*
 * Draws the next-result button of the search page. The class only holds the screen's shared state
 * holders. Each composition builds a fresh SearchNextClickAction from them for onClick and draws
 * SearchNextIconContent inside the button. Because favEnable and mCheckedState are read during
 * composition, the enabled state and the color follow them whenever they change.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.utills.utils
import kotlinx.coroutines.CoroutineScope

/**
 * Button whose click runs SearchNextClickAction. Its enabled state is favEnable, which that action
 * clears at the last entry and sets again after each move.
 */
internal class SearchNextButtonContent(
  private val favEnable: MutableState<Boolean>,
  private val mCheckedState: MutableState<Boolean>,
  private val mainActivity: MainActivity,
  private val sampleIndex: MutableState<Int>,
  private val loadingDialogAds: MutableState<Boolean>,
  private val scope: CoroutineScope,
  private val markAsReadIcon: MutableState<Int>,
  private val localDbQuestion: dbviewmodel_question_page,
  private val favoriteIcons: MutableState<Int>,
  private val markEnable: MutableState<Boolean>,
  private val checkIsQidAvailable: MutableState<Boolean>,
  private val bannerAdRefresh: MutableState<Boolean>,
) {
  /**
   * The arguments to SearchNextClickAction are positional, so their order must match its
   * constructor. In that order favEnable comes after markEnable and before checkIsQidAvailable,
   * which differs from the field order of this class. When unchecked, the background parses the
   * stored TOP_THEME value, which must be a color string.
   */
  @Composable
  operator fun invoke(): Unit = Button(
      onClick = SearchNextClickAction(sampleIndex,
          mainActivity,
          loadingDialogAds,scope,markAsReadIcon,localDbQuestion,favoriteIcons,markEnable,favEnable,checkIsQidAvailable,bannerAdRefresh),
      modifier = Modifier.size(65.dp).height(utils.size40to70.dp),
      enabled = favEnable.value,
      shape = RectangleShape,
      colors =
      ButtonDefaults.buttonColors(
          backgroundColor =
          if (mCheckedState.value) Color.LightGray else
              Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME))),
      ),
  ) {
    // apply runs the RowScope extension invoke inside the button's row content.
    SearchNextIconContent(sampleIndex,mCheckedState).apply { invoke() }
  }
}
