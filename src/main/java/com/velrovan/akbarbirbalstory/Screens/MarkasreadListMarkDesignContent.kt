/*
 * Builds the reading view for one entry of favmarkArray, chosen by sampleIndex: a row of share,
 * favorite and mark-as-read icons, the entry's name and description rendered as HTML in
 * CustomeWebView, and an optional banner ad. The caller owns every MutableState field; reading
 * their values inside invoke means a change to any of them recomposes this view. Each icon gets
 * its click handler from an action object built from the relevant states, and checkFavorite and
 * checkMark decide which of each pair is attached. The page's styling comes from preferences read
 * through utils.sharedHelper, with checkedState choosing between dark and light colors.
 */
package com.velrovan.akbarbirbalstory.Screens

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
import com.velrovan.akbarbirbalstory.ui.theme.blue1
import com.velrovan.akbarbirbalstory.ui.theme.yellow
import com.velrovan.akbarbirbalstory.utills.utils

// Content of a marked story: share/favorite/mark-as-read icons, the story text and an optional banner ad.
internal class MarkasreadListMarkDesignContent(
    private val mainActivity: MainActivity,
    private val checkedState: MutableState<Boolean>,
    private val sampleIndex: MutableState<Int>,
    private val checkFavorite: MutableState<Boolean>,
    private val favoriteIcons: MutableState<Int>,
    private val checkMark: MutableState<Boolean>,
    private val markasreadIcon: MutableState<Int>,
    private val context: Context,
    private val localdbQuestion: dbviewmodel_question_page,
    private val startAnimation: MutableState<Boolean>,
    private val toastMessage: MutableState<String>,
    private val bottomAdRefresh: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Fills the available space and centers its children both ways, in this order: icon row,
        // web view, then the banner when it is shown.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // SpaceAround spaces the icons evenly and leaves half a gap at each edge.
            Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp), horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.Top) {
                // The share icon is drawn even when favmarkArray is empty. Its tint follows
                // checkedState: white when true, black when false.
                Icon(painter = painterResource(id = R.drawable.ic_baseline_share_24),
                     contentDescription = "",
                     modifier = Modifier
                         .clickable(onClick = ShareQuestionAction(context = context,
                                                                   sampleIndex,
                                                                   mainActivity))
                         .size(utils.size30to50.dp),
                     tint = (if (checkedState.value) Color.White else Color.Black))
                // Both the favorite and mark-as-read icons are skipped when favmarkArray is empty,
                // which leaves only the share icon in the row.
                if (favmarkArray.isNotEmpty()) {
                    // Only the attached handler depends on checkFavorite: true gives
                    // RemoveFavoriteAction and false gives AddFavoriteAction. Both branches draw
                    // whatever drawable id favoriteIcons holds at that moment.
                    if (checkFavorite.value) {
                        Icon(painter = painterResource(id = favoriteIcons.value),
                             contentDescription = "",
                             modifier = Modifier
                                 .size(utils.size30to50.dp)
                                 .clickable(onClick = RemoveFavoriteAction(sampleIndex,
                                                                                     checkFavorite,
                                                                                     favoriteIcons,
                                                                                     localdbQuestion,
                                                                                     context,
                                                                                     mainActivity)),
                             tint = yellow)
                    } else {
                        // This handler takes startAnimation and toastMessage, while the remove
                        // handler takes context and mainActivity.
                        Icon(painter = painterResource(id = favoriteIcons.value),
                             contentDescription = "",
                             modifier = Modifier
                                 .size(utils.size30to50.dp)
                                 .clickable(onClick = AddFavoriteAction(sampleIndex,
                                                                              checkFavorite,
                                                                              favoriteIcons,
                                                                              localdbQuestion,
                                                                              startAnimation,
                                                                              toastMessage)),
                             tint = yellow)
                    }
                }
                if (favmarkArray.isNotEmpty()) {
                    // Follows the same pattern as favorites, keyed on checkMark and drawing the id
                    // in markasreadIcon.
                    if (checkMark.value) {
                        Icon(painter = painterResource(id = markasreadIcon.value),
                             contentDescription = "",
                             modifier = Modifier
                                 .size(utils.size30to50.dp)
                                 .clickable(onClick = UnmarkReadAction(sampleIndex,
                                                                                 checkMark,
                                                                                 markasreadIcon,
                                                                                 localdbQuestion,
                                                                                 context,
                                                                                 mainActivity)),
                             tint = blue1)
                    } else {
                        // MarkReadAction takes markasreadIcon before checkMark, the reverse of the
                        // order UnmarkReadAction uses, so match each constructor's own parameter
                        // order when editing.
                        Icon(painter = painterResource(id = markasreadIcon.value),
                             contentDescription = "",
                             modifier = Modifier
                                 .size(utils.size30to50.dp)
                                 .clickable(onClick = MarkReadAction(sampleIndex,
                                                                          markasreadIcon,
                                                                          checkMark,
                                                                          localdbQuestion,
                                                                          startAnimation,
                                                                          toastMessage)),
                             tint = blue1)
                    }
                }
            }
            // Assembles a full HTML page whose body style is rebuilt from stored preferences on
            // every composition. The font family comes from webview_font. Line-height comes from
            // slidercol, where 0 gives "normal" and 24 gives "24px". Font-size comes from fontsize
            // and letter-spacing from sliderrow, both in px. When checkedState is true the page
            // has a black background and white text; when false, the reverse. Indexing
            // favmarkArray here requires an element at sampleIndex.value.
            val htmlcontent: String =
                ("<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\"></head>" +
                        "<style>" + "body {font-family:" +
                        utils.sharedHelper.getString(mainActivity, utils.webview_font) + ";" +
                        "background-color" + ":" + (if (checkedState.value) "Black" else "White") + ";" +
                        "color" + ":" + (if (checkedState.value == false) "Black " else "White") + ";" +
                        "line-height" + ":" +
                        (if (utils.sharedHelper.getInt(mainActivity,
                                                       utils.slidercol) == 0) "normal" else utils.sharedHelper.getInt(
                                mainActivity,
                                utils.slidercol).toString() + "px") + ";" +
                        "font-size" + ":" +
                        utils.sharedHelper.getInt(mainActivity, utils.fontsize) + "px;" +
                        "letter-spacing" + ":" +
                        utils.sharedHelper.getInt(mainActivity, utils.sliderrow) + "px;" +
                        "}" + "</style>" + "<body><p><b> " +
                        favmarkArray[sampleIndex.value].questionName + "</b></p> <p>" +
                        favmarkArray[sampleIndex.value].questionDescription + "</p></body>")
            // Passes checkedState along with the HTML, so the web view also learns which color
            // mode is active.
            CustomeWebView(checkedState.value, mainActivity, htmlcontent)
            // The banner is composed only while bottomAdRefresh is true; switching it to
            // false removes BannerAdView, and switching back composes a new one.
            if (bottomAdRefresh.value) {
                // The 15dp padding and TopStart alignment place the banner at the top-left of the
                // space left below the web view.
                Box(modifier = Modifier.fillMaxSize().padding(15.dp), contentAlignment = Alignment.TopStart) {
                    BannerAdView(mainActivity)
                }
            }
        }
    }
}
