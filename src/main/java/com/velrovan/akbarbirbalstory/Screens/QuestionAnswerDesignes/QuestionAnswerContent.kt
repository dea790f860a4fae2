/*
 * Composes the question-answer screen as a full-size Box. Inside it, a column holds the web view
 * and an optional banner ad, and three white floating buttons sit over it along the top edge.
 * Every input arrives through the constructor, including MutableState holders for the current
 * index, icon resources, animation flag and toast text. These holders are passed on to the
 * favorite and mark-as-read content objects so they can read and change them. The scroll state and
 * header height feed the buttons' graphics layers.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import com.velrovan.akbarbirbalstory.BannerAdView
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * mCheckedState chooses the black or white background and is also passed to the web view along
 * with webdata, so both follow the same flag.
 */
class QuestionAnswerContent(
    private val mCheckedState: Boolean,
    private val headerHeightPx: Float,
    private val scroll: ScrollState,
    private val mainActivity: MainActivity,
    private val webdata: String,
    private val dirty: Int,
    private val bannerAdRefresh: MutableState<Boolean>,
    private val checklist: List<questionpage>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val newindex: MutableState<Int>,
    private val favoriteicons: MutableState<Int>,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
    private val context: Context,
    private val markasreadIcon: MutableState<Int>
) {
    /**
     * Because this is an operator invoke, the screen is drawn by writing
     * QuestionAnswerContent(...)() inside another composable.
     */
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize()
        ) {
            // Web View
            Column (
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .align(Alignment.Center)
                    .background(if (mCheckedState) {
                        Color.Black
                    } else {
                        Color.White
                    })
                    .padding(
                        start = 5.dp,
                        top = utils.size45to55.dp,
                        end = 5.dp,
                        bottom = 5.dp)
            ){
                // The web view comes first in the column, so any banner ad is laid out below it.
                CustomeWebView(mCheckedState,mainActivity, webdata)

                // Reading bannerAdRefresh.value here subscribes this scope to it. Setting it to
                // false removes the BannerAdView from composition, and setting it back to true
                // composes a fresh one.
                if (bannerAdRefresh.value) {
                    Box(modifier = Modifier.fillMaxSize().padding(15.dp)) {
                        BannerAdView(mainActivity)
                    }
                }
            }
            // Left button, 30dp in from the start edge. Its content composes the favorite icon
            // from the question list, the question database view model and the shared index, icon,
            // animation and toast states.
            FloatingActionButton(onClick = { EmptyAction()
                }, modifier = Modifier
                    .padding(start = 30.dp, top = 4.dp)
                    .align(Alignment.TopStart)
                    .size(utils.iconsize_bottombar.dp)
                    // The layer block reads the scroll state, so the layer updates at draw time
                    // without recomposing the button.
                    .graphicsLayer(HeaderFadeLayer(
                            headerHeightPx,
                            scroll
                        ))
                ,backgroundColor = Color.White,
                content = {
                    FavoriteIconContent(
                        checklist, localdbQuestion, newindex, favoriteicons, startAnimation, toastmessage,context,mainActivity)()
                }
            )


            // The centre button mirrors the first but shows mark-as-read content driven by
            // markasreadIcon and uses HeaderFadeLayerAlt for its layer.
            FloatingActionButton(onClick = {NoOpOtherAction()
                }, modifier = Modifier
                    .padding(top = 4.dp)
                    .align(Alignment.TopCenter)
                    .size(utils.iconsize_bottombar.dp)
                    // Same pattern as the first button.
                    .graphicsLayer(HeaderFadeLayerAlt(
                            headerHeightPx,
                            scroll
                        ))
                ,backgroundColor = Color.White,
                content = {
                    MarkAsReadContent(
                        checklist, localdbQuestion, newindex, markasreadIcon,
                        startAnimation, toastmessage,context,mainActivity
                    )()
                }
            )


            // Right button, 30dp in from the end edge. Each click builds a ShareAction from the
            // context, the question list, the index state and the activity, and invokes it at
            // once.
            FloatingActionButton(onClick = { ShareAction(context, checklist,newindex,
                mainActivity)() }, modifier = Modifier
                    .padding(top = 4.dp, end = 30.dp)
                    .align(Alignment.TopEnd)
                    .size(utils.iconsize_bottombar.dp)
                    .graphicsLayer(HeaderFadeLayer(
                            headerHeightPx,
                            scroll
                        )), backgroundColor = Color.White,
                content = {

                }
            )

        }
    }
}
