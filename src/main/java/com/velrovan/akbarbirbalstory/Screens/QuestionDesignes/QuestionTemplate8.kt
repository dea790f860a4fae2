/*
 * Shows a subcategory's questions as a list of numbered cards, read from a database view model
 * shared across the activity. questiondesign7 checks its MutableState flags in a fixed order and
 * shows one of these: an offline message, a progress bar, a no-data message or the list. After the
 * Scaffold it always draws BottomRow. Templateitems draws each card, looks up that question's read
 * and favourite status, and runs the click lambda, which navigates to the page3 route.
 * mCheckedState chooses dark or light colours throughout.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionDesignes

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.CustomeTopBar
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.BottomRow
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.Screens.No_datafound_message
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.Screens.Progressbar2
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.ui.theme.blue1
import com.velrovan.akbarbirbalstory.ui.theme.yellow
import com.velrovan.akbarbirbalstory.utills.utils

@Composable
fun questiondesign7(navHostController: NavHostController, mCheckedState: Boolean, mainActivity: MainActivity, network: MutableState<Boolean>, progresscheck: MutableState<Boolean>, check: MutableState<Boolean>, subcat: String, sub_cat_name: String, nodatafound: MutableState<Boolean>) {
    // The provider is scoped to mainActivity, so every recomposition, and any other screen using
    // the same activity, gets the same view model instance.
    val localdb_question= ViewModelProvider(mainActivity).get(
        dbviewmodel_question_page::class.java
    )
    // When mCheckedState is true the screen uses dark colours: a black background, with dark-gray
    // cards and white text below.
    val backgroundColor = if (mCheckedState == true) Color.Black else Color.White

    Scaffold(   //calling Topbar
        topBar = { CustomeTopBar(mCheckedState, sub_cat_name, navHostController) },
        backgroundColor = backgroundColor
    ) {
        // offline with no cached questions
        if (network.value == false) {
            // Being offline stops the screen only when the local store has no questions for
            // subcat. If questions are cached, control falls through to the flag checks, so the
            // list still shows offline.
            if (localdb_question.displayquestionbyid(subcat).isNullOrEmpty()) {
                No_internert_connection(mainActivity, network)
                // This returns only from the Scaffold content lambda, so BottomRow below still
                // renders.
                return@Scaffold
            }
        }
        // The order sets priority: progress wins over no-data, and no-data wins over the list. If
        // all three flags are false, the Scaffold body stays empty.
        if (progresscheck.value == true) {
            Progressbar2()
        } else if (nodatafound.value == true) {    //no data found
            No_datafound_message(mCheckedState)
        } else if (check.value == true) {
            // The questions are queried again here, separately from the offline check above.
            val list = localdb_question.displayquestionbyid(subcat)
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 6.dp, end = 6.dp, bottom = if (utils.isTabDevice(mainActivity)) 120.dp else 90.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Items are identified only by position, and the index i is passed on both for the
                // number badge and for the route.
                itemsIndexed(list) { i, _ ->
                    Templateitems(list,i,mCheckedState,localdb_question,){
                        // Opens the story reader with the page3 route the other templates use.
                        navHostController.navigate(navigate.page3.route + "/" + list[i].questionId + "/" + i + "/" + Uri.encode(sub_cat_name) + "/" + subcat + "/" + list[i].questionVersion)
                    }
                }
            }
        }
    }
    // This is placed outside the Scaffold, so it renders whichever branch ran, including the
    // offline early return.
    BottomRow(mainActivity, navHostController)
}

/**
 * Takes the whole list plus an index instead of one item. The index gives the badge label and
 * picks the question for every lookup, so it must be within itemlist's bounds.
 */
@Composable
fun Templateitems(itemlist: List<questionpage>, index: Int, mCheckedState: Boolean, localdb_question: dbviewmodel_question_page, onclick: () -> Unit) {
    val context = LocalContext.current
    // The whole outer card is the click target and is at least 90dp tall, growing with long
    // titles.
    Card(
        border = BorderStroke(
            width = 1.dp,
            color = if (mCheckedState) Color.DarkGray else Color.LightGray
        ),
        modifier = Modifier
            .heightIn(min = 90.dp, max = Dp.Infinity)
            .fillMaxWidth()
            .padding(start = 10.dp, top = 15.dp, end = 10.dp, bottom = 5.dp)
            .clickable(onClick = onclick),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = if (mCheckedState) Color.DarkGray else Color.White
    ) {
        // The Box stacks its three children over each other. The 70dp horizontal padding on the
        // title keeps it clear of the 45dp badge on the left and the icon row on the right.
        Box() {
            // In light mode the badge border colour comes from the TOP_THEME string in shared
            // preferences. Color.parseColor throws IllegalArgumentException if that string is not
            // a colour it recognises.
            Card(
                modifier = Modifier
                    .align(alignment = Alignment.CenterStart)
                    .heightIn(min = 45.dp, max = Dp.Infinity)
                    .width(45.dp)
                    .padding(start = 8.dp),
                shape = RoundedCornerShape(5.dp),
                backgroundColor = if (mCheckedState) Color.DarkGray else Color(android.graphics.Color.parseColor("#f6f6f6")),
                border = BorderStroke(
                    width = 2.dp,
                    color = if (mCheckedState) Color.White else Color(
                        android.graphics.Color.parseColor(
                            utils.sharedHelper.getString(context, utils.TOP_THEME))
                    )
                )
            ) {
                // item number
                Text(
                    text = "${index + 1}",
                    color = if (mCheckedState) Color.White else Color.Black,
                    textAlign = TextAlign.Center
                )
            }
            // The font size comes from utils.rateus_content through the scaledSp extension.
            Text(
                text = itemlist.get(index).questionName,
                modifier = Modifier
                    .align(alignment = Alignment.CenterStart)
                    .padding(
                        start = 70.dp,
                        top = 5.dp,
                        end = 70.dp,
                        bottom = 5.dp
                    ),
                color = if (mCheckedState) Color.White else Color.Black,
                fontSize = utils.rateus_content.scaledSp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Left
            )
            Row(
                modifier = Modifier
                    .align(alignment = Alignment.CenterEnd)
                    .padding(end = 10.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically
            ) {
                // The read-status lookup runs for each card on every recomposition, and the check
                // icon appears only when the result is true.
                if (localdb_question.getMarkasReadStatus(itemlist[index].questionId) == true) {
                    Icon(
                        painter = painterResource(id = R.drawable.check2),
                        contentDescription = "check",
                        modifier = Modifier
                            .size(utils.questionpage_markfavicon.dp),
                        tint = blue1
                    )
                }
                // A favourite shows a star after the check icon, so both can appear side by side.
                // Both icons use the size from utils.questionpage_markfavicon.
                if (localdb_question.getFavoriteStatus(itemlist[index].questionId)) {
                    Icon(
                        painterResource(id = R.drawable.ic_baseline_star_rate_24),
                        contentDescription = "star",
                        modifier = Modifier
                            .size(utils.questionpage_markfavicon.dp),
                        tint = yellow,
                    )

                }
            }
        }

    }
}
