/*
 * Renders one search result's question as themed HTML in a web view, followed by a banner ad and a
 * row of share, favorite and mark-as-read icons. The caller passes in MutableState holders, and
 * each icon click builds a one-off action object from them and invokes it at once. This lets the
 * actions change icon resources, toast text and the animation flag, which this composable and
 * alerttoast read. For favorite and read, the action wired to the icon is chosen first by
 * isQidAvailable and then by the view model's stored status for the question id.
 */
package com.velrovan.akbarbirbalstory.Screens.SearchTemplate

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.BannerAdView
import com.velrovan.akbarbirbalstory.DataClass.search.Data
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.CustomeWebView
import com.velrovan.akbarbirbalstory.Screens.alerttoast
import com.velrovan.akbarbirbalstory.ui.theme.blue1
import com.velrovan.akbarbirbalstory.ui.theme.yellow
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Holds everything Content reads. index must point into questionNames. dbViewModel is only queried
 * for status here, while localDbQuestion is the instance handed to every favorite and read action.
 * checkedState selects the dark theme when true.
 */
class SearchTemplateSearch09Content(
    private val toastMessage: MutableState<String>,
    private val startAnimation: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val checkedState: MutableState<Boolean>,
    private val questionNames: java.util.ArrayList<Data>,
    private val index: Int,
    private val isQidAvailable: MutableState<Boolean>,
    private val dbViewModel: dbviewmodel_question_page,
    private val favoriteIcons: MutableState<Int>,
    private val markAsReadIcon: MutableState<Int>,
    private val context: Context,
    private val localDbQuestion: dbviewmodel_question_page
    ) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Question text rendered as HTML with the reader's theme and font settings
            val combinedContent = "<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\"></head>" +
                    "<style>body {background-color:${if (checkedState.value) "Black" else "White"};font-family:${utils.sharedHelper.getString(mainActivity, utils.webview_font)};color:${if (checkedState.value) "White" else "Black"};line-height:${if (utils.sharedHelper.getInt(mainActivity, utils.slidercol) == 0) 19 else utils.sharedHelper.getInt(mainActivity, utils.slidercol)}px;font-size:${utils.sharedHelper.getInt(mainActivity, utils.fontsize)}px;letter-spacing:${utils.sharedHelper.getInt(mainActivity, utils.sliderrow)}px;}</style>" +
                    "<body><p> ${(questionNames[index].question_description)}</p></body>"

            // Because checkedState.value is read here and in the HTML above, a theme toggle
            // recomposes the content and rebuilds the page with the new colours.
            CustomeWebView(checkedState.value, mainActivity, combinedContent)

            // Fills the space below the web view with the theme background and 15dp padding, and
            // pins the banner ad to the top start.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (checkedState.value) Color.Black else Color.White)
                    .padding(15.dp),
                contentAlignment = Alignment.TopStart
            ) {
                BannerAdView(mainActivity)
            }

            // Icons are spread with SpaceAround. In light mode the background parses "#FFFFFF",
            // which is the same white as Color.White used elsewhere.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (checkedState.value) Color.Black else Color(android.graphics.Color.parseColor("#FFFFFF"))),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(R.drawable.ic_baseline_share_24),
                    "",
                    modifier = Modifier
                        .clickable {
                            // A new share action is built on every click with the current list and
                            // index, then invoked immediately.
                            SearchShareAction(context, questionNames, index, mainActivity).invoke()
                        }
                        .size(utils.size30to50.dp),
                    tint = if (checkedState.value) Color.White else Color.Black
                )
                //Favorite
                if (questionNames.isNotEmpty()) {
                    // If isQidAvailable is false, the insert action is used regardless of stored
                    // status. If it is true, the view model's favorite status picks between add
                    // and remove.
                    if (isQidAvailable.value) {
                        // The status lookup runs on every recomposition, with question_id
                        // converted to a string. All three favorite branches draw
                        // favoriteIcons.value in yellow, so the icon's appearance comes only from
                        // what the actions store in favoriteIcons.
                        if (!dbViewModel.getFavoriteStatus(questionNames[index].question_id.toString())) {
                            Icon(
                                painterResource(favoriteIcons.value),
                                "",
                                modifier = Modifier
                                    .size(utils.size30to50.dp)
                                    .clickable {
                                        // The add action gets startAnimation and toastMessage, the
                                        // same holders alerttoast reads at the end of Content.
                                        SearchAddFavoriteAction(
                                            favoriteIcons,
                                            localDbQuestion,
                                            questionNames,
                                            index,
                                            startAnimation,
                                            toastMessage
                                        ).invoke()
                                    },
                                tint = yellow
                            )
                        } else {
                            Icon(
                                painterResource(favoriteIcons.value),
                                "",
                                modifier = Modifier
                                    .size(utils.size30to50.dp)
                                    .clickable {
                                        // Unlike add, the remove action receives context and
                                        // mainActivity instead of the toast and animation holders.
                                        SearchRemoveFavoriteAction(
                                            favoriteIcons,
                                            localDbQuestion,
                                            questionNames,
                                            index,
                                            context, mainActivity
                                        ).invoke()
                                    },
                                tint = yellow
                            )
                        }
                    } else {
                        Icon(
                            painterResource(favoriteIcons.value),
                            "",
                            modifier = Modifier
                                .size(utils.size30to50.dp)
                                .clickable {
                                    // Of the three favorite actions, only this one is handed
                                    // isQidAvailable. A later composition takes the status-based
                                    // branch only once that holder is true.
                                    SearchInsertFavoriteAction(
                                        favoriteIcons,
                                        questionNames,
                                        index,
                                        localDbQuestion,
                                        startAnimation,
                                        toastMessage,
                                        isQidAvailable
                                    ).invoke()
                                },
                            tint = yellow
                        )
                    }
                }
                //Mark as read
                if (questionNames.isNotEmpty()) {
                    if (isQidAvailable.value) {
                        // Mirrors the favorite logic using the read status and markAsReadIcon,
                        // tinted blue1. A false status wires the mark action, and a true status
                        // wires the unmark action.
                        if (!dbViewModel.getMarkasReadStatus(questionNames[index].question_id.toString())) {
                            Icon(
                                painterResource(markAsReadIcon.value),
                                "",
                                modifier = Modifier
                                    .size(utils.size30to50.dp)
                                    .clickable
                                    {
                                        // Like the favorite add, this receives startAnimation and
                                        // toastMessage to drive the shared toast.
                                        SearchMarkReadAction(
                                            markAsReadIcon,
                                            localDbQuestion,
                                            questionNames,
                                            index,
                                            startAnimation,
                                            toastMessage
                                        ).invoke()
                                    },
                                tint = blue1
                            )
                        } else {
                            Icon(
                                painterResource(markAsReadIcon.value),
                                "",
                                modifier = Modifier
                                    .size(utils.size30to50.dp)
                                    .clickable {
                                        // Like the favorite remove, this receives context and
                                        // mainActivity rather than the toast holders.
                                        SearchUnmarkReadAction(
                                            markAsReadIcon,
                                            localDbQuestion,
                                            questionNames,
                                            index,
                                            context,
                                            mainActivity
                                        ).invoke()
                                    },
                                tint = blue1
                            )
                        }
                    } else {
                        Icon(
                            painterResource(markAsReadIcon.value),
                            "",
                            modifier = Modifier
                                .size(utils.size30to50.dp)
                                .clickable {

                                    // Of the read actions, only this one receives isQidAvailable,
                                    // matching the favorite insert branch. Both insert actions
                                    // share that same holder.
                                    SearchInsertMarkReadAction(
                                        markAsReadIcon,
                                        questionNames,
                                        index,
                                        localDbQuestion,
                                        startAnimation,
                                        toastMessage,
                                        isQidAvailable
                                    ).invoke()
                                },
                            tint = blue1
                        )
                    }
                }
            }
        }
        // Called after the Column closes but still within Content, with the toast message and
        // animation flag that the add, mark and insert actions were given.
        alerttoast(toastMessage, startAnimation, mainActivity)
    }
}
