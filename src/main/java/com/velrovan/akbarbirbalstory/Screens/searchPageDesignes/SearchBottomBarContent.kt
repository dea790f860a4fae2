/*
 * Draws the search page's bottom bar as an evenly spaced row of five 45 dp square controls:
 * previous, mark as read, favourite, share and next. SearchBottomBarContent holds the screen's
 * MutableState handles and passes them to small action and icon objects, which it builds and
 * invokes on the spot. Any change those objects make to the shared state shows up here on the next
 * recomposition. The previous and next buttons get the same eleven values, so both step through
 * sampleindex against the same flags, question view model and coroutine scope.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.utills.utils

import kotlinx.coroutines.CoroutineScope

/**
 * Instances are built with the caller's state holders and then called like a function. The class
 * keeps no state of its own: every value it shows is read from those holders during composition.
 */
private class SearchBottomBarContent
constructor(
    private val mark_enable: MutableState<Boolean>,
    private val mCheckedState: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val sampleindex: MutableState<Int>,
    private val loadinDialogAds: MutableState<Boolean>,
    private val markasreadIcon: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val favoriteicons: MutableState<Int>,
    private val fav_enable: MutableState<Boolean>,
    private val check_is_qid_available: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val bannerAdRefreshDelegate: MutableState<Boolean>,
    private val context: Context,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>
) {
    // Content of the search page's bottom app bar
    @Composable
    operator fun invoke(
        row: RowScope
    ) {
        // All five columns repeat the same background rule. While mCheckedState is true the button
        // is LightGray; otherwise it takes the colour string saved under utils.BOTTOM_THEME,
        // parsed by android.graphics.Color.parseColor. parseColor throws IllegalArgumentException
        // on a string it cannot read, so the stored value must be in a form such as "#RRGGBB".
        // Because the state is read during composition, toggling mCheckedState recolours every
        // button.
        Row(modifier = Modifier.fillMaxSize().padding(bottom = 10.dp),horizontalArrangement = Arrangement.SpaceEvenly,verticalAlignment = Alignment.Bottom)
        {
            //--1 PREVIOUS BUTTON...
            Column(horizontalAlignment = Alignment.CenterHorizontally,verticalArrangement = Arrangement.Center) {
                // A fresh SearchPrevAction is created on each click and run at once, with the same
                // arguments as the next button's action. The button is disabled, and ignores
                // clicks, while mark_enable is false.
                Button(onClick = {
                    SearchPrevAction(sampleindex, mainActivity, loadinDialogAds, markasreadIcon, localdb_question, favoriteicons, mark_enable, fav_enable, check_is_qid_available, scope, bannerAdRefreshDelegate)()
                },
                    enabled = mark_enable.value,
                    modifier = Modifier
                        .size(45.dp),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if(mCheckedState.value)Color.LightGray else Color(
                            android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity,
                                utils.BOTTOM_THEME))))
                ) {

                    // The icon is given sampleindex, the same index the previous action works on.
                    SearchPrevIcon(sampleindex = sampleindex)
                }
            }

            //--2 MARK AS READ BUTTON...
            Column(horizontalAlignment = Alignment.CenterHorizontally,verticalArrangement = Arrangement.Center) {
                // This floating button's own onClick does nothing. The mark-as-read content inside
                // it is handed the question view model, sampleindex, markasreadIcon, the animation
                // flag and the toast text, and it is built and invoked each time this block
                // composes.
                FloatingActionButton(
                    onClick = {},
                    modifier = Modifier
                        .size(45.dp),
                    shape = RoundedCornerShape(5.dp),
                    backgroundColor = if(mCheckedState.value)Color.LightGray else Color(
                        android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity,
                            utils.BOTTOM_THEME)))
                ) {
                    MarkReadIconContent(
                        check_is_qid_available,
                        localdb_question,
                        sampleindex,
                        markasreadIcon,
                        mCheckedState,
                        context,
                        mainActivity,
                        startAnimation,
                        toastmessage
                    )()
                }
            }

            //--3 FAVOURITE BUTTON...
            Column(horizontalAlignment = Alignment.CenterHorizontally,verticalArrangement = Arrangement.Center) {
                FloatingActionButton(
                    onClick = {},
                    modifier = Modifier
                        .size(45.dp),
                    shape = RoundedCornerShape(5.dp),
                    backgroundColor = if(mCheckedState.value)Color.LightGray else Color(
                        android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity,
                            utils.BOTTOM_THEME)))
                ) {
                    // Mirrors the mark-as-read button, swapping markasreadIcon for favoriteicons.
                    // Both contents are handed the same startAnimation and toastmessage holders.
                    SearchpageFavoriteIconLambda(
                        check_is_qid_available,
                        localdb_question,
                        sampleindex,
                        favoriteicons,
                        mCheckedState,
                        context,
                        mainActivity,
                        startAnimation,
                        toastmessage
                    )()
                }
            }

            //--4 SHARE BUTTON...
            Column(horizontalAlignment = Alignment.CenterHorizontally,verticalArrangement = Arrangement.Center) {
                // Sharing is given only the context, sampleindex and the activity, none of the
                // database or ad state held by this class.
                FloatingActionButton(
                    onClick = {
                        SearchpageShareLambda(context, sampleindex, mainActivity)()
                    },
                    modifier = Modifier
                        .size(45.dp),
                    shape = RoundedCornerShape(5.dp),
                    backgroundColor = if(mCheckedState.value)Color.LightGray else Color(
                        android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity,
                            utils.BOTTOM_THEME)))
                ) {
                    Image(imageVector = Icons.Default.Share, contentDescription =null)
                }

            }

            //--5 SKIP BUTTON...
            Column(horizontalAlignment = Alignment.CenterHorizontally,verticalArrangement = Arrangement.Center) {
                // Unlike the previous button, this one is enabled by fav_enable rather than
                // mark_enable, so each direction can be switched off on its own.
                Button(onClick = {
                    SearchpageNextPressLambda(sampleindex, mainActivity, loadinDialogAds, markasreadIcon, localdb_question, favoriteicons, mark_enable, fav_enable, check_is_qid_available, scope, bannerAdRefreshDelegate)()
                }
                    , modifier = Modifier
                        .size(45.dp),
                    enabled = fav_enable.value,
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if(mCheckedState.value)Color.LightGray else Color(
                            android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity,
                            utils.BOTTOM_THEME))))
                    ) {
                    // this is the RowScope of the Button's content, passed to the arrow content so
                    // it can lay itself out in that row.
                    SearchpageNextArrowLambda(sampleindex)(this)
                }

            }
        }
    }
}
