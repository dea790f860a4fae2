/*
 * Shows one story at a time from the reader's mark-as-read or favorites list, chosen by
 * utils.favmark, and lets the reader page through it and toggle both flags. markasread_list runs
 * the list query, turns the requested position into MutableState holders for the index, flag
 * values, icon ids, HTML text and ad flag, and hands them to one of three layouts picked by the
 * DescriptionStyle string resource. marklistdesign2 pages with arrow buttons and marklistdesign3
 * with horizontal swipes; both read entries from the top-level favmarkArray, which they fill from
 * the view model only when it is empty. When the index changes they reset the flag and icon
 * holders from the new entry, and each toggle passes the new value and the entry's questionId to
 * the view model, stores it in the entry, and raises a toast through alerttoast. Both layouts call
 * intertialNextPressCall with the ad flag on first show and after each page change, and
 * markasread_list composes AdsBreaking while that flag is true.
 */
package com.velrovan.akbarbirbalstory.Screens

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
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
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.AnswerTopBar
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.intertialNextPressCall
import com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate.marklistdesign1
import com.velrovan.akbarbirbalstory.utills.utils
import kotlinx.coroutines.launch

/**
 * Shared by marklistdesign2 and marklistdesign3 and indexed with the same sampleindex as listarray
 * in markasread_list, whose entries set the first flag and icon states, so the two must hold the
 * same entries in the same order. It is filled only while empty and nothing here clears it, so
 * later visits reuse the entries loaded first, with any flags edited in place.
 */
val favmarkArray = arrayListOf<questionpage>()
/**
 * index is the position in the selected list as a string. Integer.parseInt throws
 * NumberFormatException if it is not a whole number, and listarray.get throws if the position is
 * past the end, so the caller must pass a valid position; with an empty list nothing is drawn.
 */
@Composable
fun markasread_list(
    mainActivity: MainActivity, navHostController: NavHostController, index:String) {
    // ViewModelProvider scoped to mainActivity returns one instance per class, so the designs that
    // look it up the same way share this view model.
    val dbviewmodel_question_page = ViewModelProvider(mainActivity).get(dbviewmodel_question_page::class.java)
    var context = LocalContext.current
    // Held in a MutableState so the designs can move it; remember keeps the moved value across
    // recompositions instead of parsing index again.
    var sampleindex = remember { mutableStateOf(Integer.parseInt(index)) }
    // Dark-mode flag read once from shared preferences under utils.dark; it picks the Black or
    // White colors in the HTML and in every layout.
    var mCheckedState = remember {
        mutableStateOf(
            utils.sharedHelper.getBoolean(
                context,
                utils.dark
            )
        )
    }

    // favmark "0" picks the mark-as-read list and any other value picks favorites. The query runs
    // once, so the list the reader pages through keeps its entries while they are toggled.
    var listarray = remember { if (utils.favmark == "0") {
        dbviewmodel_question_page.selectmarkasread()
    } else {
        dbviewmodel_question_page.selectfavorite()
    } }

    // An empty list skips everything below, the ad overlay included; every get in this block needs
    // at least one entry.
    if (listarray.isNotEmpty()) {
        // Star icon id for the first shown entry: filled when favorite is true, outlined
        // otherwise. remember evaluates this once, so later changes come only from the designs'
        // paging and toggle code.
        var favoriteicons =
            remember { mutableStateOf(if (listarray.get(sampleindex.value).favorite){
                R.drawable.ic_baseline_star_rate_24
            } else if (listarray.get(sampleindex.value).favorite){
                R.drawable.ic_baseline_star_rate_24
            } else{
                R.drawable.outlinedstar
            }) }

        // Check icon id for the first shown entry: check2 when it is already read, check when not.
        var markasreadIcon = remember { mutableStateOf(if (listarray.get(sampleindex.value).markasread){
            R.drawable.check2
        }else{
            R.drawable.check
        }) }
        // Works out to the entry's own favorite flag: false stays false and true gives true. The
        // designs flip it on toggle and reset it on page change.
        var check_favorite =
            remember { mutableStateOf(if (!listarray.get(sampleindex.value).favorite) listarray.get(sampleindex.value).favorite else true) }
        var check_mark =
            remember { mutableStateOf(listarray.get(sampleindex.value).markasread) }

        // Ad flag passed to the designs, which hand it to intertialNextPressCall; while it is true
        // the AdsBreaking overlay below is composed over the layout.
        var loadinDialogAds = remember { mutableStateOf(false) }

        // Full HTML page built once for the first entry and passed to marklistdesign1 and
        // marklistdesign2. Style comes from shared preferences: the stored font family, dark or
        // light colors, font size and letter spacing in px, and line-height, where a stored
        // slidercol of 0 gives normal and any other value N gives Npx, so 24 gives
        // line-height:24px. The head and style end right before the first <body>, which
        // marklistdesign2 relies on when it swaps in a new entry's text.
        var webdata = remember {
            mutableStateOf(
                "<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\"></head>" +
                        "<style>" +
                        "body {font-family:" +
                        utils.sharedHelper.getString(mainActivity, utils.webview_font) + ";" +
                        "background-color:" + (if (mCheckedState.value) "Black" else "White") + ";" +
                        "color:" + (if (!mCheckedState.value) "Black " else "White") + ";" +
                        "line-height:" + (if (utils.sharedHelper.getInt(
                        mainActivity,
                        utils.slidercol
                    ) == 0
                ) {
                    "normal"
                } else {
                    utils.sharedHelper.getInt(mainActivity, utils.slidercol).toString() + "px"
                }) + ";" +
                        "font-size:" + utils.sharedHelper.getInt(
                    mainActivity,
                    utils.fontsize
                ) + "px" + ";" +
                        "letter-spacing:" + utils.sharedHelper.getInt(
                    mainActivity,
                    utils.sliderrow
                ) + "px" + ";" +
                        "}</style><body>" +
                        "<p><b> " + listarray.get(sampleindex.value).questionName + "</b></p> " +
                        "<p>" + listarray.get(sampleindex.value).questionDescription + "</p>" +
                        "</body>"
            )
        }

        // DescriptionStyle is a string resource parsed as Int, which throws if it is not numeric.
        // 1 and 5 use marklistdesign1, 2 uses marklistdesign2, 3 and 4 both use marklistdesign3,
        // which adds its fading toolbar only for 4; any other number composes no layout, though
        // the ad overlay below still follows loadinDialogAds.
        when (Integer.parseInt(mainActivity.resources.getString(R.string.DescriptionStyle))) {
            1 -> {
                marklistdesign1(
                    sampleindex,
                    navHostController,
                    mCheckedState,
                    mainActivity,
                    webdata,
                    check_favorite,
                    check_mark,
                    favoriteicons,
                    markasreadIcon,
                    loadinDialogAds,
                )
            }

            2 -> {
                marklistdesign2(
                    sampleindex,
                    navHostController,
                    mCheckedState,
                    mainActivity,
                    webdata,
                    check_favorite,
                    check_mark,
                    favoriteicons,
                    markasreadIcon,
                    loadinDialogAds,
                )
            }

            3 -> {
                // marklistdesign3 takes the icon holders before the check flags and no webdata,
                // because it rebuilds its own HTML from the current entry during composition.
                marklistdesign3(
                    sampleindex,
                    navHostController,
                    mCheckedState,
                    mainActivity,
                    favoriteicons,
                    markasreadIcon,
                    check_favorite,
                    check_mark,
                    loadinDialogAds,
                )
            }

            4 -> {
                marklistdesign3(
                    sampleindex,
                    navHostController,
                    mCheckedState,
                    mainActivity,
                    favoriteicons,
                    markasreadIcon,
                    check_favorite,
                    check_mark,
                    loadinDialogAds,
                )
            }
            5 -> {
                marklistdesign1(
                    sampleindex,
                    navHostController,
                    mCheckedState,
                    mainActivity,
                    webdata,
                    check_favorite,
                    check_mark,
                    favoriteicons,
                    markasreadIcon,
                    loadinDialogAds,
                )
            }
        }

        // Composed after the layout so it draws on top of it, and only while loadinDialogAds is
        // true.
        if (loadinDialogAds.value) {
            AdsBreaking()
        }
    }
}

/**
 * Arrow-paged layout: a header image that fades and shifts as the content scrolls, next and
 * previous buttons over it, and a card with the two flag toggles and a WebView showing webdata.
 * Every holder it changes is owned by markasread_list, so the caller sees each change to the
 * index, flags, icons, HTML and ad flag.
 */
@Composable
fun marklistdesign2(
    sampleindex: MutableState<Int>,
    navHostController: NavHostController,
    mCheckedState: MutableState<Boolean>,
    mainActivity: MainActivity,
    webdata: MutableState<String>,
    check_favorite: MutableState<Boolean>,
    check_mark: MutableState<Boolean>,
    favoriteicons: MutableState<Int>,
    markasreadIcon: MutableState<Int>,
    loadinDialogAds: MutableState<Boolean>
) {
    // The key true never changes, so this runs once when the layout first enters composition and
    // not on recomposition; the arrow handlers repeat the call for each page change.
    LaunchedEffect(true) {
        intertialNextPressCall(mainActivity, loadinDialogAds)
    }
    val context = LocalContext.current
    var dbviewmodel_question_page = ViewModelProvider(mainActivity)
        .get(dbviewmodel_question_page::class.java)

    // Runs the same query markasread_list chose by utils.favmark, but only when the shared list is
    // empty.
    if (favmarkArray.isEmpty()) {
        favmarkArray.addAll(
            if (utils.favmark == "0") {
                dbviewmodel_question_page.selectmarkasread()
            } else {
                dbviewmodel_question_page.selectfavorite()
            }
        )
    }
    var Adrefresh by remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()
    // Message and visibility flag handed to alerttoast at the end; the toggle buttons set the
    // message first and then raise the flag.
    var toastMessage = remember {
        mutableStateOf("")
    }
    var toast = remember { mutableStateOf(false) }

    // Scroll distance over which the header fades out; converted to px below because scroll.value
    // is in px.
    val headerHeight = 150.dp
    val scroll = rememberScrollState(0)
    val headerHeightPx = with(LocalDensity.current) { headerHeight.toPx() }

    // Background is the stored TOP_THEME color in light mode and black in dark mode.
    // android.graphics.Color.parseColor throws IllegalArgumentException if the stored string is
    // not a color it accepts, such as #RRGGBB.
    Scaffold(
        backgroundColor = if (!mCheckedState.value) Color(
            android.graphics.Color.parseColor(
                utils.sharedHelper.getString(
                    mainActivity,
                    utils.TOP_THEME
                )
            )
        ) else Color.Black,
    ) {

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .verticalScroll(scroll)
                .wrapContentHeight()
                .padding(start = 5.dp, end = 5.dp, top = 0.dp, bottom = 7.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(utils.size200to250.dp)
                    .fillMaxHeight()
                    .graphicsLayer {
                        // Alpha falls linearly from 1 at scroll 0 to 0 at one header height and is
                        // clamped to 0..1. At density 3, 150.dp is 450px, so scroll 225 gives
                        // alpha 0.5 and translationY 112.5px, moving the header at half the scroll
                        // speed.
                        alpha = ((-1f / headerHeightPx) * scroll.value + 1).coerceIn(0f, 1f)
                        translationY = 0.5f * scroll.value
                    }
            )
            {

                // The current entry's questionImage loaded through Coil; reading sampleindex.value
                // here recomposes it with the new image after a page change.
                Image(
                    painter = rememberAsyncImagePainter(favmarkArray.get(sampleindex.value).questionImage),
                    contentDescription = "", modifier = Modifier
                        .fillMaxWidth()
                        .height(utils.size250to350.dp),
                    contentScale = ContentScale.FillBounds
                )
                // Drawn second, so it lies over the story image in the same bounds.
                Image(
                    painter = rememberAsyncImagePainter(R.drawable.blackbgimage),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(utils.size250to350.dp),
                    contentScale = ContentScale.FillBounds
                )
                // popBackStack leaves this screen; the fading toolbar below offers the same action
                // once the header has scrolled away.
                IconButton(
                    onClick = {
                        navHostController.popBackStack()
                    },
                    modifier = Modifier
                        .padding(16.dp)
                        .size(24.dp)
                        .align(Alignment.TopStart)
                ) {
                    Icon(Icons.Filled.ArrowBack, "", tint = Color.White)
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                ) {
                    // The next button exists only when a later entry exists; with 5 entries it
                    // shows at indexes 0 to 3.
                    if (favmarkArray.size > sampleindex.value + 1) {
                        Icon(
                            modifier = Modifier
                                .padding(end = 40.dp)
                                .align(Alignment.CenterEnd)
                                .size(50.dp)
                                .border(1.dp, Color.White, CircleShape)
                                .clickable {
                                    // The bound is checked again inside the click because the
                                    // index may have moved since this button was composed. After
                                    // moving, the flag and icon holders still hold the previous
                                    // entry's values, so they are reset from the new entry; the
                                    // toggles flip whatever these holders show.
                                    if (favmarkArray.size > sampleindex.value + 1) {
                                        sampleindex.value = sampleindex.value + 1
                                        val question = favmarkArray.get(sampleindex.value)
                                        check_favorite.value = question.favorite
                                        check_mark.value = question.markasread
                                        favoriteicons.value = if (question.favorite) R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar
                                        markasreadIcon.value = if (question.markasread) R.drawable.check2 else R.drawable.check
                                        // keep the stored style header, swap only the story body
                                        webdata.value = webdata.value.substringBefore("<body>") +
                                                "<body><p><b> " + question.questionName + "</b></p> " +
                                                "<p>" + question.questionDescription + "</p></body>"
                                        Adrefresh = !Adrefresh
                                        // Each page change repeats the call made on first show, on
                                        // the coroutine scope tied to this composable.
                                        coroutineScope.launch {
                                            intertialNextPressCall(mainActivity, loadinDialogAds)
                                        }
                                    }
                                },
                            painter = painterResource(id = R.drawable.ic_baseline_chevron_right_24),
                            contentDescription = "",
                            tint = Color.White
                        )
                    }
                    // The previous button exists only from index 1 upward.
                    if (sampleindex.value - 1 >= 0) {

                        Icon(
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .padding(start = 40.dp)
                                .size(50.dp)
                                .border(1.dp, Color.White, CircleShape)
                                .clickable {
                                    // Mirror of the next handler: moves back one, then resets
                                    // flags, icons and HTML from that entry.
                                    if (sampleindex.value - 1 >= 0) {

                                        sampleindex.value = sampleindex.value - 1
                                        val question = favmarkArray.get(sampleindex.value)
                                        check_favorite.value = question.favorite
                                        check_mark.value = question.markasread
                                        favoriteicons.value = if (question.favorite) R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar
                                        markasreadIcon.value = if (question.markasread) R.drawable.check2 else R.drawable.check
                                        // keep the stored style header, swap only the story body
                                        webdata.value = webdata.value.substringBefore("<body>") +
                                                "<body><p><b> " + question.questionName + "</b></p> " +
                                                "<p>" + question.questionDescription + "</p></body>"
                                        Adrefresh = !Adrefresh
                                        coroutineScope.launch {
                                            intertialNextPressCall(mainActivity, loadinDialogAds)
                                        }
                                    }
                                },
                            painter = painterResource(id = R.drawable.ic_baseline_chevron_left_24),
                            contentDescription = "",
                            tint = Color.White
                        )
                    }
                }
            }

            // Card background follows dark mode so it matches the HTML colors.
            Card(
                modifier = Modifier
                    .background(if (mCheckedState.value) Color.Black else Color.White)
                    .wrapContentHeight(),
                shape = RoundedCornerShape(10.dp)
            ) {
                Column(
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // Flips the favorite flag and updates the icon. Stores it for the current
                        // entry's questionId and in the entry itself, so paging back shows it, then
                        // raises the toast with the matching message.
                        IconButton(
                            onClick = {
                                check_favorite.value = !check_favorite.value
                                favoriteicons.value = if (check_favorite.value) R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar
                                dbviewmodel_question_page.get_favorite_update(
                                    check_favorite.value,
                                    favmarkArray.get(sampleindex.value).questionId
                                )
                                favmarkArray.get(sampleindex.value).favorite = check_favorite.value
                                toastMessage.value = if (check_favorite.value) "Added to favourites" else "Removed from favourites"
                                toast.value = true
                            },
                        ) {
                            Icon(
                                painter = painterResource(id = favoriteicons.value),
                                "",
                                tint = if (mCheckedState.value) Color.White else Color.Black
                            )
                        }
                        // Same pattern for read state: flips it, updates the check icon, stores
                        // it for the current questionId and in the entry, and shows a toast.
                        IconButton(
                            onClick = {
                                check_mark.value = !check_mark.value
                                markasreadIcon.value = if (check_mark.value) R.drawable.check2 else R.drawable.check
                                dbviewmodel_question_page.get_markasread_update(
                                    check_mark.value,
                                    favmarkArray.get(sampleindex.value).questionId
                                )
                                favmarkArray.get(sampleindex.value).markasread = check_mark.value
                                toastMessage.value = if (check_mark.value) "Marked as read" else "Marked as unread"
                                toast.value = true
                            },
                        ) {
                            Icon(
                                painter = painterResource(id = markasreadIcon.value),
                                "",
                                tint = if (mCheckedState.value) Color.White else Color.Black
                            )
                        }
                    }

                    // factory runs once to create the WebView and load the first page; update runs
                    // again whenever webdata.value changes because it is read inside update, so
                    // paging reloads the same WebView. loadData takes the HTML text itself, not a
                    // URL, and setting a WebViewClient keeps link taps inside this WebView.
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                webViewClient = object : WebViewClient() {}
                                loadData(
                                    webdata.value,
                                    "text/html; charset=utf-8",
                                    "utf-8"
                                )
                            }
                        },
                        update = { it ->
                            it.loadData(
                                webdata.value,
                                "text/html; charset=utf-8",
                                "utf-8"
                            )

                        },
                        modifier = Modifier
                            .fillMaxWidth(),
                    )
                }
            }
        }
    }

    // The toolbar appears once the scroll passes the header height less 56.dp, the standard app
    // bar height; at density 3 that is 450 - 168 = 282px. derivedStateOf recomposes readers only
    // when the true or false result flips, not on every scrolled pixel.
    val toolbarBottom = headerHeightPx - with(LocalDensity.current) { 56.dp.toPx() }
    val showToolbar by remember { derivedStateOf { scroll.value >= toolbarBottom } }

    // Composed after the Scaffold so the toolbar lies over the top of the scrolled content, fading
    // in and out over 700 ms.
    AnimatedVisibility(
        visible = showToolbar,
        enter = fadeIn(animationSpec = tween(durationMillis = 700)),
        exit = fadeOut(animationSpec = tween(durationMillis = 700)),
    ) {
        // Holds only a back button; dark gray in dark mode, otherwise the stored TOP_THEME color,
        // with the lower corners rounded.
        TopAppBar(
            title = {
                Row(
                    Modifier
                        .fillMaxSize()
                        .padding(5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    Column(Modifier.weight(0.21f)) {
                        IconButton(
                            onClick = {
                                navHostController.popBackStack()
                            },
                        ) {
                            Icon(
                                Icons.Filled.ArrowBack, "",
                                tint = Color.White
                            )
                        }
                    }
                }
            },
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 10.dp,
                        bottomStart = 10.dp
                    )
                ),
            backgroundColor = if (mCheckedState.value) Color.DarkGray else Color(
                android.graphics.Color.parseColor(
                    utils.sharedHelper.getString(
                        mainActivity,
                        utils.TOP_THEME
                    )
                )
            ),
            contentColor = Color.White,
            elevation = 0.dp
        )
    }

    // Composed last so the toast draws above the layout; it reads toastMessage and toast as the
    // toggles set them.
    alerttoast(toastMessage, toast, mainActivity)


}

/**
 * Swipe-paged layout: the header image sits behind a scrolling card that starts below it, and a
 * horizontal drag across the content moves to the previous or next entry. Unlike marklistdesign2
 * it takes no webdata and rebuilds the HTML from the current entry during composition, without the
 * line-height and letter-spacing rules. The fading toolbar at the end is composed only when
 * DescriptionStyle is 4, the one difference between the two styles routed here.
 */
@Composable
fun marklistdesign3(
    sampleindex: MutableState<Int>,
    navHostController: NavHostController,
    mCheckedState: MutableState<Boolean>,
    mainActivity: MainActivity,
    favoriteicons: MutableState<Int>,
    markasreadIcon: MutableState<Int>,
    check_favorite: MutableState<Boolean>,
    check_mark: MutableState<Boolean>,
    loadinDialogAds: MutableState<Boolean>
) {
    val context = LocalContext.current
    var dbviewmodel_question_page = ViewModelProvider(mainActivity)
        .get(dbviewmodel_question_page::class.java)
    // Same one-time call as in marklistdesign2; each accepted swipe repeats it.
    LaunchedEffect(true) {
        intertialNextPressCall(mainActivity, loadinDialogAds)
    }
    if (favmarkArray.isEmpty()) {
        favmarkArray.addAll(
            if (utils.favmark == "0") {
                dbviewmodel_question_page.selectmarkasread()
            } else {
                dbviewmodel_question_page.selectfavorite()
            }
        )
    }
    var bottomAdRefresh by remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()
    var toastMessage = remember {
        mutableStateOf("")
    }

    var toast = remember { mutableStateOf(false) }

    // Fade distance for this layout is 250.dp, against 150.dp in marklistdesign2.
    val headerHeight = 250.dp
    val scroll = rememberScrollState(0)
    val headerHeightPx = with(LocalDensity.current) { headerHeight.toPx() }

    // BoxWithConstraints supplies constraints.maxWidth in px for the swipe threshold below.
    BoxWithConstraints() {
        // horizontal drag distance and the distance that counts as a swipe
        var dragDistance = remember { mutableStateOf(0f) }
        // A quarter of the available width in px, computed once by remember: with maxWidth 1080 a
        // drag must travel more than 270px to count.
        var swipeThreshold = remember { mutableStateOf(constraints.maxWidth / 4) }
        // The drag callback consumes each change so the drag is not also handled elsewhere, and
        // adds its horizontal amount to dragDistance. pointerInput(Unit) installs the detector
        // once and never restarts it; it still sees the current index and entries because it reads
        // them through .value and the shared favmarkArray.
        Column(modifier = Modifier
            .pointerInput(Unit) {
                detectHorizontalDragGestures(
                    onDragEnd = {
                        val newindex = if (dragDistance.value > swipeThreshold.value && sampleindex.value - 1 >= 0) {
                            sampleindex.value - 1
                        } else if (dragDistance.value < -swipeThreshold.value && favmarkArray.size > sampleindex.value + 1) {
                            sampleindex.value + 1
                        } else {
                            sampleindex.value
                        }
                        if (newindex != sampleindex.value) {
                            sampleindex.value = newindex
                            val question = favmarkArray.get(newindex)
                            check_favorite.value = question.favorite
                            check_mark.value = question.markasread
                            favoriteicons.value = if (question.favorite) R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar
                            markasreadIcon.value = if (question.markasread) R.drawable.check2 else R.drawable.check
                            bottomAdRefresh = !bottomAdRefresh
                            coroutineScope.launch {
                                intertialNextPressCall(mainActivity, loadinDialogAds)
                            }
                        }
                        dragDistance.value = 0f
                    },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        dragDistance.value = dragDistance.value + dragAmount
                    }
                )
            }) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (!mCheckedState.value) Color.White else Color.Black)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(utils.size200to250.dp)
                        .graphicsLayer {
                            alpha = ((-1f / headerHeightPx) * scroll.value + 1).coerceIn(0f, 1f)
                            translationY = 0.5f * scroll.value
                        }
                )
                {
                    Image(
                        painter = rememberAsyncImagePainter(favmarkArray.get(sampleindex.value).questionImage),
                        contentDescription = "", modifier = Modifier
                            .fillMaxWidth()
                            .height(utils.size250to350.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    Image(
                        painter = rememberAsyncImagePainter(R.drawable.blackbgimage),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(utils.size250to350.dp),
                        contentScale = ContentScale.FillBounds
                    )
                }

                // Scrolls with the same scroll state that fades the header and top bar. The top
                // padding of size240to340 places its content just below the header image, and
                // since the card is drawn after the header it moves up over it as it scrolls.
                Card(
                    modifier = Modifier
                        .verticalScroll(scroll)
                        .fillMaxSize()
                        .padding(top = utils.size240to340.dp)
                        .clip(RoundedCornerShape(20.dp)),
                    backgroundColor = if (!mCheckedState.value) Color.White else Color.Black
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(8.dp),
                    )
                    {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End
                        ) {
                            // Same favorite toggle as in marklistdesign2; the icon tint follows
                            // dark mode.
                            IconButton(
                                onClick = {
                                    check_favorite.value = !check_favorite.value
                                    favoriteicons.value = if (check_favorite.value) R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar
                                    dbviewmodel_question_page.get_favorite_update(
                                        check_favorite.value,
                                        favmarkArray.get(sampleindex.value).questionId
                                    )
                                    favmarkArray.get(sampleindex.value).favorite = check_favorite.value
                                    toastMessage.value = if (check_favorite.value) "Added to favourites" else "Removed from favourites"
                                    toast.value = true
                                },
                            ) {
                                Icon(
                                    painter = painterResource(id = favoriteicons.value),
                                    "",
                                    tint = if (mCheckedState.value) Color.White else Color.Black
                                )
                            }
                            // Same read-state toggle as in marklistdesign2.
                            IconButton(
                                onClick = {
                                    check_mark.value = !check_mark.value
                                    markasreadIcon.value = if (check_mark.value) R.drawable.check2 else R.drawable.check
                                    dbviewmodel_question_page.get_markasread_update(
                                        check_mark.value,
                                        favmarkArray.get(sampleindex.value).questionId
                                    )
                                    favmarkArray.get(sampleindex.value).markasread = check_mark.value
                                    toastMessage.value = if (check_mark.value) "Marked as read" else "Marked as unread"
                                    toast.value = true
                                },
                            ) {
                                Icon(
                                    painter = painterResource(id = markasreadIcon.value),
                                    "",
                                    tint = if (mCheckedState.value) Color.White else Color.Black
                                )
                            }
                        }

                        // Read from favmarkArray at the current index during composition, so a
                        // swipe that changes sampleindex recomposes this text; the style carries
                        // only font family, colors and font size.
                        val question = favmarkArray.get(sampleindex.value)
                        val description =
                            "<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\"></head>" +
                                    "<style>" +
                                    "body {font-family:" +
                                    utils.sharedHelper.getString(mainActivity, utils.webview_font) + ";" +
                                    "background-color:" + (if (mCheckedState.value) "Black" else "White") + ";" +
                                    "color:" + (if (!mCheckedState.value) "Black" else "White") + ";" +
                                    "font-size:" + utils.sharedHelper.getInt(
                                mainActivity,
                                utils.fontsize
                            ) + "px" + ";" +
                                    "}</style><body>" +
                                    "<p><b> " + question.questionName + "</b></p> " +
                                    "<p>" + question.questionDescription + "</p>" +
                                    "</body>"
                        // factory creates one WebView and update loads the current description
                        // into it, so each swipe reuses the same WebView.
                        AndroidView(
                            factory = { context ->
                                WebView(context).apply {
                                    webViewClient = object : WebViewClient() {}

                                    loadData(
                                        description,
                                        "text/html; charset=utf-8",
                                        "utf-8"
                                    )
                                }
                            },
                            update = { it ->
                                it.loadData(
                                    description,
                                    "text/html; charset=utf-8",
                                    "utf-8"
                                )

                            },
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                    }
                }

                // The top bar over the header fades with the same formula as the header image, so
                // both are gone after one header height of scroll.
                Box(
                    modifier = Modifier
                        .graphicsLayer {
                            alpha = ((-1f / headerHeightPx) * scroll.value + 1).coerceIn(0f, 1f)
                        }
                        .align(Alignment.TopCenter)
                ) {
                    AnswerTopBar(
                        navHostController,
                        "",
                    )
                }
            }
        }
    }

    // Reads the same DescriptionStyle resource markasread_list parsed; only style 4 gets this
    // fading toolbar, while style 3 has just the fading AnswerTopBar.
    if (stringResource(R.string.DescriptionStyle) == "4") {
        // Appears once scroll passes 250.dp less 56.dp; at density 3 that is 750 - 168 = 582px.
        val toolbarBottom = headerHeightPx - with(LocalDensity.current) { 56.dp.toPx() }
        val showToolbar by remember { derivedStateOf { scroll.value >= toolbarBottom } }
        // Fades over 300 ms here, against 700 ms in marklistdesign2.
        AnimatedVisibility(
            visible = showToolbar,
            enter = fadeIn(animationSpec = tween(durationMillis = 300)),
            exit = fadeOut(animationSpec = tween(durationMillis = 300)),
        ) {
            TopAppBar(
                title = {
                    Row(
                        Modifier
                            .fillMaxSize()
                            .padding(5.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                    ) {

                        Column(Modifier.weight(0.21f)) {
                            IconButton(
                                onClick = {
                                    navHostController.popBackStack()
                                },
                            ) {
                                Icon(
                                    Icons.Filled.ArrowBack, "",
                                    tint = Color.White
                                )
                            }
                        }
                    }
                },
                backgroundColor = if (mCheckedState.value) Color.DarkGray else Color(
                    android.graphics.Color.parseColor(
                        utils.sharedHelper.getString(
                            mainActivity,
                            utils.TOP_THEME
                        )
                    )
                ), elevation = 0.dp
            )
        }
    }
    // Same toast hookup as in marklistdesign2, composed last so it draws above the layout.
    alerttoast(toastMessage, toast, mainActivity)
}
