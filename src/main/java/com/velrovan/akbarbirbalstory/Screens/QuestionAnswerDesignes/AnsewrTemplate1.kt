/*
 * Shows one question and its answer from a sub-category as a styled HTML page, with a top bar, an
 * optional banner ad and one of two bottom bars picked by the DescriptionStyle string resource.
 * The question list comes from the question view model, and the current position lives in a
 * remembered state. This file reads that position but never writes it; it passes the state,
 * together with the favourite icon, read-mark icon, banner and toast states, into the bottom bar
 * content. Entering the screen may first show an interstitial ad, limited by a timestamp kept in
 * shared preferences.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import android.graphics.Color.parseColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.alerttoast
import com.velrovan.akbarbirbalstory.utills.utils
import com.velrovan.akbarbirbalstory.BannerAdView
import com.velrovan.akbarbirbalstory.getDuration
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.intersitial
import com.velrovan.akbarbirbalstory.noRippleClickable
import java.util.Calendar

/**
 * Builds the reader screen for the question at position index in the list for subcatindex, and
 * mCheckedState switches every colour to dark mode. The list must hold more than index entries,
 * because qaArray is indexed directly with no bounds check.
 */
@Composable
fun questionanswerdesign0(
    mCheckedState: Boolean,
    mainActivity: MainActivity,
    context: Context,
    navHostController: NavHostController,
    title: String,
    index: Int,
    subcatindex: String,
    loadinDialogAds: MutableState<Boolean>,

) {

    // With a constant key the effect runs once each time this screen enters composition, not on
    // every recomposition, so the ad check is not repeated while the user stays here.
    LaunchedEffect(key1 = true){
        intertialNextPressCall(mainActivity,loadinDialogAds)
    }

    //region get the views instances
    val dbviewmodel_question_page : dbviewmodel_question_page = ViewModelProvider(mainActivity).get(dbviewmodel_question_page::class.java)
    // The list is fetched again on each recomposition; every lookup below uses newindex.value as
    // its position.
    val qaArray = dbviewmodel_question_page.displayquestionbyid(subcatindex)

    // remember has no key, so the position survives recomposition and later changes to the index
    // argument are ignored. webdata is rebuilt from newindex.value on each pass, so a change to
    // this state re-renders the page. Its line height is "normal" when slidercol is stored as 0;
    // otherwise it is that value in pixels, for example 24 gives "24px".
    var newindex = remember {
        mutableStateOf(index)
    }
    //endregion

    val webdata = ("<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\"></head>" +
                    "<style>" +
                    "body {" +
                    "background-color:${if (mCheckedState)"Black" else "White"}" +
                    ";font-family:" + utils.sharedHelper.getString(mainActivity, utils.webview_font) +
                    ";color:${if (mCheckedState)"White" else "Black"}" +
                    ";line-height:${if (utils.sharedHelper.getInt(
            mainActivity,
            utils.slidercol
        ) == 0
        ) "normal"
        else "${utils.sharedHelper.getInt(mainActivity, utils.slidercol)}px"};font-size:" +
            "${utils.sharedHelper.getInt(
                mainActivity,
                utils.fontsize
            )}px;letter-spacing:" +
            "${utils.sharedHelper.getInt(
                mainActivity,
                utils.sliderrow
            )}px;}" +
            "</style>" +
            "<body><p><b> "
            + qaArray[newindex.value].questionName
            + "</b></p> <p> "
            + qaArray[newindex.value].questionDescription + " </p></body>")


    //region remember instances
    val coroutineScope = rememberCoroutineScope()
    // toastmessage and startAnimation are shared between the bottom bar content, which receives
    // them, and alerttoast at the end of this function.
    val toastmessage = remember {mutableStateOf("")}
    // While this is true the banner at the bottom of the scrolled content is composed. It is also
    // handed to both bottom bars.
    val bannerAdRefresh = remember { mutableStateOf(true) }
    val startAnimation = remember { mutableStateOf(false) }
    // Worked out once from the question at the starting position; because remember has no key, it
    // does not follow newindex by itself. Any update has to go through the state passed to the
    // bottom bars.
    var favoriteicons = remember {
        mutableStateOf(
            if (dbviewmodel_question_page.getFavoriteStatus(qaArray[newindex.value].questionId)) R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar
        )
    }
    // Chosen like the favourite icon, but from the read status: check2 when the question is marked
    // as read, check when it is not.
    var markasreadIcon = remember {
        mutableStateOf(
            if (dbviewmodel_question_page.getMarkasReadStatus(qaArray[newindex.value].questionId)) R.drawable.check2 else R.drawable.check
        )
    }

    //endregion

    Scaffold(
        topBar = {
            AnswerCustomeTopBar(
                isdarkMode = mCheckedState,
                title = title,
                navHostController = navHostController
            )
        },
        bottomBar = {
            if (stringResource(id = R.string.DescriptionStyle) == "1")
            {
                //region BottomBar First style new ui
                BottomAppBar(
                    modifier = Modifier.height(100.dp),
                    backgroundColor = if (mCheckedState) Color.DarkGray else Color(
                        parseColor(
                            utils.sharedHelper.getString(
                                mainActivity,
                                utils.TOP_THEME
                            )
                        )
                    )

                ) {
                    // The call returns something that is then invoked with this, the
                    // BottomAppBar's RowScope, so its content is laid out inside the bar's row.
                    AnsewrTemplate1BottomBarContent(
                        newIndex = newindex,
                        isChecked = mCheckedState,
                        mainActivity = mainActivity,
                        loadingDialogAds = loadinDialogAds,
                        scope = coroutineScope,
                        favoriteIcons = favoriteicons,
                        localDbQuestion = dbviewmodel_question_page,
                        checkList = qaArray,
                        markAsReadIcon = markasreadIcon,
                        bannerAdRefresh = bannerAdRefresh,
                        startAnimation = startAnimation,
                        toastMessage = toastmessage,
                        context = context,
                        subCatIndex = subcatindex
                    )(this)
                }
                //endregion

            }
            else {

                //region fill the bottomBar second style new ui default
                val Elevation = 10.0.dp

                // This text state exists only in the second bottom bar style and is remembered
                // inside this branch.
                val text = remember {
                    mutableStateOf("")
                }

                // This bar is 80 dp high, against 100 dp for style "1", and uses a fixed light
                // grey instead of the stored theme colour when not in dark mode.
                BottomAppBar(
                    modifier = Modifier.height(80.dp),
                    backgroundColor = if (mCheckedState) Color.DarkGray else Color(0xFFF1F1F1),
                    elevation = Elevation

                ) {
                    // The arguments are positional, so their order must match bottomBarSecond's
                    // parameter list; it gets the same shared states as the style "1" bar.
                    bottomBarSecond(
                        text,
                        newindex,
                        context,
                        mainActivity,
                        loadinDialogAds,
                        favoriteicons,
                        dbviewmodel_question_page,
                        qaArray,
                        markasreadIcon,
                        coroutineScope,
                        bannerAdRefresh,
                        mCheckedState,
                        startAnimation,
                        toastmessage
                    )
                }//endregion
            }
                  },
        backgroundColor = if (mCheckedState) Color.Black else Color.White
    ) {


        // The 90 dp bottom padding keeps the end of the scrolled text from sitting under the
        // bottom bar.
        Column(
            modifier = Modifier
                .padding(5.dp,10.dp, 5.dp, 90.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Style "5" adds a position counter above the page. For example, newindex 0 in a list
            // of 12 reads "1/12".
            if (stringResource(id = R.string.DescriptionStyle) == "5")
            {
                var counter =
                    "${newindex.value + 1}/${qaArray.size}"
                Text(
                    text = counter, modifier = Modifier.padding(4.dp), color =
                    if (mCheckedState)
                        Color.White
                    else
                        Color.Black,
                    fontSize = utils.home_heading.scaledSp
                )
            }

            //region fill the web view to show text data
            CustomeWebView(
                isDarkMode = mCheckedState,
                mainActivity = mainActivity,
                webdata = webdata,
                modifier = Modifier
                    .padding(5.dp)
            )
            //endregion


            if (bannerAdRefresh.value){
                // The banner sits inside the scrolling column, below the page text.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(15.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    BannerAdView(mainActivity = mainActivity)
                }
            }
        }
    }

// Composed after the Scaffold, so the toast is drawn on top of the whole screen.
alerttoast(
    toastmessage = toastmessage,
    startAnimation = startAnimation,
    mainActivity = mainActivity
)

}

/**
 * A stored time of 0L is treated as "no interstitial shown yet", so one is requested at once.
 * Otherwise one is requested only when getDuration(now, stored) reaches utils.interstitialAdsTime.
 * Before the ad call, loadinDialogAds is set to true so that a loading dialog can be shown.
 */
fun intertialNextPressCall(mainActivity: MainActivity,loadinDialogAds: MutableState<Boolean>)
{
    if (utils.sharedHelper.getLong(
            mainActivity,
            "interstitial_ads_time"
        ) == 0L
    ) {
        loadinDialogAds.value = true
        intersitial(mainActivity,loadinDialogAds)
        // The timestamp is saved when the ad is requested, not when it closes, so the waiting
        // period starts from this moment.
        utils.sharedHelper.putLong(
            mainActivity,
            "interstitial_ads_time",
            Calendar.getInstance().timeInMillis
        )
    } else {
        // getDuration gets the current time first and the stored time second; its result is in the
        // same units as utils.interstitialAdsTime.
        var currentinstenstialads = getDuration(
            Calendar.getInstance().timeInMillis,
            utils.sharedHelper.getLong(mainActivity, "interstitial_ads_time")
        )
        if (currentinstenstialads >= utils.interstitialAdsTime) {
            loadinDialogAds.value = true
            intersitial(mainActivity,loadinDialogAds)
            // Restarts the waiting period; when the interval has not passed, nothing is stored and
            // no ad is requested.
            utils.sharedHelper.putLong(
                mainActivity,
                "interstitial_ads_time",
                Calendar.getInstance().timeInMillis
            )
        }

    }
}

/**
 * Its background is dark grey in dark mode, otherwise the TOP_THEME colour string parsed by
 * parseColor. The centre shows the app name from resources.
 */
@Composable
fun AnswerCustomeTopBar(
    isdarkMode: Boolean,
    title:String,
    navHostController: NavHostController
) {
    val context = LocalContext.current
    TopAppBar(
        modifier = Modifier
            .clip(RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp))
            .heightIn(min = 90.dp, max = 130.dp),
        backgroundColor = if (isdarkMode) Color.DarkGray
        else
            Color(parseColor(
                utils.sharedHelper.getString(
                    context,
                    utils.TOP_THEME
                )
            )),
        contentColor = Color.White,
        elevation = 0.dp,
        contentPadding = PaddingValues(horizontal = 7.dp, vertical = 7.dp),
    ) {

            Row(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {

                // The 0.5 and 5 weights split the row about 1 to 10, giving the back icon a narrow
                // slot and the name most of the width.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp)
                    .weight(0.5f),
                    contentAlignment = Alignment.CenterStart){
                    Icon(
                        imageVector = Icons.Filled.ArrowBack, contentDescription = "backIcon",
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .noRippleClickable {
                                // Goes back to the previous destination on the navigation back
                                // stack, with no ripple effect on the tap.
                                navHostController.popBackStack()
                            },
                        tint = Color.White
                    )
                }

                Box(modifier = Modifier
                    .fillMaxWidth()
                    .weight(5f),
                    contentAlignment = Alignment.Center){

                    Text(text = stringResource(id = R.string.app_name),modifier = Modifier.align(Alignment.Center),color= Color.White,fontSize = utils.home_heading.scaledSp, textAlign = TextAlign.Center)
                }

            }

    }

}
