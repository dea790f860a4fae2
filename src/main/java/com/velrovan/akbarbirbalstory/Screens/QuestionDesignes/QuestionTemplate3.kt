/*
 * Shows one subcategory's questions as tappable cards, with rows from a question view model scoped
 * to the activity and the backdrop color read from shared preferences. questiondesign2 picks the
 * scaffold body from caller-owned flags in a fixed order: offline with an empty local store, then
 * progresscheck, nodatafound and finally check, and only check draws the list. Each row is drawn
 * by ItemsList, which asks the same view model whether that question is marked read or favorite.
 * Tapping a row opens the page3 route, with the question's identifiers packed as path segments.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionDesignes

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController

import coil.compose.rememberAsyncImagePainter

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.CustomeTopBar
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.BottomRow
import com.velrovan.akbarbirbalstory.Screens.Progressbar2
import com.velrovan.akbarbirbalstory.Screens.No_datafound_message
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.ui.theme.blue1
import com.velrovan.akbarbirbalstory.ui.theme.yellow
import com.velrovan.akbarbirbalstory.utills.utils

import androidx.compose.runtime.MutableState

/**
 * The flags are MutableState objects owned by the caller, and reading their value here makes this
 * screen recompose whenever the caller changes them, for example when loading ends.
 */
@Composable
fun questiondesign2(navHostController: NavHostController, mCheckedState: Boolean, mainActivity: MainActivity, network: MutableState<Boolean>, progresscheck: MutableState<Boolean>,
                    check: MutableState<Boolean>, subcat: String, sub_cat_name: String, nodatafound: MutableState<Boolean>){
    // ViewModelProvider keyed on mainActivity returns the same dbviewmodel_question_page instance
    // on every recomposition, so list and status queries share one store.
    val localdb_question = ViewModelProvider(mainActivity).get(
        dbviewmodel_question_page::class.java)


    // The stored string is parsed only when mCheckedState is false, and it must be in a form
    // android.graphics.Color.parseColor accepts, such as "#RRGGBB".
    val bottomcolor = utils.sharedHelper.getString(mainActivity,utils.BOTTOM_THEME)
        Scaffold(
            topBar = {
                CustomeTopBar(mCheckedState,sub_cat_name,navHostController)
            },
            backgroundColor = if (mCheckedState) Color.Black else Color(
                android.graphics.Color.parseColor(
                    bottomcolor
                )
            )
            ,
            content = {
                // Offline with nothing stored locally: only the no-connection message is shown
                if(!network.value) {
                    // A stored list that is either null or empty counts as nothing cached.
                    val collection= localdb_question.displayquestionbyid(subcat)
                    if(collection==null || collection?.isEmpty() == true)
                    {
                        No_internert_connection(mainActivity,network)
                        // This return leaves only the content lambda, which skips the progress,
                        // no-data and list branches. When offline with cached rows, control falls
                        // through and the stored list is shown.
                        return@Scaffold
                    }
                }

                if(progresscheck.value) {
                    // Loading takes precedence, so nodatafound and check are not consulted while
                    // progresscheck is true.
                    Progressbar2()
                }
                else{
                    if(nodatafound.value) {
                        No_datafound_message(mCheckedState)
                    }
                    else{
                        // If progresscheck, nodatafound and check are all false, the body stays
                        // empty.
                        if(check.value) {


                            // The list is queried again on each recomposition of this branch
                            // rather than held in state.
                            val list=  localdb_question.displayquestionbyid(subcat)

                            LazyColumn(Modifier.padding(start = 6.dp, end = 6.dp, top = 0.dp, bottom = 90.dp)) {


                                // Only the count is passed to items, so ItemsList receives the
                                // whole list and an index from 0 to size - 1.
                                items(list.size) { index ->
                                    ItemsList(list, index, mCheckedState, {
                                        // A tap does nothing unless categoryIdIsHere(subcat) is
                                        // true. The id and version are read from a fresh query at
                                        // tap time. For example, id 12, index 3, name "Wise Men",
                                        // subcat "5" and version 2 give page3.route +
                                        // "/12/3/Wise%20Men/5/2". Only the name goes through
                                        // Uri.encode, and subcat is appended raw.
                                        if (localdb_question.categoryIdIsHere(subcat)) {
                                            navHostController.navigate(navigate.page3.route + "/" + localdb_question.displayquestionbyid(subcat)[index].questionId + "/" + index + "/" + Uri.encode(sub_cat_name) + "/" + subcat + "/" + localdb_question.displayquestionbyid(subcat)[index].questionVersion)

                                        }
                                    }, localdb_question)

                                }
                            }

                        }
                    }


                }

            })


    // BottomRow is emitted after the Scaffold, outside its content lambda, so it is composed
    // whichever branch the body took, including the offline early return.
    BottomRow(mainActivity,navHostController)
}

/**
 * Draws one card for itemlist[index], so index must be in range. onclick is wired to the card's
 * clickable, and the whole card is the tap target.
 */
@Composable
fun ItemsList(itemlist: List<questionpage>, index: Int, mCheckedState: Boolean, onclick: () -> Unit, localdb_question: dbviewmodel_question_page) {

    Column(modifier = Modifier
        .fillMaxSize()
        .padding(7.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
        Card(modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onclick), backgroundColor = if (mCheckedState) androidx.compose.ui.graphics.Color.DarkGray else androidx.compose.ui.graphics.Color.White) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .padding(10.dp)
                        .clip(
                            CircleShape
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Coil loads questionImage asynchronously and shows utils.placeholderImage
                    // both while loading and if the load fails.
                    Image(painter = rememberAsyncImagePainter(
                        model = itemlist[index].questionImage,
                        placeholder = painterResource(id = utils.placeholderImage),
                        error = painterResource(id = utils.placeholderImage),
                    ),
                        contentDescription = "",
                        modifier = Modifier
                            .size(utils.size70to80.dp)
                            .border(1.dp, Color.Black, CircleShape),
                        contentScale = ContentScale.FillBounds)
                }

                // The image box has a fixed size, and the remaining row width is split 2 : 0.5
                // (that is, 4 : 1) between this text column and the icon row.
                Column(
                    Modifier
                        .weight(2f)
                        .heightIn(min = 90.dp, max = 300.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The font size goes through scaledSp and the text color flips with
                    // mCheckedState, so it contrasts with the DarkGray or White card.
                    Text(text = itemlist[index].questionName,modifier = Modifier.padding(5.dp),color = if(mCheckedState) androidx.compose.ui.graphics.Color.White else androidx.compose.ui.graphics.Color.Black, fontSize = utils.card_text_size.scaledSp)

                }

                Row(
                    Modifier
                        .fillMaxSize()
                        .padding(start = 0.dp, end = 10.dp, top = 0.dp, bottom = 10.dp)
                        .weight(0.5f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both status checks query the view model for each row on every composition.
                    // When both are true, the check icon comes first and the star sits to its
                    // right, with both end-aligned.
                    if (localdb_question.getMarkasReadStatus(itemlist[index].questionId)) {
                        Icon(
                            painter = painterResource(id = R.drawable.check2),
                            contentDescription = "check",
                            modifier = Modifier.size(utils.questionpage_markfavicon.dp),
                            tint = blue1
                        )
                    }
                    if (localdb_question.getFavoriteStatus(itemlist[index].questionId)) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_star_rate_24),
                            contentDescription = "star",
                            modifier = Modifier.size(utils.questionpage_markfavicon.dp),
                            tint = yellow
                        )
                    }
                }


            }

        }
    }


}
