/*
 * Builds the reading area for one story: a row of share, favorite and mark-as-read icons, the
 * selected story rendered as styled HTML in a web view, and an optional banner ad. All story data
 * comes from the store entry at index.value, so that index must be a valid position in store. Each
 * click handler is an action built with the current MutableState holders and invoked at once with
 * (). Because isQidAvailable, favoriteIcons and markAsReadIcon are state, a change to them
 * recomposes this screen and picks the matching icon branch.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.BannerAdView
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.CustomeWebView
import com.velrovan.akbarbirbalstory.store
import com.velrovan.akbarbirbalstory.ui.theme.blue1
import com.velrovan.akbarbirbalstory.ui.theme.yellow
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Each MutableState parameter belongs to the caller; this composable reads them and passes them on
 * to the click actions.
 */
@Composable
fun SearchPageIconsColumn(
    isChecked: MutableState<Boolean>,
    activity: MainActivity,
    index: MutableState<Int>,
    isQidAvailable: MutableState<Boolean>,
    localDb: dbviewmodel_question_page,
    favoriteIcons: MutableState<Int>,
    markAsReadIcon: MutableState<Int>,
    context: Context,
    startAnimation: MutableState<Boolean>,
    toastMessage: MutableState<String>,
    bannerAdRefresh: MutableState<Boolean>

) {


    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {

        // The icons are spaced evenly across the full width and sit 15dp below the column's top
        // edge.
        Row(modifier = Modifier.fillMaxWidth().padding(top = 15.dp), horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.Top) {

            // Only the share icon follows isChecked, white when it is true and black otherwise;
            // the favorite and mark-as-read icons keep fixed tints.
            Icon(
                painterResource(R.drawable.ic_baseline_share_24), "",
                modifier = Modifier
                    .clickable { ShareAction(context, index, activity)() }
                    .size(utils.size30to50.dp),
                tint = if (isChecked.value) Color.White else Color.Black
            )

            // When isQidAvailable is false, the click always goes to the insert action, which is
            // also handed isQidAvailable. When it is true, the stored favorite status chooses
            // between the reset and update actions.
            if (isQidAvailable.value) {
                // The status is looked up by the question id converted to a string, and this
                // lookup runs again on every recomposition.
                if (localDb.getFavoriteStatus(store[index.value].question_id.toString())) {
                    Icon(
                        painterResource(favoriteIcons.value), "",
                        modifier = Modifier.size(utils.size30to50.dp).clickable { FavoriteResetAction(favoriteIcons, localDb, index, context, activity)() },tint=yellow
                    )
                } else {
                    Icon(painterResource(favoriteIcons.value), "",
                        modifier = Modifier.size(utils.size30to50.dp).clickable {
                            AddFavouriteUpdate(favoriteIcons, localDb, index, startAnimation, toastMessage)()
                        },tint=yellow
                    )
                }
            } else {
                Icon(painterResource(favoriteIcons.value), "",
                    modifier = Modifier.size(utils.size30to50.dp).clickable {
                        AddFavouriteInsert(favoriteIcons, index, localDb, startAnimation, toastMessage, isQidAvailable)()
                    },tint=yellow
                )
            }

            // This makes the same three-way choice as the favorite icon, driven by the
            // mark-as-read status instead.
            if (isQidAvailable.value) {
                if (localDb.getMarkasReadStatus(store[index.value].question_id.toString())) {
                    Icon(
                        painterResource(markAsReadIcon.value), "",
                        modifier = Modifier.size(utils.size30to50.dp).clickable { MarkAsReadReset(markAsReadIcon, localDb, index, context, activity)() },
                        tint = blue1
                    )
                } else {
                    Icon(
                        painterResource(markAsReadIcon.value), "",
                        modifier = Modifier.size(utils.size30to50.dp).clickable { MarkAsReadUpdate(markAsReadIcon, localDb, index, startAnimation, toastMessage)() },
                        tint = blue1
                    )
                }
            } else {
                Icon(
                    painterResource(markAsReadIcon.value), "",
                    modifier = Modifier.size(utils.size30to50.dp).clickable { MarkAsReadInsert(markAsReadIcon, index, localDb, startAnimation, toastMessage, isQidAvailable)() },
                    tint = blue1
                )

            }

        }



        // The CSS values are read from shared preferences. A stored line height of 0 becomes
        // "normal", while 24 becomes "line-height:24px". A font size of 18 gives "font-size:18px",
        // and letter spacing uses the same px form. The question name and description are appended
        // unescaped, so any markup inside them is rendered as HTML.
        val html = StringBuilder()
            .append("<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\"></head>")
            .append("<style>body {background-color:")
            .append(if (isChecked.value) "Black" else "White")
            .append(";font-family:")
            .append(utils.sharedHelper.getString(activity, utils.webview_font))
            .append(";color:")
            .append(if (isChecked.value) "White" else "Black")
            .append(";line-height:")
            .append(if (utils.sharedHelper.getInt(activity, utils.slidercol) == 0) "normal" else "${utils.sharedHelper.getInt(activity, utils.slidercol)}px")
            .append(";font-size:")
            .append(utils.sharedHelper.getInt(activity, utils.fontsize))
            .append("px;letter-spacing:")
            .append(utils.sharedHelper.getInt(activity, utils.sliderrow))
            .append("px;}</style>")
            .append("<body><p><b> \n")
            .append(store[index.value].question_name)
            .append("</b></p> <p> ")
            .append(store[index.value].question_description)
            .append(" </p></body>")
            .toString()

        // The web view receives isChecked as well as the built page, so the dark or light choice
        // reaches it both ways.
        CustomeWebView(
            isChecked.value,
            activity,
            html
        )

        // The banner is composed only while bannerAdRefresh is true, so turning it off and on
        // again removes and recreates the ad view.
        if (bannerAdRefresh.value) {
            // The box fills the remaining space with 15dp padding and places the ad at its top
            // start, below the web view in the column.
            Box(modifier = Modifier.fillMaxSize().padding(15.dp), contentAlignment = Alignment.TopStart) {
                BannerAdView(activity)
            }
        }
    }


}
