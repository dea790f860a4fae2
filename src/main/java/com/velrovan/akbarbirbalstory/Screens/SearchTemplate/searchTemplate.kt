/*
 * Builds nine list layouts for search results. Each layout is a LazyColumn that emits liststze
 * rows and passes every row position, together with the shared checked-state flag, the navigation
 * controller and the questionname list, to a matching row composable. Rows are identified only by
 * their index, so liststze decides how many entries the row composables read. search01 through
 * search08 are stateless wrappers that differ only in modifiers and in which arguments they
 * forward. search09 also owns remembered UI state and an activity-scoped view model that it shares
 * with every row.
 */
package com.velrovan.akbarbirbalstory.Screens.SearchTemplate

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.DataClass.search.Data
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import java.util.ArrayList

/**
 * The row count comes from liststze, not from questionname.size. Each position from 0 until
 * liststze reaches search01Item as option, together with mainActivity.
 */
@Composable
fun search01(liststze: Int, mCheckedState: MutableState<Boolean>, mainActivity: MainActivity, navHostController: NavHostController, questionname: ArrayList<Data>)
{
    LazyColumn(
        modifier = Modifier.padding(start = 6.dp, end = 6.dp,top = 0.dp, bottom = 0.dp)
    ) {
        items(liststze) { option ->
            search01Item(option, mCheckedState, navHostController, questionname,mainActivity)
        }
    }
}


@Composable
fun search02(liststze: Int, mCheckedState: MutableState<Boolean>, mainActivity: MainActivity, navHostController: NavHostController, questionname: ArrayList<Data>)
{
    LazyColumn(
        modifier = Modifier.padding(start = 6.dp, end = 6.dp,top = 0.dp, bottom = 0.dp)
    ) {
        items(liststze) { option ->
            search02Item(option, mCheckedState, navHostController, questionname,mainActivity)
        }
    }
}



/**
 * search03 takes no mainActivity, so search03Item receives only the index, the checked flag, the
 * navigation controller and the list.
 */
@Composable
fun search03(liststze: Int, mCheckedState: MutableState<Boolean>, navHostController: NavHostController, questionname: ArrayList<Data>)
{
    LazyColumn(
        modifier = Modifier.padding(start = 6.dp, end = 6.dp,top = 0.dp, bottom = 0.dp)
    ) {
        items(liststze) { option ->
            search03Item(option, mCheckedState, navHostController, questionname)
        }
    }
}


@Composable
fun search04(liststze: Int, mCheckedState: MutableState<Boolean>, mainActivity: MainActivity, navHostController: NavHostController, questionname: ArrayList<Data>)
{
    LazyColumn(
        modifier = Modifier.padding(start = 6.dp, end = 6.dp,top = 0.dp, bottom = 0.dp)
    ) {
        items(liststze) { option ->
            search04Item(option, mCheckedState, navHostController, questionname)
        }
    }
}


/**
 * Here mainActivity is forwarded before questionname, which is the reverse of the argument order
 * used by search01Item and search08Item.
 */
@Composable
fun search05(liststze: Int, mCheckedState: MutableState<Boolean>, mainActivity: MainActivity, navHostController: NavHostController, questionname: ArrayList<Data>)
{
    LazyColumn(
        modifier = Modifier.padding(start = 6.dp, end = 6.dp,top = 0.dp, bottom = 0.dp)
    ) {
        items(liststze) { option ->
            search05Item(option, mCheckedState, navHostController, mainActivity, questionname)
        }
    }
}


@Composable
fun search06(liststze: Int, mCheckedState: MutableState<Boolean>, mainActivity: MainActivity, navHostController: NavHostController, questionname: ArrayList<Data>)
{
    LazyColumn(
        modifier = Modifier.padding(start = 6.dp, end = 6.dp,top = 0.dp, bottom = 0.dp)
    ) {
        items(liststze) { option ->
            search06Item(option, mCheckedState, navHostController, questionname)
        }
    }
}


@Composable
fun search07(liststze: Int, mCheckedState: MutableState<Boolean>, mainActivity: MainActivity, navHostController: NavHostController, questionname: ArrayList<Data>)
{
    LazyColumn(
        modifier = Modifier.padding(start = 6.dp, end = 6.dp,top = 0.dp, bottom = 0.dp)
    ) {
        items(liststze) { option ->
            search07Item(option, mCheckedState, navHostController, questionname)
        }
    }
}


@Composable
fun search08(liststze: Int, mCheckedState: MutableState<Boolean>, mainActivity: MainActivity, navHostController: NavHostController, questionname: ArrayList<Data>)
{
    // fillMaxWidth plus CenterHorizontally centers search08Item rows that are narrower than the
    // available width. The other layouts only pad their rows.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 6.dp, end = 6.dp,top = 0.dp, bottom = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        items(liststze) { option ->
            search08Item(option, mCheckedState, navHostController, questionname,mainActivity)

        }
    }
}


@Composable
fun search09(liststze: Int, mCheckedState: MutableState<Boolean>, mainActivity: MainActivity, navHostController: NavHostController, questionname: ArrayList<Data>)
{
    // These five states are remembered once per list and passed by reference to every row, so a
    // value written by one row recomposes every row that reads it.
    val indexchanger = remember { mutableStateOf(0) }
    val expended = remember { mutableStateOf(false) }
    val focus = remember { mutableStateOf(0) }
    val toastmessage = remember { mutableStateOf("") }
    val context = LocalContext.current
    val startAnimation = remember { mutableStateOf(false) }

    // Both lookups use the same owner and the same class, so ViewModelProvider hands back one
    // cached dbviewmodel_question_page instance to each. That instance is scoped to the activity,
    // not to this composable.
    val localdb_question = ViewModelProvider(mainActivity).get(dbviewmodel_question_page::class.java)
    val dbviewmodelobject = ViewModelProvider(mainActivity).get(dbviewmodel_question_page::class.java)



    // rememberLazyListState reads the initial index only on first composition, when focus is still
    // 0, so the list opens at the top. A focus of -1 would also map to 0 instead of a negative
    // index.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = if(focus.value!=-1){focus.value}else{0})
    // The scope and listState go to every row, so coroutines that rows launch against this list
    // are cancelled when search09 leaves composition.
    val coroutineScope = rememberCoroutineScope()

    LazyColumn(
        modifier = Modifier.clip(RoundedCornerShape(10.dp)),
        state = listState
    ) {
        // The result of SearchItemContent is invoked straight away with this, the LazyItemScope of
        // the row, and the row position. It is rebuilt for each item on every composition.
        items(liststze) { index ->
            SearchItemContent(expended, indexchanger, mCheckedState, mainActivity, localdb_question, questionname, dbviewmodelobject, focus, coroutineScope, listState, toastmessage, startAnimation, context)(this, index)
        }
    }
}
