/*
 * Shows one question page. A web view renders the question text as HTML, styled by the dark-mode
 * flag and by font and spacing values read through utils.sharedHelper. Below it sit a banner ad
 * and a row of share, favorite and read icons. Two remembered icon states start from the database
 * status of itemlist[index], and the favorite and read click handlers are given those states. The
 * question text and the favorite and read rows use localdbQuestion.displayquestionbyid(subcat)
 * with the same index, so index must be in range for both that list and itemlist.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionDesignes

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.CustomeWebView
import com.velrovan.akbarbirbalstory.ui.theme.blue1
import com.velrovan.akbarbirbalstory.ui.theme.yellow
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Holds the inputs for a single page. mCheckedState picks the dark scheme (black background, white
 * text) everywhere below. startAnimation and toastmessage are shared MutableState objects passed
 * only to the add-favorite and mark-as-read handlers.
 */
internal class QuestionDesignContent(
    private val localdbQuestion: dbviewmodel_question_page,
    private val itemlist: List<questionpage>,
    private val index: Int,
    private val mCheckedState: Boolean,
    private val mainActivity: MainActivity,
    private val subcat: String,
    private val context: Context,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>
) {

    /**
     * Declared as an extension on AnimatedVisibilityScope, so it can only be called from a scope
     * that supplies that receiver, such as an AnimatedVisibility content block.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Starts as the filled star if the question is already a favorite, else the outlined star.
        // remember has no key, so this value is computed once for the composition and changes
        // afterwards only through writes to starIcon.
        val starIcon = remember {
            mutableStateOf(
                if (localdbQuestion.getFavoriteStatus(itemlist[index].questionId))
                    R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar
            )
        }

        // Same pattern for read status: check2 when the question is already marked read, check
        // otherwise. It is computed once and then updated only through writes to checkIcon.
        val checkIcon = remember {
            mutableStateOf(
                if (localdbQuestion.getMarkasReadStatus(itemlist[index].questionId))
                    R.drawable.check2 else R.drawable.check
            )
        }

        // Stacks, in order, the question web view, the banner ad and the action row, all centred
        // horizontally.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Builds the page inline. The viewport meta fixes the width to the device and turns
            // off zoom. Line-height is "normal" when the stored slidercol value is 0, otherwise
            // that number in pixels, so a stored 24 gives "line-height:24px". Font size and
            // letter-spacing use the stored fontsize and sliderrow values as pixels. The
            // description is fetched again by displayquestionbyid(subcat)[index] on every
            // recomposition and throws if index is past the end of that list.
            CustomeWebView(
                mCheckedState,
                mainActivity,
                "<head><meta name=\"viewport\"" +
                        " content=\"width=device-width, user-scalable=no\">" +
                        "</head><style>body {background-color:${if (mCheckedState) "Black" else "White"};font-family:${utils.sharedHelper.getString(mainActivity, utils.webview_font)};color:${if (mCheckedState) "White" else "Black"};line-height:${if (utils.sharedHelper.getInt(mainActivity,
                    utils.slidercol)==0)"normal" else "${utils.sharedHelper.getInt(mainActivity, utils.slidercol)}px"};font-size:${
                    utils.sharedHelper.getInt(mainActivity,
                        utils.fontsize)}px;letter-spacing:${utils.sharedHelper.getInt(mainActivity, utils.sliderrow)}px;}</style><body><p> "
                        + localdbQuestion.displayquestionbyid(subcat)[index].questionDescription + "</p></body>"
            )

            // banner ad
            Box(
                modifier =
                Modifier
                    .fillMaxSize()
                    .background(if (mCheckedState) Color.Black else Color.White)
                    .padding(15.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The ad sits in a box that fills the remaining size, with 15dp padding and a
                // background matching the theme.
                BannerAdView(mainActivity)
            }

            // share, fav, complete
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (mCheckedState) Color.Black else Color(android.graphics.Color.parseColor("#FFFFFF"))),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // share
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_share_24),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable(
                            onClick = ShareQuestionAction(
                                context,
                                localdbQuestion, subcat, index, mainActivity
                            )
                        )
                        .size(utils.size30to50.dp),
                    tint = if (mCheckedState) Color.White else Color.Black
                )

                // fav
                if (!localdbQuestion.displayquestionbyid(subcat).isNullOrEmpty()) {
                    // The favorite icon appears only when displayquestionbyid(subcat) is
                    // non-empty. The handler is chosen from a fresh database read of favorite
                    // status on each recomposition. The drawable, by contrast, comes from
                    // starIcon, so the handler and the drawable follow separate sources.
                    if (!localdbQuestion.getFavoriteStatus(itemlist[index].questionId)) {
                        // Not yet a favorite, so the click adds it. The handler gets starIcon plus
                        // the shared startAnimation and toastmessage states.
                        Icon(
                            painter = painterResource(id = starIcon.value),
                            contentDescription = "",
                            modifier = Modifier
                                .size(utils.size30to50.dp)
                                .clickable(
                                    onClick = AddFavoriteAction(
                                        starIcon,
                                        localdbQuestion,
                                        subcat,
                                        index,
                                        startAnimation,
                                        toastmessage
                                    )
                                ),
                            tint = yellow
                        )
                    } else {
                        // Already a favorite, so the click removes it. This handler gets context
                        // and mainActivity instead of the animation and toast states.
                        Icon(
                            painter = painterResource(id = starIcon.value),
                            contentDescription = "",
                            modifier = Modifier
                                .size(utils.size30to50.dp)
                                .clickable(
                                    onClick = RemoveFavoriteAction(
                                        starIcon,
                                        localdbQuestion,
                                        subcat,
                                        index,
                                        context,
                                        mainActivity
                                    )
                                ),
                            tint = yellow
                        )
                    }
                }

                // complete
                if (!localdbQuestion.displayquestionbyid(subcat).isNullOrEmpty()) {
                    // Same structure as the favorite row. It is shown only for a non-empty list,
                    // and the handler is chosen by a fresh database read of read status on each
                    // recomposition.
                    if (!localdbQuestion.getMarkasReadStatus(itemlist[index].questionId)) {
                        // Not yet read, so the click marks it read. The handler gets checkIcon
                        // plus the shared startAnimation and toastmessage states.
                        Icon(
                            painter = painterResource(id = checkIcon.value),
                            contentDescription = "",
                            modifier = Modifier
                                .size(utils.size30to50.dp)
                                .clickable(
                                    onClick = MarkAsReadAction(
                                        checkIcon,
                                        localdbQuestion,
                                        subcat,
                                        index,
                                        startAnimation,
                                        toastmessage
                                    )
                                ),
                            tint = blue1
                        )
                    } else {
                        // Like RemoveFavoriteAction, this handler gets context and mainActivity
                        // rather than startAnimation and toastmessage.
                        Icon(
                            painter = painterResource(id = checkIcon.value),
                            contentDescription = "",
                            modifier = Modifier
                                .size(utils.size30to50.dp)
                                .clickable(
                                    onClick = MarkAsUnreadAction(
                                        checkIcon,
                                        localdbQuestion,
                                        subcat,
                                        index,
                                        context,
                                        mainActivity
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
