/*
 * Draws a bottom bar of five square buttons (Previous, Mark as Read, Favourite, Share and Next),
 * each above a white label, for the story screen that owns the shared state. The class only holds
 * the MutableState objects, coroutine scope, activity, database view model and story list that the
 * caller passes in. It forwards subsets of them to the click and icon helpers, so reads and writes
 * of sampleIndex, checkedState and the icon states happen in those helpers and show up here on
 * recomposition. Content must be called inside a RowScope, where it builds its own full-size Row
 * with the five columns spread evenly along the bottom.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils

import kotlinx.coroutines.CoroutineScope

/**
 * Every constructor value is a reference owned by the caller. The MutableState values are read
 * during composition here, so changing them elsewhere recomposes the bar; for example, setting
 * checkedState to true turns every button LightGray.
 */
class BottomNavRowContent(
    private val checkedState: MutableState<Boolean>,
    private val sampleIndex: MutableState<Int>,
    private val scope: CoroutineScope,
    private val mainActivity: MainActivity,
    private val loadingDialogAds: MutableState<Boolean>,
    private val checkFavorite: MutableState<Boolean>,
    private val checklist: List<questionpage>,
    private val checkMark: MutableState<Boolean>,
    private val favoriteIcons: MutableState<Int>,
    private val markAsReadIcon: MutableState<Int>,
    private val webData:MutableState<String>,
    private val bottomAdRefresh: MutableState<Boolean>,
    private val localDbQuestion: dbviewmodel_question_page,
    private val context: Context,
    private val startAnimation: MutableState<Boolean>,
    private val toastMessage: MutableState<String>
) {

    /**
     * Content is an extension on RowScope, so a caller reaches it with a receiver, such as
     * with(instance) { Content() }, from inside a row slot. The body does not use that receiver
     * and lays out its own Row instead.
     */
    @Composable
    fun RowScope.Content() {
        // fillMaxSize with 10.dp of bottom padding and Alignment.Bottom keeps the five columns on
        // a common line near the bottom edge, and SpaceEvenly splits the leftover width into equal
        // gaps.
        androidx.compose.foundation.layout.Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 10.dp),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            androidx.compose.foundation.layout.Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Previous wraps its handler in a lambda, so previousClick runs only on tap, with
                // whatever the states hold at that moment. Its background is White unless
                // checkedState is true, and previousContent draws the icon from sampleIndex.
                androidx.compose.material.Button(
                    onClick = {
                       previousClick(sampleIndex, scope, mainActivity, loadingDialogAds, checkFavorite, checklist, checkMark, favoriteIcons, markAsReadIcon, webData, checkedState,bottomAdRefresh)
                    },
                    modifier = Modifier.size(45.dp),
                    enabled = true,
                    shape = RoundedCornerShape(5.dp),
                    colors = androidx.compose.material.ButtonDefaults.buttonColors(
                        backgroundColor = if (checkedState.value) Color.LightGray else Color.White
                    ),
                    content = { previousContent(sampleIndex) }
                )

                // Labels are white and sized by utils.bottombar_icontext.scaledSp. Keep all
                // five in step.
                Text(
                    text = "Previous",
                    color = Color.White,
                    fontSize = utils.bottombar_icontext.scaledSp,
                    fontWeight = FontWeight.ExtraBold
                )
            }

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // onClick here calls EmptyAction(). The list, sampleIndex, the database view
                // model, the context, and the animation and toast states go to
                // CheckMarkIconContent instead, which is built and invoked at once with () each
                // time the button content composes.
                FloatingActionButton(
                    onClick = { EmptyAction() },
                    modifier = Modifier.size(45.dp),
                    shape = RoundedCornerShape(5.dp),
                    backgroundColor = if (checkedState.value) Color.LightGray else Color.White,
                    content = {
                        CheckMarkIconContent(
                            checklist,
                            checkMark,
                            markAsReadIcon,
                            mainActivity,
                            checkedState,
                            sampleIndex,
                            localDbQuestion,
                            context,
                            startAnimation,
                            toastMessage
                        )()
                    }
                )

                androidx.compose.material.Text(
                    text = "Mark as Read",
                    color = Color.White,
                    fontSize = utils.bottombar_icontext.scaledSp,
                    fontWeight = FontWeight.ExtraBold
                )
            }

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // From this button on, the background when checkedState is false comes from the
                // string saved under utils.BOTTOM_THEME, parsed by toColorInt. The !! makes a
                // missing value throw NullPointerException, and a string that toColorInt cannot
                // parse throws IllegalArgumentException; both happen during composition.
                FloatingActionButton(
                    onClick = { EmptyClickAction() },
                    modifier = Modifier.size(45.dp),
                    shape = RoundedCornerShape(5.dp),
                    backgroundColor = if (checkedState.value) Color.LightGray else Color(utils.sharedHelper.getString(mainActivity, utils.BOTTOM_THEME)!!.toColorInt()),
                    content = {
                        FavoriteIconContent(checklist,
                            checkFavorite,
                            favoriteIcons,
                            checkedState,
                            sampleIndex,
                            localDbQuestion,
                            context,
                            mainActivity,
                            startAnimation,
                            toastMessage
                        )()
                    }
                )
                androidx.compose.material.Text(
                    text = "Favourite",
                    color = Color.White,
                    fontSize = utils.bottombar_icontext.scaledSp,
                    fontWeight = FontWeight.ExtraBold
                )
            }

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {
                // ShareAction(...) is evaluated while composing, not on tap, and its result is
                // used directly as the click handler. The icon is the fixed BottomNavIcons.share
                // content.
                FloatingActionButton(
                    onClick = ShareAction(context, checklist,sampleIndex,mainActivity),
                    modifier = Modifier.size(45.dp),
                    shape = RoundedCornerShape(5.dp),
                    backgroundColor = if (checkedState.value) Color.LightGray else Color(utils.sharedHelper.getString(mainActivity, utils.BOTTOM_THEME)!!.toColorInt()),
                    content = BottomNavIcons.share
                )

                androidx.compose.material.Text(
                    text = "Share",
                    color = Color.White,
                    fontSize = utils.bottombar_icontext.scaledSp,
                    fontWeight = FontWeight.ExtraBold
                )
            }

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Unlike Previous, NextClick(...) is constructed on each composition and its
                // result becomes onClick. NextContent is invoked with this, the Button's RowScope,
                // as its argument, so it draws inside the button's row.
                androidx.compose.material.Button(
                    onClick = NextClick(checklist, sampleIndex, scope, mainActivity, loadingDialogAds, checkFavorite, checkMark, favoriteIcons, markAsReadIcon, webData, checkedState,bottomAdRefresh),
                    modifier = Modifier.size(45.dp),
                    enabled = true,
                    shape = RoundedCornerShape(5.dp),
                    colors = androidx.compose.material.ButtonDefaults.buttonColors(
                        backgroundColor = if (checkedState.value) Color.LightGray else Color(utils.sharedHelper.getString(mainActivity, utils.BOTTOM_THEME)!!.toColorInt())
                    ),
                    content = { NextContent(checklist, sampleIndex)(this) }
                )

                androidx.compose.material.Text(
                    text = "Next",
                    color = Color.White,
                    fontSize = utils.bottombar_icontext.scaledSp,
                    fontWeight = FontWeight.ExtraBold
                )
            }
        }
    }

}
