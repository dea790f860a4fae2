package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.velrovan.akbarbirbalstory.BannerAdView
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.CustomeWebView
import com.velrovan.akbarbirbalstory.store
import com.velrovan.akbarbirbalstory.ui.theme.ColorPrimary
import com.velrovan.akbarbirbalstory.utills.utils

import kotlinx.coroutines.launch

class SearchPageContent(
    var mCheckedState: MutableState<Boolean>,
    var headerHeightPx: Float,
    var scroll: ScrollState,
    var mainActivity: MainActivity,
    var sampleindex: MutableState<Int>,
    var bannerAdRefresh: MutableState<Boolean>,
    var checkIsQidAvailable: MutableState<Boolean>,
    var localdbQuestion: dbviewmodel_question_page,
    var markasreadIcon: MutableState<Int>,
    var context: Context,
    var startAnimation: MutableState<Boolean>,
    var toastmessage: MutableState<String>,
    var favoriteicons: MutableState<Int>,
) {
    @Composable
    operator fun invoke() {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {

            // Top padding reserves room for the floating buttons that sit over the start of the
            // content.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .background(if (mCheckedState.value) Color.Black else Color.White)
                    .padding(
                        start = 5.dp,
                        top = utils.size45to55.dp,
                        end = 5.dp,
                        bottom = 5.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CustomeWebView(
                    mCheckedState.value,
                    mainActivity,
                    "<head><meta name=viewport\"content=\"width=device-width, user-scalable=no\"></head><style>body {background-color:" + "${if (mCheckedState.value) "Black" else "White"}" + ";font-family:" + "${
                        utils.sharedHelper.getString(
                            mainActivity,
                            utils.webview_font
                        )
                    }" + ";color:" + "${if (mCheckedState.value) "White" else "Black"}" + ";line-height:" + "${if (utils.sharedHelper.getInt(mainActivity, utils.slidercol) == 0) "normal" else utils.sharedHelper.getInt(mainActivity, utils.slidercol)}" + "px;font-size:" + "${
                        utils.sharedHelper.getInt(
                            mainActivity,
                            utils.fontsize
                        )
                    }" + "px;letter-spacing:" + "${
                        utils.sharedHelper.getInt(
                            mainActivity,
                            utils.sliderrow
                        )
                    }" + "px;}</style><body><p><b> \n${store[sampleindex.value].question_name}</b></p> <p> ${store[sampleindex.value].question_description} </p></body>",
                )

                // The banner is composed only while bannerAdRefresh is true. Setting it to false
                // removes the ad view, and setting it back to true creates a new one.
                if (bannerAdRefresh.value) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(15.dp),

                        ) {
                        BannerAdView(mainActivity)
                    }


                }
            }

            FloatingActionButton(
                onClick = {
                },
                modifier = Modifier
                    .padding(start = 30.dp, top = 4.dp)
                    .align(Alignment.TopStart)
                    .size(utils.iconsize_bottombar.dp)
                    .graphicsLayer {
                        // Keeps the button below the header and moving with the content. A 120px
                        // header scrolled 300px places it 420px down.
                        val offsetY = headerHeightPx + scroll.value
                        translationY = offsetY
                        clip = true
                    },
                backgroundColor = Color.White,
                content = {
                    val coroutineScope = rememberCoroutineScope()
                    Icon(
                        painter = painterResource(id = markasreadIcon.value),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(0.dp)
                            .size(utils.size_fabbottomicon.dp)
                            .clip(CircleShape)
                            .background(Color.White)
                            .clickable {
                                // Resetting to false before the coroutine runs lets the later flip
                                // turn the animation flag on again on every tap.
                                startAnimation.value = false
                                coroutineScope.launch {
                                    // Both branches write the same read status. The else branch
                                    // also stores markasread as true first, so every tap after the
                                    // first takes this branch.
                                    if (utils.sharedHelper.getBoolean(
                                            mainActivity,
                                            utils.markasread
                                        )
                                    ) {
                                        // The lookup runs inside the coroutine.
                                        // store[sampleindex.value] is therefore read when the
                                        // coroutine runs, not when the tap happens.
                                        checkIsQidAvailable.value =
                                            localdbQuestion.IsQidAvailable(store[sampleindex.value].qid.toString())
                                        // An available qid is saved with status 1 (read) and the
                                        // colored icon. Otherwise status 0 is saved with the plain
                                        // icon. Each write also stores the current epoch
                                        // milliseconds as text.
                                        if (checkIsQidAvailable.value) {
                                            // Mark as read in the local db and show the colored icon
                                            markasreadIcon.value = R.drawable.books_colored
                                            localdbQuestion.updateQuestionReadStatus(
                                                store[sampleindex.value].qid.toString(),
                                                1,
                                                System.currentTimeMillis().toString()
                                            )

                                            // The flag was set false before the launch, so this
                                            // normally sets it true and starts the animation that
                                            // goes with the toast.
                                            startAnimation.value = !startAnimation.value
                                            toastmessage.value =
                                                context.resources.getString(R.string.readmessage)

                                        } else {
                                            // Mark as unread in the local db and show the plain icon
                                            markasreadIcon.value = R.drawable.book_icon
                                            localdbQuestion.updateQuestionReadStatus(
                                                store[sampleindex.value].qid.toString(),
                                                0,
                                                System.currentTimeMillis().toString()
                                            )

                                            startAnimation.value = !startAnimation.value
                                            toastmessage.value =
                                                context.resources.getString(R.string.unreadmessage)

                                        }
                                    } else {
                                        // Records that mark-as-read has been used once, so later
                                        // taps take the first branch.
                                        utils.sharedHelper.putBoolean(
                                            mainActivity,
                                            utils.markasread,
                                            true
                                        )
                                        checkIsQidAvailable.value =
                                            localdbQuestion.IsQidAvailable(store[sampleindex.value].qid.toString())
                                        // Status 1 and the colored icon when the qid is available;
                                        // otherwise status 0 and the plain icon.
                                        if (checkIsQidAvailable.value) {
                                            // Mark as read in the local db and show the colored icon
                                            markasreadIcon.value = R.drawable.books_colored
                                            localdbQuestion.updateQuestionReadStatus(
                                                store[sampleindex.value].qid.toString(),
                                                1,
                                                System.currentTimeMillis().toString()
                                            )

                                            startAnimation.value = !startAnimation.value
                                            toastmessage.value =
                                                context.resources.getString(R.string.readmessage)

                                        } else {
                                            // Mark as unread in the local db and show the plain icon
                                            markasreadIcon.value = R.drawable.book_icon
                                            localdbQuestion.updateQuestionReadStatus(
                                                store[sampleindex.value].qid.toString(),
                                                0,
                                                System.currentTimeMillis().toString()
                                            )

                                            startAnimation.value = !startAnimation.value
                                            toastmessage.value =
                                                context.resources.getString(R.string.unreadmessage)

                                        }
                                    }
                                }
                            },
                        tint = ColorPrimary
                    )


                })
            FloatingActionButton(
                onClick = {

                },
                modifier = Modifier
                    .padding(top = 4.dp)
                    .align(Alignment.TopCenter)
                    .size(utils.iconsize_bottombar.dp)
                    .graphicsLayer {
                        val offsetY = headerHeightPx + scroll.value
                        translationY = offsetY
                        clip = true

                    },
                backgroundColor = Color.White,
                content = {
                    val coroutineScope = rememberCoroutineScope()
                    Icon(
                        painter = painterResource(
                            id = R.drawable.bluefavicon

                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(0.dp)
                            .size(utils.size_fabbottomicon.dp)
                            .clip(CircleShape)
                            .background(Color.White)
                            .clickable {
                                startAnimation.value = false

                                coroutineScope.launch {
                                    // The qid check is saved to shared state for other readers.
                                    // This handler uses only the bookmark lookup below.
                                    checkIsQidAvailable.value =
                                        localdbQuestion.IsQidAvailable(store[sampleindex.value].qid.toString())

                                    val isQidAvailable =
                                        localdbQuestion.IsBookmarked(store[sampleindex.value].qid.toString())

                                    // A bookmark value of 0 means not yet bookmarked, so the tap
                                    // sets it to 1. Any other value clears it to 0. Each tap
                                    // therefore toggles the stored bookmark.
                                    if (isQidAvailable == 0) {
                                        favoriteicons.value = R.drawable.bluefavicon
                                        localdbQuestion.updateQuestionBookMarkStatus(
                                            store[sampleindex.value].qid.toString(),
                                            1
                                        )

                                        // Turns the animation flag on again after the reset before
                                        // the launch, so the toast animation plays on every tap.
                                        startAnimation.value = !startAnimation.value
                                        toastmessage.value =
                                            context.resources.getString(R.string.bookmarkmessage)

                                    } else {
                                        // Remove the bookmark in the local db and show the plain marker icon
                                        favoriteicons.value = R.drawable.question_book_marker_icon
                                        localdbQuestion.updateQuestionBookMarkStatus(
                                            store[sampleindex.value].qid.toString(),
                                            0
                                        )

                                        startAnimation.value = !startAnimation.value
                                        toastmessage.value =
                                            context.resources.getString(R.string.unbookmarkmessage)
                                    }
                                }
                            }
                    )
                })


            // A new ShareSearchAnswer is built on each recomposition. It reads sampleindex.value
            // only when clicked, so the story shared is the one showing at that moment.
            FloatingActionButton(
                onClick = ShareSearchAnswer(context, sampleindex, mainActivity),


                modifier = Modifier
                    .padding(start = 0.dp, top = 4.dp, end = 30.dp)
                    .align(Alignment.TopEnd)
                    .size(utils.iconsize_bottombar.dp)
                    .graphicsLayer {
                        // Same offset as the other two buttons, so all three stay on one row as
                        // the content scrolls.
                        val offsetY = headerHeightPx + scroll.value
                        translationY = offsetY
                        clip = true

                    },
                backgroundColor = Color.White,
                content = {
                    Icon(
                        painter = painterResource(
                            id = R.drawable.shareacion

                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(0.dp)
                            .size(utils.size_fabbottomicon.dp),
                        tint = ColorPrimary
                    )
                })
        }
    }
}
