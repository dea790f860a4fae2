/*
 * Shows one question from a subcategory list as a scrolling screen: a fading parallax header image
 * with forward and back arrows, followed by the question rendered as styled HTML in a web view.
 * The remembered index pos starts at sampleindex and is the only thing the arrows change. Each
 * change recomposes the HTML and the header image, and the click handlers re-read the favorite and
 * read states from localdb_question. A shared scroll state drives both the header's parallax and a
 * floating top bar that fades in once the header has scrolled under it. AnswerTopBar supplies the
 * back arrow both inside the header and inside that floating bar.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import android.graphics.Color.parseColor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.alerttoast
import com.velrovan.akbarbirbalstory.noRippleClickable
import com.velrovan.akbarbirbalstory.utills.utils.Companion.TOP_THEME
import com.velrovan.akbarbirbalstory.utills.utils.Companion.fontsize
import com.velrovan.akbarbirbalstory.utills.utils.Companion.placeholderImage
import com.velrovan.akbarbirbalstory.utills.utils.Companion.sharedHelper
import com.velrovan.akbarbirbalstory.utills.utils.Companion.size200to250
import com.velrovan.akbarbirbalstory.utills.utils.Companion.size250to350
import com.velrovan.akbarbirbalstory.utills.utils.Companion.slidercol
import com.velrovan.akbarbirbalstory.utills.utils.Companion.sliderrow
import com.velrovan.akbarbirbalstory.utills.utils.Companion.webview_font
import kotlinx.coroutines.launch

/**
 * mCheckedState picks the dark palette (black or dark-gray backgrounds, white text) over the
 * TOP_THEME color. subcatindex chooses which list localdb_question returns, and sampleindex is the
 * position in that list shown first.
 */
@Composable
fun questionanswerdesign1(
    mCheckedState: Boolean,
    mainActivity: MainActivity,
    context: Context,
    navHostController: NavHostController,
    title: String,
    sampleindex: Int,
    subcatindex: String,
    loadinDialogAds: MutableState<Boolean>,
    localdb_question: dbviewmodel_question_page
) {
    // The key true never changes, so this runs once when the screen enters composition, not on
    // each recomposition. Later calls come from the arrow click handlers.
    LaunchedEffect(true)
    {
        intertialNextPressCall(
            mainActivity,
            loadinDialogAds
        )
    }

    Box {
        // This call runs again whenever this Box content recomposes, and every list[pos.value]
        // below indexes into the list it returns.
        val list = localdb_question.displayquestionbyid(subcatindex)
        // The state is remembered without a key, so sampleindex is read only on first composition.
        // A later change to that parameter does not move pos; only the arrows do.
        val pos = remember { mutableStateOf(sampleindex) }
        var BannerAdRefresh by remember { mutableStateOf(true) }

        // Built fresh on every recomposition, so a change to pos.value brings in the new
        // question's name (bold) and description. A slidercol of 0 yields line-height "normal";
        // any other value, say 24, yields "24px". Font size and letter spacing always get a px
        // suffix, and the font family is inserted as stored.
        var webdata = "<head>" +
                "<meta name=\"viewport\" " + "content=\"width=device-width, user-scalable=no\">" +
                "</head>" +
                "<style>" +
                "body {" +
                "background-color:" + (if (mCheckedState) "Black" else "White") + ";" +
                "font-family:" + sharedHelper.getString(
            mainActivity,
            webview_font
        ) + ";" +
                "color:" + (if (mCheckedState) "White" else "Black") + ";" +
                "line-height:" + (if (sharedHelper.getInt(
                mainActivity,
                slidercol
            ) == 0
        ) "normal" else sharedHelper.getInt(
            mainActivity,
            slidercol
        ).toString() + "px") + ";" +
                "font-size:" + sharedHelper.getInt(
            mainActivity,
            fontsize
        ) + "px;" +
                "letter-spacing:" + sharedHelper.getInt(
            mainActivity,
            sliderrow
        ) + "px;" +
                "}" +
                "</style>" + "" +
                "<body>" +
                "  <p> <b>" + list[pos.value].questionName + "</b> </p>" +
                "<p> " + list[pos.value].questionDescription + " </p>" +
                "</body>"

        // The remember is not keyed to pos, so this value keeps its first result across index
        // changes. That is why both arrow handlers reassign it after moving pos.
        val favoriteDrawable = remember {
            mutableStateOf(
                if (localdb_question.getFavoriteStatus(list[pos.value].questionId))
                    R.drawable.ic_baseline_star_rate_24
                else R.drawable.outlinedstar
            )
        }

        // Holds the read-status icon and follows the same rule as favoriteDrawable: set once here,
        // then reassigned by each arrow click.
        val ReadDrawable = remember {
            mutableStateOf(
                if (localdb_question.getMarkasReadStatus(list[pos.value].questionId))
                    R.drawable.check2
                else R.drawable.check
            )
        }

        // flagtoast and toast are only passed to alerttoast at the end of this Box.
        val flagtoast = remember {
            mutableStateOf("")
        }
        val toast = remember {
            mutableStateOf(false)
        }


        // Both heights are converted to pixels with the current density so they can be compared
        // with scroll.value, which is in pixels. At density 2.0 this gives 300px, and the toolbar
        // below gives 112px.
        val headerHeight = with(LocalDensity.current) { Dp(150f).toPx() }
        val toolbarHeight = with(LocalDensity.current) { Dp(56f).toPx() }
        val coroutineScope = rememberCoroutineScope()

        val scroll = rememberScrollState(0)
        // Scroll offset at which the header has scrolled out from under the toolbar
        val toolbarBottom = headerHeight - toolbarHeight
        // derivedStateOf makes readers of showToolbar recompose only when the comparison flips,
        // not on every scrolled pixel. With the numbers above, the bar appears at a scroll of
        // 188px.
        val showToolbar = remember {
            derivedStateOf {
                scroll.value >= toolbarBottom
            }
        }

        // The background is black in dark mode; otherwise the stored TOP_THEME string is parsed by
        // parseColor, which throws if the string is not a color it recognizes.
        Scaffold(backgroundColor = if (mCheckedState) Color.Black else Color(
            parseColor(
                sharedHelper.getString(
                    mainActivity,
                    TOP_THEME
                )
            )
        ))
        {
            // This Column uses the same scroll state the header's graphicsLayer and showToolbar
            // read, so scrolling the content drives both effects.
            Column(
                modifier = Modifier
                    .verticalScroll(scroll)
                    .padding(bottom = 7.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(size200to250.dp)
                        .fillMaxHeight()
                        .graphicsLayer {
                            // Half the scroll distance makes the header move up at half the
                            // content's speed. Scrolling 200px shifts it by -100px.
                            translationY = -scroll.value.toFloat() / 2f // Parallax effect
                            // Alpha falls linearly from 1 at scroll 0 to 0 when scroll equals
                            // headerHeight. With a 300px header, a scroll of 150px gives 0.5.
                            alpha = (-1f / headerHeight) * scroll.value + 1
                        }
                )
                {

                    // An empty questionImage falls back to the bundled story drawable; otherwise
                    // questionImage is loaded by Coil, with placeholderImage shown until it
                    // arrives.
                    if (list[pos.value].questionImage == "") {
                        val painter = painterResource(R.drawable.story)
                        Image(
                            painter = painter,
                            contentDescription = "",
                        )
                    } else {

                        val painter = rememberAsyncImagePainter(
                            model = list[pos.value].questionImage,
                            placeholder = painterResource(placeholderImage)
                        )
                        Image(
                            painter = painter,
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(size250to350.dp),
                            contentScale = ContentScale.FillBounds
                        )
                    }

                    // Box draws its children in order, so this image is layered over the question
                    // image, and the top bar and arrows are layered over both.
                    val painter = rememberAsyncImagePainter(
                        model = R.drawable.blackbgimage
                    )
                    Image(
                        painter = painter,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(size250to350.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    // This copy of the back arrow is visible while the header is on screen, before
                    // the floating bar fades in.
                    AnswerTopBar(navHostController,title)

                    Box(modifier = Modifier.fillMaxWidth().align(Alignment.Center)) {

                        // Forward button
                        if (list.size > pos.value + 1) {
                            // Shown only when a later item exists. With 5 items it appears at pos
                            // 3 and is hidden at pos 4.
                            Icon(
                                painterResource(R.drawable.ic_baseline_chevron_right_24),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(end = 40.dp)
                                    .align(Alignment.CenterEnd)
                                    .size(50.dp)
                                    .border(1.dp, Color.White, CircleShape)
                                    .clickable {
                                        // Re-checks the bound before incrementing, so pos never
                                        // passes the last index.
                                        if (list.size > pos.value + 1) {
                                            pos.value++
                                        }
                                        // Launched in the composition's scope, so the call is
                                        // cancelled if this screen leaves composition.
                                        coroutineScope.launch {
                                            intertialNextPressCall(mainActivity, loadinDialogAds)
                                        }
                                        // Both icons are recomputed after pos has changed, so they
                                        // describe the newly shown question.
                                        favoriteDrawable.value =
                                            if (localdb_question.getFavoriteStatus(list[pos.value].questionId))
                                                R.drawable.ic_baseline_star_rate_24
                                            else R.drawable.outlinedstar
                                        ReadDrawable.value =
                                            if (localdb_question.getMarkasReadStatus(list[pos.value].questionId))
                                                R.drawable.check2
                                            else R.drawable.check
                                        BannerAdRefresh = !BannerAdRefresh
                                    }, tint = Color.White
                            )
                        }
                        // Back button
                        if ((pos.value - 1) >= 0) {
                            // Shown only for pos of 1 or more, which keeps the decrement below
                            // from taking pos under 0.
                            Icon(
                                painterResource(R.drawable.ic_baseline_chevron_left_24),
                                contentDescription = "",
                                modifier = Modifier
                                    .align(Alignment.CenterStart)
                                    .padding(start = 40.dp)
                                    .size(50.dp)
                                    .border(1.dp, Color.White, CircleShape)
                                    .clickable {
                                        pos.value--
                                        coroutineScope.launch {
                                            intertialNextPressCall(mainActivity, loadinDialogAds)
                                        }
                                        // Re-reads both statuses for the question now at pos,
                                        // matching the forward handler.
                                        favoriteDrawable.value =
                                            if (localdb_question.getFavoriteStatus(list[pos.value].questionId))
                                                R.drawable.ic_baseline_star_rate_24
                                            else R.drawable.outlinedstar
                                        ReadDrawable.value =
                                            if (localdb_question.getMarkasReadStatus(list[pos.value].questionId))
                                                R.drawable.check2
                                            else R.drawable.check
                                        BannerAdRefresh = !BannerAdRefresh
                                    }, tint = Color.White
                            )
                        }

                    }
                }

                // Shows the assembled page in a web view.
                Card(
                    modifier = Modifier
                        .fillMaxSize(),
                    shape = RoundedCornerShape(10.dp)
                ) {

                    // The HTML already carries matching background and text colors, and
                    // mCheckedState is passed alongside it.
                    CustomeWebView(mCheckedState, mainActivity, webdata)

                }
            }


        }

        // This draws the top bar on top of the scrolling list
        AnimatedVisibility(
            visible = showToolbar.value,
            enter = fadeIn(animationSpec = tween(700)),
            exit = fadeOut(animationSpec = tween(700)),
        ) {
            // This bar reads TOP_THEME through context rather than mainActivity and uses dark gray
            // in dark mode. Its height is held between 90dp and 130dp.
            TopAppBar(
                modifier = Modifier
                    .clip(RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp))
                    .heightIn(90.dp, 130.dp)
                    .fillMaxWidth(),
                backgroundColor = if (mCheckedState) Color.DarkGray else Color(
                    parseColor(
                        sharedHelper.getString(
                            context,
                            TOP_THEME
                        )
                    )
                ),
                contentColor = Color.White,
                elevation = 0.dp,
                contentPadding = PaddingValues(7.dp, 7.dp)
            ) {
                AnswerTopBar(navHostController,title)
            }
        }

        // Placed last in the Box, so whatever alerttoast draws sits above the content and the
        // floating bar.
        alerttoast(flagtoast, toast, mainActivity)
    }
}


/**
 * Draws a white back arrow in a full-width row. Tapping it, with no ripple, pops the navigation
 * back stack and leaves the screen.
 */
@Composable
fun AnswerTopBar(
    navHostController: NavHostController,
    title: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(7.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The weight gives this box the row's width so the arrow can be aligned to its start with
        // 10dp of padding.
        Box(modifier = Modifier.fillMaxWidth().padding(start = 10.dp).weight(0.5f),contentAlignment = Alignment.CenterStart) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "backIcon",
                modifier = Modifier.align(Alignment.CenterStart).noRippleClickable {
                    println("clickngggg")
                    // popBackStack removes the current destination, returning to whatever screen
                    // opened this one.
                    navHostController.popBackStack()
                },
                tint = Color.White,
            )
        }

    }
}
