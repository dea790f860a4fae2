/*
 * Builds the answer screen for the question that increasingIndex selects in checklist: a row of
 * action icons, then a web view of webdata, then an optional banner ad. Each icon's click handler
 * is an object built from the shared MutableState values, so the handlers and the caller work on
 * the same state that drives recomposition. The favourite and read icons pick their handler from
 * the status the local database returns for the current questionId, and that status is read again
 * on every recomposition. checkedState sets the colour for both the share icon and the web view,
 * and bannerAdRefresh decides whether the ad is composed at all.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.BannerAdView
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.ui.theme.blue1
import com.velrovan.akbarbirbalstory.ui.theme.yellow
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * All inputs arrive through the constructor and are read only inside invoke. increasingIndex.value
 * must be a valid index into checklist, because checklist[increasingIndex.value] is read twice
 * with no bounds check and an out-of-range or empty list throws IndexOutOfBoundsException.
 */
internal class AnswerTemplate3Content(
    private val checkedState: androidx.compose.runtime.MutableState<Boolean>,
    private val activity: MainActivity,
    private val webdata: String,
    private val localdbQuestion: dbviewmodel_question_page,
    private val checklist: List<questionpage>,
    private val increasingIndex: androidx.compose.runtime.MutableState<Int>,
    private val favoriteIcons: androidx.compose.runtime.MutableState<Int>,
    private val markAsReadIcon: androidx.compose.runtime.MutableState<Int>,
    private val context: Context,
    private val startAnimation: androidx.compose.runtime.MutableState<Boolean>,
    private val toastMessage: androidx.compose.runtime.MutableState<String>,
    private val bannerAdRefresh: androidx.compose.runtime.MutableState<Boolean>
) {
    /**
     * The invoke operator lets a caller write AnswerTemplate3Content(...)() inside a composable,
     * so the instance is used like a composable function.
     */
    @Composable
    operator fun invoke() {
        // The column fills the screen and stacks the icon row, the web view and the ad from the
        // top, each centred horizontally.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // SpaceAround gives the three icons equal space around each one across the full width,
            // 10dp below the top.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // ShareQuestionAction and the other handler objects are built on every
                // recomposition, and each one is the onClick lambda. The tint follows checkedState:
                // white when true, black otherwise, and the web view below gets the same flag.
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_share_24),
                    modifier = Modifier
                        .clickable(onClick = ShareQuestionAction(context, checklist, increasingIndex, activity))
                        .size(utils.size30to50.dp),
                    contentDescription = "",
                    tint = if (checkedState.value) Color.White else Color.Black
                )

                // When the database reports the question as not a favourite, AddFavouriteAction is
                // wired; otherwise RemoveFavoriteAction is. For example, if getFavoriteStatus
                // returns false for questionId 7, a tap runs the add handler. Both branches draw
                // favoriteIcons.value in yellow, so only the handler changes the icon's image
                // through that state.
                if (!localdbQuestion.getFavoriteStatus(checklist[increasingIndex.value].questionId)) {
                    // The add handler gets startAnimation and toastMessage in place of context and
                    // activity.
                    Icon(
                        painter = painterResource(id = favoriteIcons.value),
                        contentDescription = "",
                        modifier = Modifier
                            .size(utils.size30to50.dp)
                            .clickable(
                                onClick = AddFavouriteAction(
                                    favoriteIcons,
                                    localdbQuestion,
                                    checklist,
                                    increasingIndex,
                                    startAnimation,
                                    toastMessage
                                )
                            ),
                        tint = yellow
                    )

                } else {
                    // The remove handler gets context and activity instead of the animation and
                    // toast states.
                    Icon(
                        painter = painterResource(id = favoriteIcons.value),
                        contentDescription = "",
                        modifier = Modifier
                            .size(utils.size30to50.dp)
                            .clickable(
                                onClick = RemoveFavoriteAction(
                                    favoriteIcons,
                                    localdbQuestion,
                                    checklist,
                                    increasingIndex,
                                    context,
                                    activity
                                )
                            ),
                        tint = yellow
                    )
                }

                // This is the same split for read status: MarkReadAction when getMarkasReadStatus
                // is false, and MarkUnreadAction when it is true, both tinted blue1 and drawn from
                // markAsReadIcon.value.
                if (!localdbQuestion.getMarkasReadStatus(checklist[increasingIndex.value].questionId)) {
                    // Like the add-favourite icon, this handler shares startAnimation and
                    // toastMessage.
                    Icon(
                        painter = painterResource(id = markAsReadIcon.value),
                        contentDescription = "",
                        modifier = Modifier
                            .size(utils.size30to50.dp)
                            .clickable(
                                onClick = MarkReadAction(
                                    markAsReadIcon,
                                    localdbQuestion,
                                    checklist,
                                    increasingIndex,
                                    startAnimation,
                                    toastMessage
                                )
                            ),
                        tint = blue1
                    )
                } else {
                    // Like the remove-favourite icon, this handler takes context and activity.
                    Icon(
                        painter = painterResource(id = markAsReadIcon.value),
                        contentDescription = "",
                        modifier = Modifier
                            .size(utils.size30to50.dp)
                            .clickable(
                                onClick = MarkUnreadAction(
                                    markAsReadIcon,
                                    localdbQuestion,
                                    checklist,
                                    increasingIndex,
                                    context,
                                    activity
                                )
                            ),
                        tint = blue1
                    )
                }
            }

            // The web view sits under the icon row and renders webdata, with the checkedState flag
            // chosen for it.
            CustomeWebView(checkedState.value, activity, webdata)

            // The ad is composed only while bannerAdRefresh is true. Setting it to false and then
            // true again makes BannerAdView leave and re-enter composition.
            if (bannerAdRefresh.value) {
                // The box fills the space left below the web view with 15dp padding and pins the
                // ad to the top-start corner.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(15.dp),
                    contentAlignment = Alignment.TopStart

                ) {
                    BannerAdView(mainActivity = activity)
                }
            }
        }
    }
}
