/*
 * Draws the reader body of the mark-list screen: a web view of the story with an optional banner
 * ad beneath it. Favourite, mark-as-read and share buttons sit on top of it. The class captures
 * the shared MutableState holders at construction, and invoke composes from them, so callers write
 * MarklistDesign2Content(...)(). All three buttons fade as the page scrolls, driven by scroll and
 * headerHeightPx. The favourite and mark-as-read buttons have empty onClick handlers, so the
 * buttons themselves react to nothing.
 */
package com.velrovan.akbarbirbalstory.Screens

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.BannerAdView
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.CustomeWebView
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Stores the MutableState holders themselves, not their values, so every read inside invoke sees
 * the current value and recomposes when it changes.
 */
internal class MarklistDesign2Content(
    private val checkedState: MutableState<Boolean>,
    private val headerHeightPx: Float,
    private val scroll: ScrollState,
    private val mainActivity: MainActivity,
    private val webdata: MutableState<String>,
    private val adRefresh: MutableState<Boolean>,
    private val checkFavorite: MutableState<Boolean>,
    private val favoriteIcons: MutableState<Int>,
    private val sampleIndex: MutableState<Int>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val context: Context,
    private val startAnimation: MutableState<Boolean>,
    private val toastMessage: MutableState<String>,
    private val checkMark: MutableState<Boolean>,
    private val markAsReadIcon: MutableState<Int>
) {
    /**
     * Later children of the Box draw on top, so the three buttons overlay the web content.
     */
    @Composable
    operator fun invoke() {
        // Each button's alpha is (-1 / headerHeightPx) * scroll + 1: fully opaque at scroll 0 and
        // reaching 0 when the scroll equals headerHeightPx. For example, a 600px header scrolled
        // 300px gives 0.5.
        Box {
            // The top padding keeps the web content below the button row.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .background(if (checkedState.value) Color.Black else Color.White)
                    .padding(5.dp, utils.size45to55.dp, 5.dp, 5.dp)
            ) {
                // Passes the dark-mode flag and the current webdata string; a new webdata value
                // recomposes this call with the new content.
                CustomeWebView(checkedState.value, mainActivity, webdata.value)
                // The banner is composed only while adRefresh is true; turning it off and on
                // creates a fresh BannerAdView.
                if (adRefresh.value) {
                    // The banner gets a box that fills the remaining size with 15dp padding on
                    // every side.
                    Box(modifier = Modifier.fillMaxSize().padding(15.dp)) {
                        // The banner receives the activity, which is the only argument it takes
                        // here.
                        BannerAdView(mainActivity)
                    }
                }
            }
            // Favourite button, top start
            FloatingActionButton(
                onClick = {},
                modifier = Modifier
                    .padding(start = 30.dp, top = 4.dp)
                    .align(Alignment.TopStart)
                    .size(utils.iconsize_bottombar.dp)
                    .graphicsLayer { alpha = (-1f / headerHeightPx) * scroll.value + 1 },
                backgroundColor = Color.White
            ) {
                // A new favmarkFavoriteIconContent lambda is built and invoked on every recomposition,
                // reading the shared state each time.
                favmarkFavoriteIconContent(checkFavorite, favoriteIcons, sampleIndex, localdbQuestion, context, mainActivity, startAnimation, toastMessage)()
            }
            // Mark-as-read button, top center
            FloatingActionButton(
                onClick = {},
                modifier = Modifier
                    .padding(top = 4.dp)
                    .align(Alignment.TopCenter)
                    .size(utils.iconsize_bottombar.dp)
                    .graphicsLayer { alpha = (-1f / headerHeightPx) * scroll.value + 1 },
                backgroundColor = Color.White
            ) {
                // Receives the same shared holders as the favourite button, except that checkMark
                // and markAsReadIcon replace checkFavorite and favoriteIcons.
                markAsReadIconContent(checkMark, markAsReadIcon, sampleIndex, localdbQuestion, context, mainActivity, startAnimation, toastMessage)()
            }
            // Share button, top end; its click handler is built once per composition from the
            // current sampleIndex holder.
            FloatingActionButton(
                onClick = favmarkShareAction(context, sampleIndex, mainActivity),
                modifier = Modifier
                    .padding(top = 4.dp, end = 30.dp)
                    .align(Alignment.TopEnd)
                    .size(utils.iconsize_bottombar.dp)
                    .graphicsLayer { alpha = (-1f / headerHeightPx) * scroll.value + 1 },
                backgroundColor = Color.White
            ) {
                // A null contentDescription makes the icon decorative to accessibility services.
                Icon(Icons.Default.Share, contentDescription = null)
            }
        }
    }
}
