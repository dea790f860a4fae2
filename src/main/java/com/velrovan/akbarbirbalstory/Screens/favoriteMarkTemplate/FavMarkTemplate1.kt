/*
 * Draws one saved entry as web content inside a Scaffold, with a themed top bar and one of two
 * bottom bars. The value of R.string.DescriptionStyle picks the bottom bar. When it is "1", a
 * BottomNavigation hosts BottomNavRowContent. Otherwise a BottomAppBar hosts
 * marklistdesign1BottomAppBarContent. Both bars receive the same MutableState holders the body
 * reads, such as sampleindex, webdata, refreshBannerListState, message and startAnimation, so any
 * write to them from the bar recomposes the web view, counter, banner and alert. mCheckedState
 * switches the dark theme: black body and dark grey bars when true, white body and bars from the
 * saved TOP_THEME color otherwise.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomAppBar
import androidx.compose.material.BottomNavigation
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController

import com.velrovan.akbarbirbalstory.BannerAdView
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.MarklistDesign3Content
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.CustomeWebView
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.intertialNextPressCall
import com.velrovan.akbarbirbalstory.Screens.alerttoast
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * All state arrives as caller-owned MutableState holders, so the index, web content and icon ids
 * outlive this screen and are shared with the caller. In light mode, utils.TOP_THEME must hold a
 * string that android.graphics.Color.parseColor accepts, such as "#RRGGBB", or parsing throws
 * while the bars are drawn.
 */
@Composable
fun marklistdesign1(sampleindex: MutableState<Int>, navHostController: NavHostController, mCheckedState: MutableState<Boolean> , mainActivity: MainActivity, webdata: MutableState<String>, check_favorite: MutableState<Boolean>, check_mark: MutableState<Boolean>, favoriteicons: MutableState<Int>, markasreadIcon: MutableState<Int>, loadinDialogAds: MutableState<Boolean>)
{

    //-----------------ad interstitual------------------------------------------------------//
    LaunchedEffect(key1 = true) {
        // The constant key makes this effect start once when the screen enters composition, not on
        // every recomposition, and it is cancelled if the screen leaves.
        intertialNextPressCall(mainActivity,loadinDialogAds)
    }
    //-----------------ad interstitual------------------------------------------------------//
    val context = LocalContext.current
    // Passing the activity as owner scopes the ViewModel to the activity, so every screen using
    // the same activity gets the same dbviewmodel_question_page instance.
    // Initialize ViewModel
    val localdb_question = ViewModelProvider(mainActivity).get(dbviewmodel_question_page::class.java)

    // Read-marked list when favmark is "0", favorites otherwise; queried once, so the indices the
    // bottom bar uses stay on the entries being shown while they are toggled.
    val questionForThisCategory = remember { if (utils.favmark == "0") localdb_question.selectmarkasread() else localdb_question.selectfavorite() }
    // message and startAnimation are shared between whichever bottom bar is shown and the
    // alerttoast call at the end, which reads them.
    val message = remember { mutableStateOf("") }
    val startAnimation = remember { mutableStateOf(false) }
    // Starts true so the banner is shown at first; both bottom-bar variants get this holder.
    val refreshBannerListState = remember { mutableStateOf(true) }
    // Bound to this composition, so coroutines the bottom bars launch on it are cancelled when the
    // screen is removed.
    val scope = rememberCoroutineScope()
    // Sits in the composable body, so it prints on every recomposition, including each change to
    // webdata.
    println("sample values datss " + webdata.value)

    //----------------------------theme color---------------------------------------------------//
    val homebgcolor: Color = if (mCheckedState.value) Color.Black else Color.White
    //----------------------------theme color---------------------------------------------------//

    //----------------------------Main Layout---------------------------------------------------//
    Scaffold(
        topBar = {
            //----------------------------theme color---------------------------------------------------//
            val homebgcolor: Color = if (mCheckedState.value) Color.DarkGray else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)))
            //----------------------------theme color---------------------------------------------------//
            //----------------------------- App Bar---------------------------------------------------//
            TopAppBar(
                title = {
                    MarklistDesign3Content(navHostController)
                },
                modifier = Modifier
                    .clip(RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)),
                backgroundColor = homebgcolor,
                contentColor = Color.White,
                elevation = 0.dp
            )
        },
        bottomBar = {
            if (stringResource(R.string.DescriptionStyle) == "1") {
                //----------------------Bottom bar-----------------------------------------------------------------//
                //----------------------------theme color---------------------------------------------------//
                val homebgcolor: Color = if (mCheckedState.value) Color.DarkGray else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)))
                //----------------------------theme color---------------------------------------------------//
                BottomNavigation(
                    modifier = Modifier.height(80.dp),
                    backgroundColor = homebgcolor,
                    elevation = 10.dp
                ) {
                    // Runs each time the BottomNavigation content recomposes.
                    println("rendering")
                    // A new BottomNavRowContent is built on every recomposition of this block, so
                    // anything it must keep has to live in the passed holders, not in its own
                    // fields. Its Content is called inside the BottomNavigation row scope.
                    with(BottomNavRowContent(
                        mCheckedState,
                        sampleindex,
                        scope,
                        mainActivity,
                        loadinDialogAds,
                        check_favorite,
                        questionForThisCategory,
                        check_mark,
                        favoriteicons,
                        markasreadIcon,
                        webdata,
                        refreshBannerListState,
                        localdb_question,
                        context,
                        startAnimation,
                        message
                    )) { Content() }


                }//----------------------Bottom bar-----------------------------------------------------------------//
            }
        //----------------------Bottom DropDownBar--------------------------------------------------------//
            else {
                // Remembered only inside this else branch, starting as an empty string, and handed
                // to the bar content as its expanded state.
                val expanded = remember {
                    mutableStateOf("")
                }
                // In light mode this bar uses a fixed light grey instead of the saved theme color.
                // Dark mode still uses dark grey.
                BottomAppBar(
                    modifier = Modifier.height(80.dp),
                    backgroundColor = if (mCheckedState.value) Color.DarkGray else Color(0xFFF1F1F1),
                    cutoutShape = null,
                    elevation = 10.dp
                ) {
                    // Unlike the BottomNavigation variant, this one is not given check_favorite or
                    // check_mark, but it does receive expanded.
                    marklistdesign1BottomAppBarContent(
                        expanded,
                        sampleindex,
                        context ,
                scope,
                        mainActivity,
                        loadinDialogAds,
                        favoriteicons,
                        localdb_question,
                        questionForThisCategory,
                       markasreadIcon,
                        webdata,
                        mCheckedState,
                        refreshBannerListState,
                        startAnimation,
                        message
                    )
                }
   //----------------------Bottom DropDownBar--------------------------------------------------------//
            }
            //----------------------Bottom bar out-----------------------------------------------------------------//
        },
        //----------------------Overall background Color--------------------------------------------------------//
        backgroundColor = homebgcolor,
        //----------------------Content--------------------------------------------------------//
        content = {
            Column(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 5.dp, top = 10.dp, end =5.dp, bottom = 100.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {

                // The position counter appears only when DescriptionStyle is "6". It shows the
                // 1-based index over the list size. For example, sampleindex 0 with 5 entries
                // reads "1/5". The size comes from a fresh select call on every recomposition, not
                // from the remembered questionForThisCategory.
                if(stringResource(R.string.DescriptionStyle) == "6") {
                    if (utils.favmark == "0")
                        Text(
                            text = "${sampleindex.value+1}" + "/" + localdb_question.selectmarkasread().size,
                            modifier = Modifier.padding(4.dp),
                            color = if (mCheckedState.value) Color.White else Color.Black,
                            fontSize = utils.home_heading.scaledSp
                        )
                    else
                        Text(
                            text = "${sampleindex.value+1}" + "/" + localdb_question.selectfavorite().size,
                            modifier = Modifier.padding(4.dp),
                            color = if (mCheckedState.value) Color.White else Color.Black,
                            fontSize = utils.home_heading.scaledSp
                        )
                }
                // The body ignores the Scaffold's inner padding, so the Column's 100dp bottom
                // padding keeps this content clear of the 80dp bottom bar, with 20dp to spare.
                // Because webdata.value is read here, a new value from a bottom bar redraws the
                // page.
                CustomeWebView( mCheckedState.value , mainActivity ,webdata.value, modifier = Modifier.padding(5.dp))
                // Setting the flag to false drops BannerAdView from composition. Setting it back
                // to true composes a new one, which is how the bars can refresh the banner.
                if(refreshBannerListState.value)
                Box(modifier=Modifier.fillMaxSize().padding(15.dp)) {
                    BannerAdView(mainActivity)
                }
    }
        }
    )
    // Gets the same message and startAnimation holders that the bottom bars were given.
    alerttoast(message, startAnimation , mainActivity)
}
