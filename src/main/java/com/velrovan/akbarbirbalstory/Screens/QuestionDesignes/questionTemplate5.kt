/*
 * Shows the questions of one subcategory as a scrolling list of cards, read from the question view
 * model's local store. Shared MutableState flags decide what the Scaffold body shows: the
 * no-connection message, a progress bar, the no-data message, or the list. LazyItems draws each
 * card. Tapping a card builds a route for the page3 screen from that question's id, list index,
 * subcategory name and id, and version. The background colour comes from a stored theme string
 * unless dark mode is on, and BottomRow is drawn after the Scaffold.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionDesignes

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.CustomeTopBar
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.BottomRow
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.Screens.No_datafound_message
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.Screens.Progressbar2
import com.velrovan.akbarbirbalstory.ui.theme.blue1
import com.velrovan.akbarbirbalstory.ui.theme.yellow
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * The caller owns network, progresscheck, check and nodatafound; this screen only reads them and
 * passes network on to the no-connection message. mCheckedState switches to the dark colours here
 * and in every card.
 */
@Composable
fun questiondesign4(
    navHostController: NavHostController,
    mCheckedState: Boolean,
    mainActivity: MainActivity,
    network: MutableState<Boolean>,
    progresscheck: MutableState<Boolean>,
    check: MutableState<Boolean>,
    subcat: String,
    sub_cat_name: String,
    nodatafound: MutableState<Boolean>,
) {
    // Because the provider is scoped to mainActivity, every screen that asks the activity for this
    // view model class gets the same instance and the same cached questions.
    val localdb_question: dbviewmodel_question_page =
        ViewModelProvider(mainActivity).get(dbviewmodel_question_page::class.java)


    // The stored BOTTOM_THEME string must be in a form parseColor accepts, such as "#RRGGBB",
    // because parseColor throws IllegalArgumentException for anything else.
    val backgroundColor = if (mCheckedState) {
        Color.Black
    } else {
        Color(
            android.graphics.Color.parseColor(
                utils.sharedHelper.getString(
                    mainActivity,
                    utils.BOTTOM_THEME
                )
            )
        )
    }

    Scaffold(
        topBar = { CustomeTopBar(mCheckedState, sub_cat_name, navHostController) },
        backgroundColor = backgroundColor
    ) {

        // Offline with nothing cached: show only the no-connection message
        if (!network.value && localdb_question.displayquestionbyid(subcat).isNullOrEmpty()) {
            No_internert_connection(mainActivity, network)
        } else {
            // The progress bar takes precedence over the no-data and list branches, so the list
            // appears only once progresscheck is false.
            if (progresscheck.value) {
                Progressbar2()
            } else {
                // The flags are checked in this order: nodatafound, then check. If neither is
                // true, the body stays empty.
                if (nodatafound.value) {
                    No_datafound_message(mCheckedState)
                } else if (check.value) {
                    // The list is read once for each recomposition, so the number of items is
                    // fixed until the screen recomposes.
                    val itemlist = localdb_question.displayquestionbyid(subcat)

                    LazyColumn(
                        modifier = Modifier.padding(start = 6.dp, end = 6.dp, bottom = 90.dp, top = 0.dp),
                    ) {
                        // The index is passed on together with the whole list, so the card and the
                        // click handler read the same position.
                        items(itemlist.size) { index ->
                            LazyItems(
                                itemlist = itemlist,
                                index = index,
                                mCheckedState = mCheckedState,
                                localdb_question = localdb_question,
                                onclick = {
                                    if (localdb_question.categoryIdIsHere(subcat)) {
                                        // Navigation happens only when categoryIdIsHere(subcat) is
                                        // true; otherwise the tap does nothing. For example,
                                        // questionId 12 at index 0 under "Wit & Wisdom" with
                                        // subcat "7" and version 3 gives
                                        // route/12/0/Wit%20%26%20Wisdom/7/3. Uri.encode keeps
                                        // spaces and the ampersand from breaking the path
                                        // segments. The list is queried again at click time, so
                                        // index points into that fresh result.
                                        navHostController.navigate(
                                            navigate.page3.route +
                                                    "/" + localdb_question.displayquestionbyid(subcat)
                                                .get(index).questionId + "/" + index.toString()
                                                    + "/" + Uri.encode(sub_cat_name) + "/" + subcat + "/" + localdb_question.displayquestionbyid(subcat)
                                                .get(index).questionVersion
                                        )
                                    }
                                }
                            )
                        }
                    }
                }

            }
        }
    }
    // BottomRow
    BottomRow(mainActivity, navHostController)
}


/**
 * Draws the card for itemlist[index]: a round badge with the first letter of the name, the full
 * name, and read and favourite icons. The whole card calls onclick when tapped.
 */
@Composable
fun LazyItems(
    itemlist: List<questionpage>,
    index: Int,
    mCheckedState: Boolean,
    localdb_question: dbviewmodel_question_page,
    onclick: () -> Unit
) {

    // The context is needed only to read the TOP_THEME colour string for the badge background.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(7.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onclick),
            backgroundColor = if (mCheckedState) {
                Color.DarkGray
            } else {
                Color.White
            },
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The badge is 45dp with 10dp padding on each side. The clip comes before the
                // background, so the colour fills only the circle.
                Box(
                    modifier = Modifier
                        .padding(10.dp)
                        .clip(CircleShape)
                        .size(45.dp)
                        .background(
                            Color(
                                android.graphics.Color.parseColor(
                                    utils.sharedHelper.getString(context, utils.TOP_THEME)
                                )
                            )
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // substring(0, 1) takes the first character of questionName. An empty name
                    // throws StringIndexOutOfBoundsException, so names must hold at least one
                    // character.
                    Text(
                        text = itemlist[index].questionName.substring(0, 1),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = utils.card_text_size.scaledSp
                    )
                }


                // With weights 2 and 0.5, the name column gets four fifths of the width left after
                // the badge and the icon row gets one fifth. The 90dp minimum height sets the
                // smallest card height.
                Column(
                    modifier = Modifier
                        .weight(2f)
                        .heightIn(min = 90.dp, max = Dp.Infinity),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = itemlist[index].questionName,
                        modifier = Modifier.padding(5.dp),
                        color = if (mCheckedState) Color.White else Color.Black,
                        fontSize = utils.card_text_size.scaledSp
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = 10.dp, end = 10.dp)
                        .weight(0.5f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The read check and the favourite star are tested separately against the view
                    // model by questionId. Either, both or neither can show, and the check is
                    // always placed before the star.
                    if (localdb_question.getMarkasReadStatus(itemlist[index].questionId)) {
                        Icon(
                            painter = painterResource(id = R.drawable.check2),
                            contentDescription = "check",
                            modifier = Modifier
                                .size(utils.questionpage_markfavicon.dp),
                            tint = blue1
                        )
                    }

                    // The star uses the same size constant as the check, so the two icons line up
                    // when both are shown.
                    if (localdb_question.getFavoriteStatus(itemlist[index].questionId)) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_star_rate_24),
                            contentDescription = "star",
                            modifier = Modifier
                                .size(utils.questionpage_markfavicon.dp),
                            tint = yellow
                        )
                    }

                }

            }
        }
    }
}
