/*
 * Builds library list screens as a family of composables that each lay out a full-size LazyColumn,
 * padded 6 dp on both sides, with one row for each index from 0 to liststze - 1. Each row gets the
 * same questionname list and its own index, and a per-variant item composable draws it. The
 * variants differ in whether mCheckedState arrives as a plain Boolean or as a MutableState the
 * rows share, and in whether the activity is passed down. mark9 also holds the screen's remembered
 * state, hands it to every row, and composes a toast after the list.
 */
package com.velrovan.akbarbirbalstory.Screens.Library

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.Screens.alerttoast

/**
 * mCheckedState is a plain Boolean here, so rows only read the value from this composition; a new
 * value reaches them only when the caller recomposes Mark1 with it.
 */
@Composable
fun Mark1(
    liststze: Int,
    mCheckedState: Boolean,
    mainActivity: MainActivity,
    navHostController: NavHostController,
    questionname: List<questionpage>,
    favmarkval: String
) {
    LazyColumn(
        Modifier
            .fillMaxSize()
            .padding(start = 6.dp, top = 0.dp, end = 6.dp, bottom = 0.dp)
    ) {
        // The row count comes from liststze, not questionname.size. Each row gets the whole list
        // and its row index.
        items(liststze) {
            Mark1Item(mCheckedState, favmarkval, navHostController, mainActivity, questionname, it)
        }
    }
}

/**
 * Same shape as Mark1, including the read-only Boolean flag, but each row is drawn by mark2Item.
 */
@Composable
fun mark2(
    liststze: Int,
    mCheckedState: Boolean,
    mainActivity: MainActivity,
    navHostController: NavHostController,
    questionname: List<questionpage>,
    favmarkval: String
) {
    LazyColumn(
        Modifier
            .fillMaxSize()
            .padding(start = 6.dp, top = 0.dp, end = 6.dp, bottom = 0.dp)
    ) {
        items(liststze) {
            mark2Item(mCheckedState, favmarkval, navHostController, mainActivity, questionname, it)
        }
    }
}

/**
 * mCheckedState is a MutableState here, so all rows and the caller hold the same state object, and
 * a write from one row is seen everywhere. No activity is passed to the rows.
 */
@Composable
fun mark3(
    liststze: Int,
    mCheckedState: MutableState<Boolean>,
    navHostController: NavHostController,
    questionname: List<questionpage>,
    favmarkval: String
) {
    LazyColumn(
        Modifier
            .fillMaxSize()
            .padding(start = 6.dp, top = 0.dp, end = 6.dp, bottom = 0.dp)
    ) {
        items(liststze) {
            mark3Item(mCheckedState, favmarkval, navHostController, questionname, it)
        }
    }
}

@Composable
fun mark4(
    liststze: Int,
    mCheckedState: MutableState<Boolean>,
    mainActivity: MainActivity,
    navHostController: NavHostController,
    questionname: List<questionpage>,
    favmarkval: String
) {
    LazyColumn(
        Modifier
            .fillMaxSize()
            .padding(start = 6.dp, top = 0.dp, end = 6.dp, bottom = 0.dp)
    ) {
        items(liststze) {
            mark4Item(mCheckedState, favmarkval, navHostController, questionname, it)
        }
    }
}

/**
 * Like mark3's shared MutableState flag, but the activity is also passed to each mark5Item row.
 */
@Composable
fun mark5(
    liststze: Int,
    mCheckedState: MutableState<Boolean>,
    mainActivity: MainActivity,
    navHostController: NavHostController,
    questionname: List<questionpage>,
    favmarkval: String
) {
    LazyColumn(
        Modifier
            .fillMaxSize()
            .padding(start = 6.dp, top = 0.dp, end = 6.dp, bottom = 0.dp)
    ) {
        items(liststze) {
            mark5Item(mCheckedState, favmarkval, navHostController, mainActivity, questionname, it)
        }
    }
}

@Composable
fun mark6(
    liststze: Int,
    mCheckedState: MutableState<Boolean>,
    mainActivity: MainActivity,
    navHostController: NavHostController,
    questionname: List<questionpage>,
    favmarkval: String
) {
    LazyColumn(
        Modifier
            .fillMaxSize()
            .padding(start = 6.dp, top = 0.dp, end = 6.dp, bottom = 0.dp)
    ) {
        items(liststze) {
            mark6Item(mCheckedState, favmarkval, navHostController, questionname, it)
        }
    }
}

@Composable
fun mark7(
    liststze: Int,
    mCheckedState: MutableState<Boolean>,
    mainActivity: MainActivity,
    navHostController: NavHostController,
    questionname: List<questionpage>,
    favmarkval: String
) {
    LazyColumn(
        Modifier
            .fillMaxSize()
            .padding(start = 6.dp, top = 0.dp, end = 6.dp, bottom = 0.dp)
    ) {
        items(liststze) {
            mark7Item(mCheckedState, favmarkval, navHostController, questionname, it)
        }
    }
}

@Composable
fun mark8(
    liststze: Int,
    mCheckedState: MutableState<Boolean>,
    mainActivity: MainActivity,
    navHostController: NavHostController,
    questionname: List<questionpage>,
    favmarkval: String
) {
    // Unlike the other variants, rows narrower than the column are centred horizontally.
    LazyColumn(
        Modifier
            .fillMaxSize()
            .fillMaxWidth()
            .padding(start = 6.dp, top = 0.dp, end = 6.dp, bottom = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        items(liststze) {
            mark8Item(mCheckedState, favmarkval, navHostController, mainActivity, questionname, it)
        }
    }
}

@Composable
fun mark9(
    liststze: Int,
    mCheckedState: MutableState<Boolean>,
    mainActivity: MainActivity,
    navHostController: NavHostController,
    favmarkval: String,
    questionname: List<questionpage>
) {
    // toastMessage and startAnimation go both to every row and to alerttoast below, so these two
    // State objects are what link the rows to the toast.
    var toastMessage = remember { mutableStateOf("") }

    val context = LocalContext.current
    val startAnimation = remember { mutableStateOf(false) }
    // indexChanger, expended and focus are remembered once for the whole screen, not once per row,
    // so every row reads and writes the same three values. They survive recomposition but start
    // over when mark9 leaves the composition.
    val indexChanger = remember { mutableStateOf(0) }
    val expended = remember { mutableStateOf(false) }
    val focus = remember { mutableStateOf(0) }

    // A ViewModelProvider scoped to the activity returns the same view model instance on every
    // recomposition for as long as the activity lives.
    val localdb_question = ViewModelProvider(mainActivity)[dbviewmodel_question_page::class.java]
    // rememberLazyListState reads the initial index only when the state is first created. focus
    // starts at 0, so the list opens at item 0, and later changes to focus do not move it through
    // this argument.
    val listState =
        rememberLazyListState(initialFirstVisibleItemIndex = if (focus.value != -1) focus.value else 0)
    // Coroutines launched in this scope are cancelled when mark9 leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    LazyColumn(
        Modifier
            .clip(RoundedCornerShape(10.dp))
            .fillMaxSize()
            .padding(start = 6.dp, top = 0.dp, end = 6.dp, bottom = 0.dp), state = listState
    ) {
        items(liststze) {

            // MarkNineQuestionItem returns a function, which is called here with the LazyItemScope
            // receiver and the row index to build the row inside the list's item scope.
            MarkNineQuestionItem(
                expended,
                indexChanger,
                mCheckedState,
                mainActivity,
                questionname,
                focus,
                coroutineScope,
                listState,
                context,
                localdb_question,
                startAnimation,
                toastMessage
            ).invoke(this, it)


        }
    }

    // Composed after the list on every recomposition, reading the same toastMessage and
    // startAnimation that the rows receive.
    alerttoast(toastMessage, startAnimation, mainActivity)
}
