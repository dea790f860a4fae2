/*
 * Draws one question's reading view in Compose: the question description as themed HTML in a web
 * view, a padded banner ad area, and a bottom row of action icons. The caller passes in
 * MutableState holders, and invoke reads their values during composition. A change to the
 * dark-mode flag, the favorite flag or the read flag therefore recomposes the view with new colors
 * and a different click handler. Each icon's click handler is built from the same holders, list
 * and index, together with the question database view model, so a toggle writes back into state
 * the caller also holds. invoke needs index to be a valid position in questionname.
 */
package com.velrovan.akbarbirbalstory.Screens.Library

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.BannerAdView
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.CustomeWebView
import com.velrovan.akbarbirbalstory.ui.theme.blue1
import com.velrovan.akbarbirbalstory.ui.theme.yellow
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * The constructor values are kept as private fields, and the MutableState ones are shared with
 * whoever built this object, so writes from the click handlers are seen by the caller too. Because
 * invoke is an operator, a caller uses an instance as Mark9Content(...)(scope).
 */
internal class Mark9Content(
    private val mCheckedState: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val questionname: List<questionpage>,
    private val index: Int,
    private val checkfavorite: MutableState<Boolean>,
    private val favoriteicons: MutableState<Int>,
    private val checkmark: MutableState<Boolean>,
    private val markasreadIcon: MutableState<Int>,
    private val context: Context,
    private val localdb_question: dbviewmodel_question_page,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>
) {
    /**
     * Builds the whole layout again on each recomposition, and creates fresh handler objects each
     * time from the current field values.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        // Stacks the web view, the ad box and the action row from top to bottom, centered
        // horizontally. In the HTML, dark mode gives a Black body with White text, and stored
        // spacing values go in as pixels: a slidercol of 0 gives line-height:19px, while 24 gives
        // 24px.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Question text as HTML, styled with the reader's theme, font and spacing settings (line height falls back to 19px)
            val mWebviewQuestion = ("<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\"></head><style>body {background-color:" + (if (mCheckedState.value) "Black" else "White") + ";font-family:" + utils.sharedHelper.getString(
                mainActivity,
                utils.webview_font
            ) + ";color:" + (if (mCheckedState.value) "White" else "Black") + ";line-height:" + (if (utils.sharedHelper.getInt(
                    mainActivity,
                    utils.slidercol
                ) == 0
            ) 19 else utils.sharedHelper.getInt(mainActivity, utils.slidercol)) + "px;font-size:" + utils.sharedHelper.getInt(
                mainActivity,
                utils.fontsize
            ) + "px;letter-spacing:" + utils.sharedHelper.getInt(mainActivity, utils.sliderrow) + "px;}</style>" +
                    "<body><p> " + questionname[index].questionDescription + "</p></body>")
            // Receives the dark flag as well as the finished HTML, which already has the theme
            // colors written into its style block.
            CustomeWebView(mCheckedState.value, mainActivity, mWebviewQuestion)
            // Fills the available space with the theme's background and pads by 15dp, placing the
            // banner at the top start.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = androidx.compose.ui.Modifier
                    .fillMaxSize()
                    .background(color = if (mCheckedState.value) Color.Black else Color.White)
                    .padding(15.dp)
            ) {
                // The ad is rendered inside the themed box, so the padding and background surround
                // it.
                BannerAdView(mainActivity)
            }


            // Spreads the icons evenly with SpaceAround. In light mode the parsed hex string gives
            // the same plain white used elsewhere.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceAround,
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .background(if (mCheckedState.value) androidx.compose.ui.graphics.Color.Black  else Color(android.graphics.Color.parseColor("#FFFFFF")))
            ) {
                // The share icon is drawn even when questionname is empty. Its handler gets the
                // list and index rather than a single question.
                Icon(painter = painterResource(id = R.drawable.ic_baseline_share_24),
                    contentDescription = "", modifier = androidx.compose.ui.Modifier
                        .clickable(onClick = ShareQuestion(context, questionname, index, mainActivity))
                        .size(utils.size30to50.dp),
                    tint = if (mCheckedState.value) androidx.compose.ui.graphics.Color.White else androidx.compose.ui.graphics.Color.Black


                )
                // The favorite icon is drawn only when there is at least one question.
                if (questionname.isNotEmpty() ) {

                    // The flag chooses only the click handler. Both branches paint
                    // favoriteicons.value, so the drawable that shows follows whatever the
                    // handlers store in that state.
                    if (checkfavorite.value) {

                        // The removing handler gets context and mainActivity but none of the
                        // animation or toast state.
                        Icon(
                            painter = painterResource(favoriteicons.value),
                            contentDescription = "",
                            modifier = androidx.compose.ui.Modifier
                                .size(utils.size30to50.dp)
                                .clickable(
                                    onClick = RemoveFavorite(
                                        favoriteicons,
                                        localdb_question,
                                        questionname,
                                        index,
                                        checkfavorite,
                                        context,
                                        mainActivity
                                    )
                                ),
                            tint = yellow
                        )
                    } else {
                        // The adding handler gets startAnimation and toastmessage instead of
                        // context and mainActivity. This class only passes those two holders
                        // through and never reads them itself.
                        Icon(
                            painter = painterResource(id = favoriteicons.value),
                            contentDescription = "", modifier = androidx.compose.ui.Modifier
                                .size(utils.size30to50.dp)
                                .clickable(
                                    onClick = SetFavorite(
                                        favoriteicons,
                                        localdb_question,
                                        questionname,
                                        index,
                                        checkfavorite,
                                        startAnimation,
                                        toastmessage
                                    )
                                ),
                            tint = yellow

                        )
                    }
                }

                // The read-mark icon follows the same non-empty rule as the favorite icon, so an
                // empty list leaves only the share icon in the row.
                if (questionname.isNotEmpty()) {
                    // checkmark chooses between the unmark and mark handlers. The drawable always
                    // comes from markasreadIcon.value, tinted blue1 in both cases.
                    if (checkmark.value) {
                        // The unmarking handler, like the favorite remover, gets context and
                        // mainActivity.
                        Icon(
                            painter = painterResource(id = markasreadIcon.value),
                            contentDescription = "",
                            modifier = androidx.compose.ui.Modifier
                                .size(utils.size30to50.dp)
                                .clickable(
                                    onClick = UnmarkAsRead(
                                        markasreadIcon,
                                        localdb_question,
                                        questionname,
                                        index,
                                        checkmark,
                                        context,
                                        mainActivity
                                    )
                                ),
                            tint = blue1
                        )
                    } else {
                        // The marking handler, like the favorite adder, gets the shared
                        // startAnimation and toastmessage holders.
                        Icon(
                            painter = painterResource(markasreadIcon.value),
                            contentDescription = "",
                            modifier = androidx.compose.ui.Modifier
                                .size(utils.size30to50.dp)
                                .clickable(
                                    onClick = MarkAsRead(
                                        markasreadIcon,
                                        localdb_question,
                                        questionname,
                                        index,
                                        checkmark,
                                        startAnimation,
                                        toastmessage
                                    )
                                ),
                            tint = blue1
                        )
                    }
                }
            }

        }

    }
}
