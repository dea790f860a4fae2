/*
 * Renders the search screen: a query field with a search button, a panel of trending words, and a
 * result area chosen by internet state, loading state and stored results. The query text lives in
 * Compose state and is also persisted to shared preferences, so the field reopens with the last
 * query. Searches are started by raising the isSearch flag, which composes CommonSearchApiCall
 * with the text, isRetry and isAnyDataFound states, then dropping it 500 ms later. Trending words
 * come from the global responce_trending, or from TrendingApiCall when it is empty. Results are
 * drawn by one of nine templates picked by the QuestionStyle string resource.
 */
package com.velrovan.akbarbirbalstory

import android.os.Handler
import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.API.viewmodel_search
import com.velrovan.akbarbirbalstory.API.viewmodel_trending_words
import com.velrovan.akbarbirbalstory.DataClass.Trendingwords.trendingwords
import com.velrovan.akbarbirbalstory.DataClass.search.Data
import com.velrovan.akbarbirbalstory.DataClass.search.search
import com.velrovan.akbarbirbalstory.Network.checkForInternet
import com.velrovan.akbarbirbalstory.Screens.Progressbar2
import com.velrovan.akbarbirbalstory.Screens.SimpleFlowRow
import com.velrovan.akbarbirbalstory.Screens.No_datafound_message
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.Screens.SearchTemplate.search01
import com.velrovan.akbarbirbalstory.Screens.SearchTemplate.search02
import com.velrovan.akbarbirbalstory.Screens.SearchTemplate.search03
import com.velrovan.akbarbirbalstory.Screens.SearchTemplate.search04
import com.velrovan.akbarbirbalstory.Screens.SearchTemplate.search05
import com.velrovan.akbarbirbalstory.Screens.SearchTemplate.search06
import com.velrovan.akbarbirbalstory.Screens.SearchTemplate.search07
import com.velrovan.akbarbirbalstory.Screens.SearchTemplate.search08
import com.velrovan.akbarbirbalstory.Screens.SearchTemplate.search09
import com.velrovan.akbarbirbalstory.apiCalls.CommonSearchApiCall
import com.velrovan.akbarbirbalstory.apiCalls.TrendingApiCall
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Latest search response held at file level. The result area reads its result code and data list,
 * so it outlives this composable and recompositions.
 */
var responce_search: search? = null
/**
 * Trending response shared at file level. When its data is non-empty the screen shows the words
 * without asking for them again.
 */
var responce_trending: trendingwords? = null
/**
 * Activity-scoped view model for search, reassigned on each composition; ViewModelProvider returns
 * the same instance for the same activity.
 */
var viewmode_search_obj: viewmodel_search? = null
var viewmodel_obj_trending: viewmodel_trending_words? = null
/**
 * Plain list of results, not Compose state, so changes to it only appear when some state change
 * causes recomposition. Every new search, clear or trending tap empties it; when non-empty it is
 * drawn directly by the chosen template.
 */
var store: ArrayList<Data> = ArrayList()


/**
 * Composable for the whole page. It owns the local UI states and passes several of them to the
 * API-call and message composables so those can change what this page shows.
 */
@Composable
fun search(mainActivity: MainActivity, navHostController: NavHostController) {

    /***************************
     * variable and state define for this page
     * ****************************/
    val context = LocalContext.current
    // Connectivity is checked once, when the state is first remembered. It is later changed only
    // through the state object handed to No_internert_connection.
    var isInternetConnected = remember { mutableStateOf(checkForInternet(mainActivity)) }
    // Set false on every text edit. It is passed to the search call, and the results branch is
    // drawn only while it is true.
    var isAnyDataFound = remember { mutableStateOf(false) }
    // True while the field shows the plain search icon and the trending panel may appear. It goes
    // false when results are drawn from store, a button search has text, or a trending word is
    // tapped; emptying the field sets it back to true.
    var isShowHintText = remember { mutableStateOf(true) }
    // Drives the loading indicator. Each search action sets it to true, and the result branches
    // set it back to false once a message or results are drawn.
    var isRetry = remember { mutableStateOf(false) }
    var keyboardController = LocalSoftwareKeyboardController.current
    var focusManager = LocalFocusManager.current
    // Dark mode is read from preferences once per remembered state and then selects black or white
    // colours throughout the page.
    val isDarkmode = remember { mutableStateOf(utils.sharedHelper.getBoolean(context, utils.dark)) }
    /***************************
     * viewmodel for this page
     * ****************************/

    mainActivity.let { activity ->
        viewmode_search_obj = ViewModelProvider(activity).get(viewmodel_search::class.java)
    }
    // Fetched on every recomposition, but the provider keeps returning the same activity-scoped
    // instance.
    viewmodel_obj_trending = ViewModelProvider(mainActivity).get(viewmodel_trending_words::class.java)
    // Nullable data list from the cached trending response, used only to decide whether the words
    // must be fetched.
    val data = responce_trending?.data
    var showTrendingTxt = remember { mutableStateOf(false) }
    // With cached words, the panel flag is set at once. Otherwise TrendingApiCall is composed with
    // the flag, and this happens on every recomposition while the data stays null or empty.
    if (!data.isNullOrEmpty()) {
        showTrendingTxt.value=true
    } else {
        //No data found
        TrendingApiCall(mainActivity, showTrendingTxt)
    }

    // Initial query comes from the persisted preference with the cursor at position 0, so
    // returning to the screen restores the last search text.
    var search_text = remember {
        mutableStateOf(
            TextFieldValue(
                utils.sharedHelper.getString(mainActivity, utils.search).toString(),
                selection = TextRange(0)
            )
        )
    }
    // Gate for composing the search call. Each trigger sets it true and a main-looper Handler
    // resets it after 500 ms, so CommonSearchApiCall is part of the composition only for that
    // window. For example, tap at t=0 ms, the call is composed on the next recomposition, and at
    // t=500 ms the flag drops and the call leaves the composition.
    val isSearch=remember { mutableStateOf(false) }
    if (isSearch.value == true) {
        CommonSearchApiCall(mainActivity, search_text, isRetry, isAnyDataFound)
    }

    /***********************
     * Page design is here
     * ************/
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .background(color = if (isDarkmode.value) Color.Black else Color.White)
        , verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Rounded top bar with a back arrow and a centred title. Outside dark mode its colour is
        // parsed from the TOP_THEME preference string.
        TopAppBar(
            title = {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    Icon(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .noRippleClickable {
                                // Leaving the screen through the arrow also empties both the field
                                // and the persisted query, so the next visit starts blank.
                                navHostController.popBackStack()
                                search_text.value = TextFieldValue("")
                                utils.sharedHelper.putString(mainActivity, utils.search, "")
                            },
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "backIcon",
                        tint = Color.White
                    )
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = "Search",
                        color = Color.White,
                        fontSize = utils.home_heading.scaledSp
                    )
                }
            },
            modifier = Modifier.clip(RoundedCornerShape(0.dp, 0.dp, 10.dp, 10.dp)),
            backgroundColor = if (isDarkmode.value) Color.DarkGray else Color(
                android.graphics.Color.parseColor(
                    utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)
                )
            )
        )
        Spacer(modifier = Modifier.padding(5.dp))

        // Field and button share one box. The card keeps 70 dp free on the right for the button,
        // which is aligned CenterEnd.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp), contentAlignment = Alignment.TopStart
        ) {
            Card(
                shape = RoundedCornerShape(10.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart)
                    .padding(end = 70.dp)
            ) {

                // Each edit is saved to preferences straight away. Both isSearch and
                // isAnyDataFound are reset, so old results stop showing until a new search runs.
                // Emptying the text restores the hint icon and clears store, which lets the
                // trending panel show again.
                TextField(
                    value = search_text.value,
                    onValueChange = {
                        search_text.value = it
                        utils.sharedHelper.putString(mainActivity, utils.search, it.text)
                        if (it.text.isEmpty()) {
                            isShowHintText.value = true
                            store.clear()
                        }
                        isSearch.value = false
                        isAnyDataFound.value = false
                    },
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = utils.rateus_content.scaledSp,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = FontFamily(
                            Font(R.font.regular)
                        )
                    ),
                    placeholder = {
                        Text(text = "Search")
                    },
                    trailingIcon = {
                        if (isShowHintText.value == true) {
                            // The plain icon is only decoration; searching from the field goes
                            // through the keyboard's Search action.
                            Icon(
                                modifier = Modifier.padding(10.dp, 0.dp, 0.dp, 0.dp),
                                imageVector = Icons.Default.Search,
                                contentDescription = "Search Icon",
                                tint = Color.Black
                            )
                        } else {

                            // Clearing empties the stored query too, and sets the hint flag so
                            // the search icon returns and the trending panel can show again.
                            IconButton(onClick = {
                                search_text.value = TextFieldValue("")
                                utils.sharedHelper.putString(mainActivity, utils.search, "")
                                isShowHintText.value = true
                                store.clear()
                            }) {
                                Icon(
                                    painter = painterResource(id = R.drawable.baseline_close_24),
                                    contentDescription = "Clear Icon"
                                )
                            }

                        }
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        },
                        onSearch = {
                            isSearch.value = true
                            if (isSearch.value == true) {
                                // Drops the search gate after 500 ms on the main thread. The check
                                // just above is always true, because the flag was set on the line
                                // before it.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    isSearch.value = false
                                }, 500)
                            }
                            store.clear()
                            isRetry.value = true
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        }
                    ),
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.White,
                        cursorColor = Color.LightGray,
                        focusedIndicatorColor = Color.Transparent
                    ),
                    modifier = Modifier.border(1.dp, Color.LightGray, RoundedCornerShape(10.dp))
                )
            }
            // Runs the same steps as the keyboard Search action. It also hides the hint and the
            // trending panel when the field holds text; with an empty field the hint flag is left
            // unchanged.
            Button(
                onClick = {
                    isSearch.value = true
                    if (isSearch.value == true) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            isSearch.value = false
                        }, 500)
                    }

                    store.clear()
                    if (search_text.value.text.length!=0) {
                        // Turning the hint flag off here swaps the trailing icon for the clear
                        // button and removes the trending panel.
                        isShowHintText.value = false
                    }
                    isRetry.value = true
                    keyboardController?.hide()
                    focusManager.clearFocus()
                },
                border = BorderStroke(
                    1.dp,
                    if (isDarkmode.value) Color.LightGray else Color(
                        android.graphics.Color.parseColor(
                            utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)
                        )
                    )
                ),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                modifier = Modifier
                    .height(utils.size50to60.dp)
                    .align(Alignment.CenterEnd)
            ) {

                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "Search icon",
                    tint = if (isDarkmode.value) Color.LightGray else Color(
                        android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME))
                    )
                )
            }




        }
        // The trending panel fades in and out over 300 ms. It is visible only while the hint flag
        // is true and store holds nothing, so a search that fills store hides it even if the flag
        // is still true.
        val no_data_conditions = isShowHintText.value && store.isEmpty()
        AnimatedVisibility(
            visible = no_data_conditions, enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(300))
        ) {

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Trending Words",
                    color = if (isDarkmode.value) Color.White else Color.Black,
                    fontSize = utils.rateus_content.scaledSp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(16.dp, 0.dp, 0.dp, 5.dp)
                )
                // The heading is always shown inside the panel, but the word chips appear only
                // after cached data was found or TrendingApiCall set this flag.
                if (showTrendingTxt.value) {
                    SimpleFlowRow(
                        modifier = Modifier.padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        horizontalSpacing = 8.dp,
                        verticalSpacing = 8.dp,
                    ) {
                        // A null response or null data gives an empty list here, so no chips are
                        // drawn.
                        responce_trending?.data.orEmpty().forEach { trendingData ->

                            Card(
                                modifier = Modifier
                                    .noRippleClickable {
                                        // Tapping a word repeats a manual search: it sets and
                                        // persists the text, clears store, and hides the trending
                                        // panel; the search flag is reset 500 ms later, as for the
                                        // button.
                                        isRetry.value = true
                                        // Same gate and 500 ms reset as the search button, but the
                                        // query comes from the tapped word and not from the field.
                                        isSearch.value = true
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            isSearch.value = false
                                        }, 500)
                                        search_text.value =
                                            TextFieldValue(trendingData?.trending_words.toString())
                                        // The tapped word is persisted like typed text, so it also
                                        // returns as the field's initial value later.
                                        utils.sharedHelper.putString(mainActivity, utils.search, trendingData?.trending_words.toString())
                                        store.clear()
                                        isShowHintText.value = false
                                        keyboardController?.hide()
                                        focusManager.clearFocus()
                                    },
                                shape = RoundedCornerShape(3.dp),
                                elevation = 3.dp,
                                content = {
                                    Text(
                                        modifier = Modifier.padding(6.dp),
                                        text = trendingData?.trending_words.toString(),
                                        color = Color.Black,
                                        fontSize = utils.trending_keyword.scaledSp
                                    )
                                }
                            )
                        }
                    }
                }

            }

        }

        // Offline, the loading state is dropped and the retry screen gets the connection state, so
        // it can switch the page back to the normal branches.
        if (!isInternetConnected.value) {
            isRetry.value = false
            No_internert_connection(mainActivity, isInternetConnected)
        } else {

            // With store empty, what is drawn depends on the field text. With text, it is loading
            // first, then a no-data message, then results from responce_search. With no text, an
            // empty column is drawn.
            if (store.isEmpty()) { //when list empty mean no stored results
                //first check if search box is empty or not
                if (search_text.value.text.length!=0) {
                    /*****************
                     * loading screen is handled here because this case no data show means this case only active
                     * when any result show after entering text in search box
                     * ********************/
                    if (isRetry.value) {
                        // Shown while isRetry is true, which every search action sets, so loading
                        // takes priority over any stale response.
                        Progressbar2()
                    } else if (responce_search?.result == "0") {
                        isRetry.value = false
                        No_datafound_message(isDarkmode.value)
                    } else if (isAnyDataFound.value) {

                        isRetry.value=false
                        // The template number is read from a string resource and parsed with
                        // toInt, so a non-numeric value throws NumberFormatException. Values 1 to
                        // 9 choose search01 to search09, and any other number falls back to
                        // search01.
                        val questionStyleValue = mainActivity.resources.getString(R.string.QuestionStyle)
                        when (questionStyleValue.toInt()) {
                            // Each template gets the response's item count, the dark-mode state,
                            // navigation and the list itself. search03 is the only one not given
                            // the activity.
                            1 -> search01(responce_search!!.data.size, isDarkmode, mainActivity, navHostController, responce_search!!.data as ArrayList<Data>)
                            2 -> search02(responce_search!!.data.size, isDarkmode, mainActivity, navHostController, responce_search!!.data as ArrayList<Data>)
                            3 -> search03(responce_search!!.data.size, isDarkmode, navHostController, responce_search!!.data as ArrayList<Data>)
                            4 -> search04(responce_search!!.data.size, isDarkmode, mainActivity, navHostController, responce_search!!.data as ArrayList<Data>)
                            5 -> search05(responce_search!!.data.size, isDarkmode, mainActivity, navHostController, responce_search!!.data as ArrayList<Data>)
                            6 -> search06(responce_search!!.data.size, isDarkmode, mainActivity, navHostController, responce_search!!.data as ArrayList<Data>)
                            7 -> search07(responce_search!!.data.size, isDarkmode, mainActivity, navHostController, responce_search!!.data as ArrayList<Data>)
                            8 -> search08(responce_search!!.data.size, isDarkmode, mainActivity, navHostController, responce_search!!.data as ArrayList<Data>)
                            9 -> search09(responce_search!!.data.size, isDarkmode, mainActivity, navHostController, responce_search!!.data as ArrayList<Data>)
                            else -> search01(store.size, isDarkmode, mainActivity, navHostController, store)
                        }
                    }
                } else {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {

                        Text(
                            text = "",
                            color = if (isDarkmode.value) Color.White else Color.Black,
                            fontSize = utils.home_heading.scaledSp
                        )

                    }
                }


            } else {

                //this case only implement when data show according to search box results
                isShowHintText.value = false
                // When store already holds results, the same template choice draws them from store
                // directly, without going through the response checks.
                when (mainActivity.resources.getString(R.string.QuestionStyle).toInt())
                {
                    1->  search01(store.size, isDarkmode, mainActivity, navHostController, store)
                    2->  search02(store.size, isDarkmode, mainActivity, navHostController, store)
                    3->  search03(store.size, isDarkmode, navHostController, store)
                    4->  search04(store.size, isDarkmode, mainActivity, navHostController, store)
                    5->  search05(store.size, isDarkmode, mainActivity, navHostController, store)
                    6->  search06(store.size, isDarkmode, mainActivity, navHostController, store)
                    7->  search07(store.size, isDarkmode, mainActivity, navHostController, store)
                    8->  search08(store.size, isDarkmode, mainActivity, navHostController, store)
                    9->  search09(store.size, isDarkmode, mainActivity, navHostController, store)
                    else ->   search01(store.size, isDarkmode, mainActivity, navHostController, store)
                }



            }

        }

    }


    // Because enabled is false, this callback is never run for system back presses, and other back
    // handlers get them instead. Clearing the query when leaving happens only through the top
    // bar's arrow.
    BackHandler(
        enabled = false,
        onBack = {
            navHostController.popBackStack()
            search_text.value = TextFieldValue("", selection = TextRange.Zero)
            utils.sharedHelper.putString(mainActivity, utils.search, "")
        }
    )
}
