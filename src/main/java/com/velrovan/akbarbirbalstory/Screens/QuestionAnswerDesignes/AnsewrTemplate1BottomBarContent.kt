/*
 * Draws the bottom bar of the question-answer screen as one row of five labelled buttons:
 * Previous, Mark as Read, Favourite, Share and Next. Each button gets a handler object or icon
 * composable built from the shared MutableState holders passed to the constructor. Writing to
 * those holders, above all newIndex, recomposes everything that reads them, including the enabled
 * flags here. When isChecked is set, every button except Favourite draws in LightGray; otherwise
 * they draw in a theme colour read from shared preferences, and Favourite draws in white.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own; it only forwards the holders it is given, so the caller owns them and
 * keeps them alive across recompositions. The same newIndex and checkList must be the ones the
 * rest of the screen reads, or the buttons and the shown question fall out of step.
 */
internal class AnsewrTemplate1BottomBarContent(
    private val newIndex: MutableState<Int>,
    private val isChecked: Boolean,
    private val mainActivity: MainActivity,
    private val loadingDialogAds: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val favoriteIcons: MutableState<Int>,
    private val localDbQuestion: dbviewmodel_question_page,
    private val checkList: List<questionpage>,
    private val markAsReadIcon : MutableState<Int>,
    private val bannerAdRefresh: MutableState<Boolean>,
    private val startAnimation: MutableState<Boolean>,
    private val toastMessage: MutableState<String>,
    private val context: Context,
    private val subCatIndex: String,) {

    /**
     * As an operator, invoke lets the caller write AnsewrTemplate1BottomBarContent(...)(rowScope)
     * inside a bottom app bar. The handler objects below are built anew each time this composes,
     * so they always capture the current holders.
     */
    @Composable
    operator fun invoke(bottomAppBarScope: RowScope) {

        // SpaceEvenly spreads the five equal 45 dp buttons across the width. Bottom alignment
        // keeps the text labels on a common baseline.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            // First Column: Previous Button
            Column(

                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {

                // Reading newIndex.value here makes the button recompose when the index changes.
                // For example, index 0 gives -1 >= 0, which is false, so the button is disabled;
                // index 3 gives 2 >= 0, so it is enabled.
                Button(
                    onClick = PreviousClick(newIndex,mainActivity,loadingDialogAds,scope,favoriteIcons,localDbQuestion,checkList,markAsReadIcon,bannerAdRefresh),
                    modifier = Modifier.size(45.dp),
                    enabled = newIndex.value-1>=0,
                   shape =  RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (isChecked) {
                            // isChecked overrides the theme so every button shares one flat
                            // colour.
                            Color.LightGray
                        } else {
                            // AndroidColor.parseColor throws IllegalArgumentException for an
                            // unrecognised colour string, so BOTTOM_THEME must hold a parseable
                            // value such as "#RRGGBB". The same lookup and parse repeat for each
                            // themed button on every composition.
                            Color(
                                AndroidColor.parseColor(
                                    utils.sharedHelper.getString(
                                        mainActivity,
                                        utils.BOTTOM_THEME
                                    )
                                )
                            )
                        }
                    ),
                    content = { PreviousArrowIcon(newIndex)(this) }
                )
                // Labels are always white whatever isChecked is. Their size comes from the
                // scaledSp extension applied to a shared text size.
                Text("Previous",color = Color.White, fontSize = utils.bottombar_icontext.scaledSp)
            }

            // Second Column: Mark as Read Button
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // NoOpMarkAction does nothing, while the other handlers are built from the current
                // state. The toggle happens in MarkAsReadIcon's own clickable, which gets the shared
                // holders.
                FloatingActionButton(
                    onClick = NoOpMarkAction,
                    modifier = Modifier
                        .size(45.dp),
                    shape = RoundedCornerShape(5.dp),
                    backgroundColor = if (isChecked) {
                        Color.LightGray
                    } else {
                        Color(
                            AndroidColor.parseColor(
                                utils.sharedHelper.getString(
                                    mainActivity,
                                    utils.BOTTOM_THEME
                                )
                            )
                        )
                    },
                    content = { MarkAsReadIcon(localDbQuestion, checkList, newIndex, markAsReadIcon, isChecked,mainActivity ,startAnimation,toastMessage,context)() },
                )
                // Same label style as the other four buttons, so the row stays visually uniform.
                Text("Mark as Read", color = Color.White,fontSize = utils.bottombar_icontext.scaledSp)
            }

            // Third Column: Favorite Icon
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Unlike the other buttons, Favourite ignores the theme colour and uses plain
                // white when isChecked is false. Its onClick is NoOpAction, so the work is left to
                // FavoriteIcon, which also receives subCatIndex.
                FloatingActionButton(
                    onClick = NoOpAction,
                    modifier = Modifier
                        .size(45.dp),
                    shape = RoundedCornerShape(5.dp),
                    backgroundColor = if (isChecked) {
                        Color.LightGray
                    } else {
                        // White rather than the theme colour, so this button keeps a fixed
                        // background when isChecked is false.
                        Color.White
                    },
                    content = { FavoriteIcon(
                        localDbQuestion,checkList,newIndex,favoriteIcons,isChecked,startAnimation,toastMessage,subCatIndex,context,mainActivity
                    )() },
                )
                // Label under the Favourite button, styled like the other labels.
                Text("Favourite", color = Color.White,fontSize = utils.bottombar_icontext.scaledSp)
            }

            // Fourth Column: Share Button
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // The share handler is built from the list and the current index. The icon is a
                // shared composable lambda from AnsewrTemplate1Icons rather than a per-state icon.
                FloatingActionButton(
                    onClick = ShareQuestion(context,checkList,newIndex,mainActivity),
                    modifier = Modifier
                        .size(45.dp),
                    shape = RoundedCornerShape(5.dp),

                    backgroundColor = if (isChecked) {
                        Color.LightGray
                    } else {
                        Color(
                            AndroidColor.parseColor(
                                utils.sharedHelper.getString(
                                    mainActivity,
                                    utils.BOTTOM_THEME
                                )
                            )
                        )
                    },
                    content = AnsewrTemplate1Icons.shareIcon,
                )
                // Label under the Share button.
                Text("Share", color = Color.White,fontSize = utils.bottombar_icontext.scaledSp)
            }

            // Fifth Column: Next Button
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Next is enabled only while a later item exists. With 5 items, index 3 gives 5 >
                // 4, which is enabled; index 4 gives 5 > 5, which is disabled. An empty list
                // disables both Next and, at index 0, Previous.
                Button(
                    onClick =NextQuestionAction(checkList,newIndex,mainActivity, loadingDialogAds,scope,favoriteIcons,localDbQuestion,markAsReadIcon,bannerAdRefresh) ,
                    modifier = Modifier
                        .size(45.dp),
                    enabled = checkList.size > (newIndex.value + 1),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (isChecked) {
                            Color.LightGray
                        } else {
                            Color(
                                AndroidColor.parseColor(
                                    utils.sharedHelper.getString(
                                        mainActivity,
                                        utils.BOTTOM_THEME
                                    )
                                )
                            )
                        }
                    ),
                    content = { NextArrowIcon(checkList,newIndex)(this) }
                )
                // Last label, closing the five-button row.
                Text("Next", color = Color.White,fontSize = utils.bottombar_icontext.scaledSp)
            }
        }
    }
}
