/*
 * Composable screen that lists the questions of one subcategory from a local database view model,
 * under a top bar, in a black or white theme. With no network it first checks the cached questions
 * and shows a no-connection message when there are none. Otherwise both paths pick the same view:
 * a progress bar, a no-data message or the question list, in that order of priority. Selected-row
 * index, toast text and toast animation flag are remembered at screen level and passed both to the
 * list content and to the toast drawn after the Scaffold.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionDesignes

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.CustomeTopBar
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.Screens.Progressbar2
import com.velrovan.akbarbirbalstory.Screens.No_datafound_message
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.Screens.alerttoast

@Composable
fun questiondesign8(
    navHostController: NavHostController,
    is_sub_category_avalilable: String,
    mCheckedState: Boolean,
    mainActivity: MainActivity,
    network: MutableState<Boolean>,
    progresscheck: MutableState<Boolean>,
    check: MutableState<Boolean>,
    subcat: String,
    sub_cat_name: String,
    nodatafound: MutableState<Boolean>
) {
    val context = LocalContext.current
    // Scoped to the activity, so this screen gets the same view model instance as other screens of
    // that activity, and it outlives this composable.
    val localdb_question = ViewModelProvider(mainActivity).get(dbviewmodel_question_page::class.java)
    val toastmessage = remember { mutableStateOf("") }
    // Held above the branches, so the selected row index survives when the screen switches between
    // the offline and online paths.
    val indexchanger= remember { mutableStateOf(0) }
    val startAnimation = remember { mutableStateOf(false) }
    val backgroundColor = if (mCheckedState) Color.Black else Color.White
    Scaffold(
        topBar = { CustomeTopBar(mCheckedState, sub_cat_name, navHostController) },
        backgroundColor = backgroundColor,
        content = {
            if (!network.value) {
                // Offline: show cached questions if any, otherwise the no-connection message
                val collection = localdb_question.displayquestionbyid(subcat)
                // Null and empty results are treated alike: the cache has nothing to show offline.
                if (collection == null || collection.isEmpty()) {
                    No_internert_connection(mainActivity, network)
                } else {
                    // Only the first true flag is shown; if progresscheck, nodatafound and check
                    // are all false, the content area stays empty.
                    if (progresscheck.value) {
                        Progressbar2()
                    } else if (nodatafound.value) {
                        No_datafound_message(mCheckedState)
                    } else if (check.value) {
                        // Remembered inside this branch, so expanded state and focus reset to
                        // false and 0 whenever the branch leaves composition, for example when the
                        // network flag flips.
                        val expended = remember { mutableStateOf(false) }
                        val focus = remember { mutableStateOf(0) }
                        // The initial index is read only when the list state is first created; a
                        // focus of -1 falls back to the first item.
                        val listState = rememberLazyListState(
                            initialFirstVisibleItemIndex = if (focus.value != -1) focus.value else 0
                        )
                        val coroutineScope = rememberCoroutineScope()
                        val list= localdb_question.displayquestionbyid(subcat)


                        // Item content comes from QuestionListContent, which receives the list
                        // plus every shared state, scope and listState this screen created.
                        LazyColumn(
                            modifier = Modifier
                                .clip(shape = RoundedCornerShape(10.dp))
                                .padding(start = 6.dp, end = 6.dp),
                            state = listState,
                            content = QuestionListContent(list,
                                expended,
                                indexchanger,
                                mCheckedState,
                                mainActivity,
                                focus,
                                coroutineScope,
                                listState,
                                localdb_question,
                                subcat,
                                context,
                                startAnimation,
                                toastmessage
                            )
                        )
                    }

                }
            } else {
                // The online path has no cache check and goes straight to the flag chain.
                if (progresscheck.value) {
                    Progressbar2()
                } else if (nodatafound.value) {
                    No_datafound_message(mCheckedState)
                } else if (check.value) {
                    val expended = remember { mutableStateOf(false) }
                    val focus = remember { mutableStateOf(0) }
                    val listState = rememberLazyListState(
                        initialFirstVisibleItemIndex = if (focus.value != -1) focus.value else 0
                    )
                    val coroutineScope = rememberCoroutineScope()
                    val list= localdb_question.displayquestionbyid(subcat)

                    LazyColumn(
                        modifier = Modifier
                            .clip(shape = RoundedCornerShape(10.dp))
                            .padding(start = 6.dp, end = 6.dp),
                        state = listState,
                        content = QuestionListContent(list,
                            expended,
                            indexchanger,
                            mCheckedState,
                            mainActivity,
                            focus,
                            coroutineScope,
                            listState,
                            localdb_question,
                            subcat,
                            context,
                            startAnimation,
                            toastmessage
                        )
                    )
                }
            }
        }
    )
    // Drawn after the Scaffold so it is not tied to any branch; it shows whatever toastmessage and
    // startAnimation hold.
    alerttoast(toastmessage =toastmessage , startAnimation = startAnimation,mainActivity=mainActivity )

}
