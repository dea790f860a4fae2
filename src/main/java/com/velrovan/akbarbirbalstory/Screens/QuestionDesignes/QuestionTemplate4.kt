/*
 * Renders one sub-category's questions as a list of tappable cards inside a scaffold, with a
 * bottom row after it. questiondesign3 gets the question view model from the activity and reads
 * questions for subcat from it. It then shows one of four states from MutableState flags passed in
 * by the caller: offline with nothing cached, loading, no data, or the list. Each row is drawn by
 * ListView, which asks the same view model for that question's read and favorite status. Tapping a
 * row opens page3 with the question's details as path segments.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionDesignes

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.CustomeTopBar
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.BottomRow
import com.velrovan.akbarbirbalstory.Screens.Progressbar2
import com.velrovan.akbarbirbalstory.Screens.No_datafound_message
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.ui.theme.blue1
import com.velrovan.akbarbirbalstory.ui.theme.yellow
import com.velrovan.akbarbirbalstory.utills.utils

@Composable
fun questiondesign3(navHostController: NavHostController,mCheckedState: Boolean,mainActivity: MainActivity, network: MutableState<Boolean>, progresscheck: MutableState<Boolean>, check: MutableState<Boolean>, subcat:String, sub_cat_name:String, nodatafound:MutableState<Boolean> ) {
    // Scoping the provider to the activity returns the view model instance held by that activity,
    // so its data outlives recompositions of this screen.
    val dbVM_question = ViewModelProvider(mainActivity).get(dbviewmodel_question_page::class.java)
    // In dark mode the background is black; otherwise it uses the colour string saved in shared
    // preferences under BOTTOM_THEME, and parseColor throws if that string is not a valid colour.
    val bgcolor=if (mCheckedState ) Color.Black else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity,utils.BOTTOM_THEME)))

    Scaffold(
        topBar = { CustomeTopBar(mCheckedState,sub_cat_name,navHostController) },
        backgroundColor = bgcolor
    ) {
        // Offline with no cached questions for this sub-category
        if (network.value == false && dbVM_question.displayquestionbyid(subcat).isNullOrEmpty()){

                    No_internert_connection(mainActivity,network)

        }else{
                // The flags are checked in order, so loading beats no-data and no-data beats the
                // list; if none of the three is true, the body draws nothing.
                if (progresscheck.value) {
                    Progressbar2()
                }else if (nodatafound.value) {
                    No_datafound_message(mCheckedState)
                }
                else if (check.value) {
                    // This list is read once per composition, but the click handler below queries
                    // the view model again at tap time, so the index must still match that fresh
                    // list.
                    val itemlist = dbVM_question.displayquestionbyid(subcat)
                    LazyColumn(
                        modifier = Modifier
                            .padding(
                                start = 6.dp,
                                top = 0.dp,
                                end = 6.dp,
                                bottom = 90.dp
                            )
                    ) {
                        // The list has one row per question, and each row gets its position, which
                        // ListView uses to index into itemlist.
                        items(itemlist.size) { index ->

                                ListView(itemlist = itemlist, index = index, mCheckedState,dbVM_question,onclick = {
                                    if (dbVM_question.categoryIdIsHere(subcat) == true){
                                        // Navigation happens only when categoryIdIsHere returns
                                        // true, so false or null blocks it. The name is
                                        // Uri-encoded because a space or slash would break the
                                        // path segments, but subcat is not. For example,
                                        // questionId 12, index 3, name "Wise Men", subcat 5 and
                                        // version 2 give page3.route + "/12/3/Wise%20Men/5/2".
                                        navHostController.navigate(
                                            navigate.page3.route + "/" + "${dbVM_question.displayquestionbyid(subcat).get(index).questionId}" + "/" + index + "/"+ Uri.encode(sub_cat_name) + "/"+ subcat + "/"+ dbVM_question.displayquestionbyid(subcat).get(index).questionVersion  )
                                    }

                                })

                        }
                    }

                }
        }

    }
    // BottomRow is emitted after the Scaffold as a sibling in this composable, not inside the
    // scaffold's bottom bar slot.
    BottomRow(mainActivity,navHostController)
}





/**
 * Draws the card for itemlist[index], so index must be within the list's bounds; tapping anywhere
 * on the card calls onclick.
 */
@Composable
fun ListView(itemlist: List<questionpage>, index: Int, mCheckedState: Boolean,localdb_question:dbviewmodel_question_page,onclick:()->Unit) {


    Column(modifier = Modifier
        .fillMaxSize()
        .padding(7.dp),
        horizontalAlignment =Alignment.CenterHorizontally) {
        Card(modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = {
                onclick()
            }),backgroundColor = if (mCheckedState) Color.DarkGray else Color.White,) {

            Row( verticalAlignment = Alignment.CenterVertically,) {
                // Weights 2 and 0.5 split the row, so the text column gets 2/2.5 = 80% of the
                // width and the icon area 20%.
                Column(
                    modifier = Modifier
                        .weight(2f)
                        .heightIn(min = 90.dp, max = Dp.Infinity),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(
                        text =itemlist.get(index).questionName,
                        modifier = Modifier
                            .padding(10.dp),
                        color = if (mCheckedState) Color.White else Color.Black,
                        fontSize = utils.card_text_size.scaledSp,
                        textAlign = TextAlign.Left
                    )

                }
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(end = 10.dp, bottom = 10.dp)
                        .weight(.5f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment =Alignment.CenterVertically

                ) {
                    // Both statuses are looked up for each card on every recomposition; comparing
                    // with true treats null as unset. When both are set, the check icon is shown
                    // before the star.
                    if (localdb_question.getMarkasReadStatus(itemlist[index].questionId) == true){
                        Icon(
                            painter = painterResource(id = R.drawable.check2),
                            contentDescription = "check",
                            modifier = Modifier.size(utils.questionpage_markfavicon.dp),
                            tint = blue1
                        )
                    }

                   if (localdb_question.getFavoriteStatus(itemlist[index].questionId) == true ){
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
