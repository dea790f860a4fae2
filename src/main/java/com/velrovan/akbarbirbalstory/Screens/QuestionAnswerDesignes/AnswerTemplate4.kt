/*
 * Shows the questions of one sub-category as horizontally swiped pages, each with a header image,
 * a title bar with a back button, and a rounded card holding the question text and its favorite
 * and read icons. On entry it may show an interstitial ad, depending on a timestamp kept in shared
 * preferences. Page data comes from the activity-scoped question view model, indexed by pager
 * page. One vertical scroll state moves the header layers of every page and decides when the
 * fading top bar appears. The toast text and animation flags are shared between each page's
 * content and the alert toast below the pager.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.alerttoast
import com.velrovan.akbarbirbalstory.getDuration
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.intersitial
import com.velrovan.akbarbirbalstory.utills.utils
import java.util.Calendar

@Composable
fun questionanswerdesign3(
    mCheckedState: MutableState<Boolean>,
    mainActivity: MainActivity,
    context: Context,
    navHostController: NavHostController,
    title: String,
    subcatindex: String,
    newindex: MutableState<Int>,
    loadinDialogAds: MutableState<Boolean>,

) {

    // This check runs in the composable body, not in an effect, so it repeats on every
    // recomposition of questionanswerdesign3 and on every fresh entry to the screen.
    val sharedHelper = utils.sharedHelper

    // First visit shows an interstitial and stores the time; later visits show one once the interval has passed
    if (sharedHelper.getLong(mainActivity, "interstitial_ads_time") == 0.toLong()) {
        intersitial(mainActivity, loadinDialogAds)
        // The stored millisecond timestamp is what the later branch measures elapsed time against;
        // a stored value of 0 is read as "never shown".
        sharedHelper.putLong(
            mainActivity,
            "interstitial_ads_time",
            Calendar.getInstance().timeInMillis
        )
    } else {

        // getDuration receives the current time first and the stored time second; the ad is
        // requested only when its result reaches utils.interstitialAdsTime.
        if (getDuration(
                Calendar.getInstance().timeInMillis,
                sharedHelper.getLong(mainActivity, "interstitial_ads_time")
            ) >= utils.interstitialAdsTime
        ) {
            intersitial(mainActivity, loadinDialogAds)
        }

    }
    // Scoped to the activity, so every screen that asks with the same MainActivity gets the same
    // view model instance and its data.
    val localdbQuestion =
        ViewModelProvider(
            mainActivity
        ).get(dbviewmodel_question_page::class.java)
    // Both states are handed to the page content, which sets them, and to alerttoast, which reads
    // them, so a toast raised on any page shows once below the pager.
    var toastmessage = remember {
        mutableStateOf("")
    }
    var startAnimation = remember {
        mutableStateOf(false)
    }

    // rememberPagerState keeps its initial page from the first composition only; later changes to
    // newindex do not move the pager.
    val pagerState = rememberPagerState(newindex.value)
    val scrollHeight = 300.dp
    val height = 250.dp
    val toolbarHeight = 56.dp
    // Pixel values depend on screen density; at density 2, the 56dp toolbar is 112px and the 250dp
    // header is 500px.
    val toolbarHeightPx = with(LocalDensity.current) { toolbarHeight.toPx() }
    val heightPx = with(LocalDensity.current) { height.toPx() }

    // One scroll state serves every page, so scrolling down on one page leaves the header offset
    // the same after swiping to another.
    val scrollState = rememberScrollState()


    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The page count and each pageindex use the same displayquestionbyid result, so that list
        // must keep its size and order between calls or the lookups inside a page can go out of
        // range.
        HorizontalPager(
            count = localdbQuestion.displayquestionbyid(subcatindex).size,
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(if (mCheckedState.value) Color.Black else Color.White),
            state = pagerState,
            itemSpacing = 10.dp,
            verticalAlignment = Alignment.Top,
            content = { pageindex ->

                var state = remember {
                    // The HTML is built once per page, because remember has no keys, so theme and
                    // font settings are read when the page first composes. A stored line height of
                    // 0 gives "normal"; a value such as 24 gives "24px". Font size and letter
                    // spacing are always written in px.
                    mutableStateOf(
                        "<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\"></head>" +
                                "<style>body {background-color:${if (mCheckedState.value) "Black" else "White"};font-family:${
                                    sharedHelper.getString(
                                        mainActivity,
                                        utils.webview_font
                                    )
                                };color:${if (mCheckedState.value) "White" else "Black"};line-height:${
                                    if (sharedHelper.getInt(
                                            mainActivity,
                                            utils.slidercol
                                        ) == 0
                                    ) "normal"
                                    else "${sharedHelper.getInt(
                                        mainActivity,
                                        utils.slidercol
                                    )}px"
                                };font-size:${
                                    sharedHelper.getInt(
                                        mainActivity, utils.fontsize
                                    )
                                }px;letter-spacing:${
                                    sharedHelper.getInt(
                                        mainActivity,
                                        utils.sliderrow
                                    )
                                }px;}</style>" +
                                "<body> <p> <b>${localdbQuestion.displayquestionbyid(subcatindex)[pageindex].questionName} </b> </p>" +
                                " <p> ${localdbQuestion.displayquestionbyid(subcatindex)[pageindex].questionDescription} </p></body>"

                    )
                }
                val scrollHeight = 250.dp
                val scrollHeightPx = with(LocalDensity.current) { scrollHeight.toPx() }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(if (mCheckedState.value) Color.Black else Color.White)
                ) {
                    // Coil loads the question's image source asynchronously; the Box draws its
                    // children in order, so this image sits at the bottom of the header.
                    val painters = rememberAsyncImagePainter(
                        localdbQuestion.displayquestionbyid(subcatindex)[pageindex].questionImage
                    )
                    Image(
                        painter = painters,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(utils.size200to250.dp)
                            .graphicsLayer(
                                HeaderImageParallaxLayer(
                                    scroll = scrollState,
                                    headerHeightPx = scrollHeightPx
                                )
                            ),
                        contentScale = ContentScale.FillBounds
                    )


                    // The dark background drawable is drawn over the question image at the same
                    // height, and its own graphics layer is driven by the same scroll value.
                    val painter =
                        rememberAsyncImagePainter(R.drawable.blackbgimage)
                    Image(
                        painter = painter,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(utils.size200to250.dp)
                            .graphicsLayer(
                                HeaderOverlayParallaxLayer(
                                    scroll = scrollState,
                                    headerHeightPx = scrollHeightPx
                                )
                            ),
                        contentScale = ContentScale.FillBounds
                    )


                    // The back button and title come after both images, so they draw on top; their
                    // layer reads the shared scroll state and the 250dp header height in pixels.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .graphicsLayer(HeaderTitleParallaxLayer(scroll = scrollState, headerHeightPx = scrollHeightPx))
                    ) {

                        // The click handler and icon come from NavigateBackAction and
                        // AnswerTemplate4Icons, so this button only places and sizes them.
                        IconButton(
                            onClick = NavigateBackAction(navHostController),
                            modifier = Modifier
                                .padding(16.dp)
                                .align(Alignment.TopStart)
                                .size(24.dp),
                            content = AnswerTemplate4Icons.headerBackIcon
                        )

                        // The title is always white, whatever the theme, so it stays readable over
                        // the dark overlay; it is limited to one line.
                        Text(
                            text = title,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(16.dp),
                            color = Color.White,
                            fontSize = utils.home_heading.scaledSp,
                            maxLines = 1
                        )
                    }

                    var favoriteicon =
                        remember {
                            // get(0) expects at least one row for this questionId. The star icon
                            // reflects the stored favorite flag when the page first composes and
                            // is then remembered per page.
                            mutableStateOf(if (localdbQuestion.get_questionid(localdbQuestion.displayquestionbyid(subcatindex)[pageindex].questionId)
                                    .get(
                                        0
                                    ).favorite
                            ) R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar
                            )
                        }
                    var markasread =
                        remember {
                            // This needs at least one row for the questionId. The initial icon
                            // comes from the stored flag and is remembered per page, so
                            // QuestionAnswerDesign3Content has to update it when the flag changes.
                            mutableStateOf(if (localdbQuestion.get_questionid(localdbQuestion.displayquestionbyid(subcatindex)[pageindex].questionId)
                                    .get(
                                        0
                                    ).markasread
                            ) R.drawable.check2 else R.drawable.check
                            )
                        }
                    // The top padding pushes the card below the header area, so the header image
                    // shows above it; its background follows the dark-mode flag at each
                    // recomposition.
                    Card(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = utils.size240to340.dp)
                            .clip(RoundedCornerShape(20.dp)),
                        backgroundColor = if (mCheckedState.value) Color.Black else Color.White
                    ) {
                        // QuestionAnswerDesign3Content returns a composable lambda that is invoked
                        // at once; it gets the icon states, toast states and HTML state as
                        // MutableStates so it can change them.
                        QuestionAnswerDesign3Content(
                            mCheckedState,
                            localdbQuestion,
                            subcatindex,
                            pageindex,
                            favoriteicon,
                            markasread,
                            context,
                            mainActivity,
                            startAnimation,
                            toastmessage,
                            state
                        )()
                    }
                }


            },

            )
        // alerttoast comes after the pager in the Column and shares toastmessage and
        // startAnimation with every page's content.
        alerttoast(
            toastmessage = toastmessage,
            startAnimation,
            mainActivity
        )
    }

    // The top bar appears once the header has scrolled up under the toolbar
    val toolbarBottom = heightPx - toolbarHeightPx
    // derivedStateOf makes readers recompose only when the comparison flips, not on every scrolled
    // pixel. With a 250dp header and a 56dp toolbar, the bar appears once scrolling reaches 194dp,
    // which is 388px at density 2.
    val showToolbar by remember {
        derivedStateOf {
            scrollState.value >= toolbarBottom
        }
    }



    // The bar fades in and out over 300ms each way rather than popping in when the threshold is
    // crossed.
    AnimatedVisibility(
        visible = showToolbar,
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(300))
    ) {
        // In light mode the stored TOP_THEME string goes through
        // android.graphics.Color.parseColor, which throws IllegalArgumentException for a string it
        // cannot parse, so that preference must hold a valid color such as "#RRGGBB". Dark mode
        // uses DarkGray and skips that lookup.
        TopAppBar(
            title = { QuestionAnswerTitleBar(title, navHostController)() },
            backgroundColor = if (mCheckedState.value)
                Color.DarkGray else Color(
                android.graphics.Color.parseColor(
                    sharedHelper.getString(
                        mainActivity,
                        utils.TOP_THEME
                    )
                )
            ),
            elevation = 0.dp
        )
    }



}
