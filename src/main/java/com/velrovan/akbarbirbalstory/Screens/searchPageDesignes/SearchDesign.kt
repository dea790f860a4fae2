/*
 * Shows one entry of the shared store list as a story detail screen in three layouts. Each layout
 * builds an HTML page from the entry's name and description and the saved font, spacing and
 * dark-mode preferences, and hands it to CustomeWebView. searchpageDesign0 wraps the story in a
 * Scaffold with a top bar and a bottom bar of read and favourite toggles, chosen by the
 * DescriptionStyle string resource. searchpageDesign1 pages with chevron buttons over a fading
 * image header, and searchpageDesign2 pages with horizontal swipes. All three call
 * intertialNextPressCall when they enter composition. Before any content is drawn, each layout
 * checks network, then progresscheck, then utils.responce_answer, then check.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.BottomAppBar
import androidx.compose.material.BottomNavigation
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.velrovan.akbarbirbalstory.BannerAdView
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.Progressbar2
import com.velrovan.akbarbirbalstory.Screens.No_datafound_message
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.AnswerTopBar
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.CustomeWebView
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.intertialNextPressCall
import com.velrovan.akbarbirbalstory.Screens.alerttoast as showToast
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.noRippleClickable
import com.velrovan.akbarbirbalstory.store
import com.velrovan.akbarbirbalstory.utills.utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Top-level state, not remembered, so one instance lives for the whole process and is shared by
 * every screen that reads it.
 */
var adshow= mutableStateOf(false)
/**
 * Scaffold layout: a search top bar, a bottom bar picked by R.string.DescriptionStyle, and a
 * scrolling body holding the story and a banner. mark_enable and fav_enable belong to the caller;
 * after each toggle they are rewritten from the stored row, so the bar labels follow the database
 * rather than the icons.
 */
@Composable
fun searchpageDesign0(
    mCheckedState: MutableState<Boolean>,
    network: MutableState<Boolean>,
    mainActivity: MainActivity,
    progresscheck: MutableState<Boolean>,
    check: MutableState<Boolean>,
    sampleindex: MutableState<Int>,
    mark_enable: MutableState<Boolean>,
    fav_enable: MutableState<Boolean>,
    navHostController: NavHostController,
    loadinDialogAds: MutableState<Boolean>
) {

    //inertial Ads
    LaunchedEffect(true) {
        // The key is the constant true, so the effect runs once when this screen enters
        // composition and not again on recomposition. Later interstitial requests come only from
        // paging.
        intertialNextPressCall(mainActivity,loadinDialogAds)   }

    // toastmessage and animateation go to the toggle actions and to showToast at the end, so a
    // message set from the bottom bar shows as an overlay on this screen.
    var toastmessage= remember{ mutableStateOf("") }
    val animateation= remember { mutableStateOf(false) }
    val context= LocalContext.current
    //Database
    val localdb_question= ViewModelProvider(mainActivity).get(dbviewmodel_question_page::class.java)
    // While this is false the banner leaves composition. It is passed to SearchDesignBottomItems,
    // and switching it back on composes a new BannerAdView.
    val bannerAdRefresh = remember { mutableStateOf(true) }
    // This scope is tied to this composable's lifetime, so coroutines launched by the bottom items
    // are cancelled when the screen leaves.
    var coroutineScope = rememberCoroutineScope()
    // mCheckedState is the dark-mode flag. It is read again in each colour choice below, so
    // flipping it recolours the whole screen.
    val backgroundColor = if (mCheckedState.value) {
        Color.Black
    } else {
        Color.White
    }
    // Scaffold content is the story body. The bottom bar lambda builds its own remembered icon
    // states.
    Scaffold(
        topBar = {customtopappbar(navHostController,mCheckedState,mainActivity)},
        bottomBar ={
            val check_is_qid_available= remember {
                // This is computed once, from the entry shown when the bottom bar first composes,
                // because remember has no key. A later change of sampleindex does not recompute
                // it, so whoever moves the index must also refresh it. It is therefore passed to
                // every action that can insert a row.
                mutableStateOf(localdb_question.checkfav(store[sampleindex.value].question_id.toString()))
            }
            val favstatus= remember {
                // Holds a drawable id, not a flag. It is the filled star only when checkfav finds
                // the id and its first row has favorite set; otherwise it is the outlined star.
                // Row [0] is read only after checkfav has reported the id.
                mutableStateOf(if (localdb_question.checkfav(store[sampleindex.value].question_id.toString()))
                {
                    if(localdb_question.get_questionid(store[sampleindex.value].question_id.toString())[0].favorite) R.drawable.ic_baseline_star_rate_24
                    else R.drawable.outlinedstar}
                else R.drawable.outlinedstar)

            }
            val markasreadstatus= remember {
                // Same rule as favstatus for the read flag: check2 when a stored row has
                // markasread set, otherwise check. A story with no row shows as unread.
                mutableStateOf(if (localdb_question.checkfav(store[sampleindex.value].question_id.toString()))
                {
                    if(localdb_question.get_questionid(store[sampleindex.value].question_id.toString())[0].markasread) R.drawable.check2
                    else R.drawable.check}
                else R.drawable.check)

            }

            when (stringResource(id = R.string.DescriptionStyle).toString())
            {
                "5" ->{
                    // Style "5" is a two-part bar, read toggle on the left and favourite on the
                    // right. The 80 dp height matches the other style's bar.
                    BottomAppBar(modifier=Modifier.height(80.dp),backgroundColor = if (mCheckedState.value)Color.DarkGray else Color(0xFFF1F1F1)) {
                        // The Card only rounds the bar's corners. Its Transparent background keeps
                        // the BottomAppBar colour visible.
                        Card(modifier = Modifier.fillMaxWidth(1f).padding(1.dp).background(Color.Transparent), shape = RoundedCornerShape(10.dp)) {
                            // SpaceBetween plus weight(1f) on both halves gives each toggle an
                            // equal share of the width. The 1 dp spacer sits between them.
                            Row(modifier = Modifier.padding(start=10.dp, end=20.dp).fillMaxSize().background(Color.Transparent), verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween)
                            {
                                // A tap toggles the stored read flag (a story with no stored row
                                // is stored first, read) and copies the new flag into mark_enable.
                                Box(modifier = Modifier.weight(1f).fillMaxHeight().background(Color.Transparent).noRippleClickable {
                                    // Three-way dispatch on the stored state. With no row, the
                                    // story is inserted as read. With a row already read, it is
                                    // marked unread. Otherwise it is marked read. Each helper
                                    // returns a lambda that is invoked at once with the trailing
                                    // (), so all the work runs inside the click.
                                    if (!check_is_qid_available.value) InsertMarkReadAction(markasreadstatus, sampleindex, localdb_question, animateation, toastmessage, check_is_qid_available)()
                                    else if (localdb_question.get_questionid(store[sampleindex.value].question_id.toString())[0].markasread) MarkUnreadAction(markasreadstatus, localdb_question, sampleindex, context, mainActivity)()
                                    else MarkReadAction(markasreadstatus, localdb_question, sampleindex, animateation, toastmessage)()
                                    // This runs after the action, so if the insert action set
                                    // check_is_qid_available to true, the new row is read back in
                                    // the same click. Example: a first tap on an unstored story
                                    // leaves mark_enable holding the stored flag of the row just
                                    // inserted.
                                    if (check_is_qid_available.value)
                                    {
                                        mark_enable.value=localdb_question.get_questionid(store[sampleindex.value].question_id.toString())[0].markasread
                                    }
                                    else{
                                        // With no stored row there is nothing to read back, so the
                                        // label falls back to its unread form.
                                        mark_enable.value=false
                                    }
                                })
                                {
                                    // The painter's model is the drawable id held in
                                    // markasreadstatus, so swapping that id in an action swaps the
                                    // icon. The tint overrides the drawable's own colours.
                                    Image(painter = rememberAsyncImagePainter(markasreadstatus.value),
                                        contentDescription = "star icon",
                                        modifier = Modifier.padding(1.dp).size(30.dp).align(Alignment.CenterStart), colorFilter = ColorFilter.tint(
                                            Color.DarkGray
                                        )
                                    )
                                    // The text follows mark_enable rather than the icon state. It
                                    // updates only when the click handler above rewrites
                                    // mark_enable.
                                    Text(if (mark_enable.value) stringResource(R.string.mark_as_read)
                                    else stringResource(R.string.mark_as_unread),
                                        color =if (mCheckedState.value)Color.White else Color.Black,
                                        fontSize =utils.home_heading.scaledSp,
                                        textAlign = TextAlign.Justify,
                                        modifier = Modifier.padding(start=40.dp).align(Alignment.CenterStart),
                                        fontWeight = FontWeight.Normal,
                                    )
                                }
                                // A 1 dp wide, full-height spacer with a dark background serves as
                                // the vertical divider between the two halves.
                                Spacer(modifier = Modifier.width(1.dp).fillMaxHeight().background(Color.DarkGray))
                                // Same three-way dispatch as the read toggle, on the favorite
                                // flag. With no row, the story is inserted as a favourite. A
                                // favourite row is cleared. Any other row is set.
                                Box(modifier = Modifier.weight(1f).fillMaxHeight().background(Color.Transparent).noRippleClickable {
                                    if (!check_is_qid_available.value) FavoriteInsertAction(favstatus, sampleindex, localdb_question, animateation, toastmessage, check_is_qid_available)()
                                    else if (localdb_question.get_questionid(store[sampleindex.value].question_id.toString())[0].favorite) FavoriteClearAction(favstatus, localdb_question, sampleindex, context, mainActivity)()
                                    else FavoriteSetAction(favstatus, localdb_question, sampleindex, animateation, toastmessage)()
                                    if (check_is_qid_available.value)
                                    {
                                        // Same pattern as mark-as-read: the favorite flag is
                                        // toggled, then the stored flag goes into fav_enable.
                                        fav_enable.value=localdb_question.get_questionid(store[sampleindex.value].question_id.toString())[0].favorite
                                    }
                                    else{fav_enable.value=false
                                    }
                                }) {
                                    // The model is favstatus's drawable id, so it switches between
                                    // the filled and outlined star whenever an action replaces
                                    // that id.
                                    Image(painter = rememberAsyncImagePainter(favstatus.value),
                                        contentDescription = "star icon",
                                        modifier = Modifier.padding(1.dp).align(Alignment.CenterStart).size(25.dp),
                                        colorFilter = ColorFilter.tint(
                                            Color.Black
                                        )
                                    )
                                    // fav_enable true shows the remove label, false shows the add
                                    // label, so a story already in favourites offers removal.
                                    Text(if (fav_enable.value) stringResource(R.string.remove)
                                    else stringResource(R.string.add),
                                        color = if (mCheckedState.value)Color.White else Color.Black,
                                        textAlign = TextAlign.Justify,
                                        modifier = Modifier.padding(start=40.dp).align(Alignment.CenterStart),
                                        fontWeight = FontWeight.Bold,
                                        fontSize =utils.home_heading.scaledSp
                                    )
                                }
                            }

                        }
                    }
                }
                else ->{
                    // Remembered inside the bottom bar lambda, so its text lasts only as long as
                    // that bar stays composed.
                    val bottom_text= remember {mutableStateOf("")}
                    // Any DescriptionStyle other than "5" falls here and gets a navigation-style
                    // bar. It uses the same states as the two-part bar, plus the scope and banner
                    // flag for paging.
                    BottomNavigation(modifier=Modifier.height(80.dp),backgroundColor = if (mCheckedState.value)Color.DarkGray else Color.White, elevation = 10.dp) {
                        // Previous, mark as read, favourite, share and next. Mark as read and
                        // favourite toggle the stored flags, inserting the story first when it has
                        // no row yet; previous and next move sampleindex through store.
                        SearchDesignBottomItems(bottom_text, mark_enable, mCheckedState, mainActivity, sampleindex, loadinDialogAds, markasreadstatus, localdb_question, favstatus, fav_enable, check_is_qid_available, coroutineScope, bannerAdRefresh, context, animateation, toastmessage)
                    }
                }

            }

        },
        backgroundColor = backgroundColor,
    ) {
        // With no network the whole body is replaced. The network state is handed over so the
        // offline view can work with it.
        if(network.value==false){
            No_internert_connection(mainActivity,network)
        }
        else{
            // While loading only the progress indicator shows. progresscheck is cleared further
            // down once content is drawn.
            if (progresscheck.value)
                Progressbar2()
            else {
                // An empty result is recognised by either the message text or a result of "0".
                // When responce_answer is null, both safe calls yield null, neither comparison
                // matches, and the content branch is taken.
                if(utils.responce_answer?.message == "No Data Found" || utils.responce_answer?.result == "0")
                    No_datafound_message(mCheckedState.value)
                else{
                    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                        // check gates the content. When it is false the column stays empty rather
                        // than showing the progress bar.
                        if (check.value) {
                            // The loading flag is cleared while content composes, so the progress
                            // branch above is skipped on the next recomposition.
                            progresscheck.value = false
                            // The column scrolls on its own remembered state. The 75 dp bottom
                            // padding leaves space after the banner at the end of the scrolled
                            // content.
                            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 75.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally)
                            {
                                // The position counter is shown only for style "5", whose bottom
                                // bar has no previous and next buttons.
                                if (stringResource(id = R.string.DescriptionStyle) == "5") {
                                    // The index is zero-based, so 1 is added for display. For
                                    // example, index 0 of a 12-item store shows "1/12".
                                    val s="${sampleindex.value+1}/${store.size}"
                                    Text(s
                                        ,
                                        modifier = Modifier.padding(4.dp),
                                        color =if (mCheckedState.value)Color.White else Color.Black,
                                        fontSize =utils.home_heading.scaledSp
                                    )
                                }
                                // A line-height of 0 means "normal"; any other stored value is
                                // used in px, so 24 becomes "line-height:24px".
                                CustomeWebView(mCheckedState.value, mainActivity,
                                    "<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\"></head><style>body {background-color:${if(mCheckedState.value) "Black" else "White"};font-family:${utils.sharedHelper.getString(mainActivity, utils.webview_font)};color:${if(mCheckedState.value) "White" else "Black"};line-height:${if(utils.sharedHelper.getInt(mainActivity, utils.slidercol)==0) "normal" else "${utils.sharedHelper.getInt(mainActivity, utils.slidercol)}px"};font-size:${utils.sharedHelper.getInt(mainActivity, utils.fontsize)}px;letter-spacing:${utils.sharedHelper.getInt(mainActivity, utils.sliderrow)}px;}</style><body><p><b> \n" +
                                            store[sampleindex.value].question_name+
                                            "</b></p> <p> "+
                                            store[sampleindex.value].question_description+" </p></body>"
                                )

                                // Previous and next clear bannerAdRefresh for a moment, so a new
                                // banner is created for each story.
                                if (bannerAdRefresh.value) {
                                    // Padding sets the banner apart from the text above. TopStart
                                    // keeps it at the start edge.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(15.dp),
                                        contentAlignment = Alignment.TopStart)
                                    {
                                        // Each time bannerAdRefresh returns to true this is a new
                                        // composition, so a fresh banner view is built.
                                        BannerAdView(mainActivity)
                                    }

                                }
                            }
                        }

                    }

                }

            }

        }

    }
    // Placed after the Scaffold, so the toast dialog is composed outside it and is not clipped by
    // the screen layout.
    showToast(toastmessage,animateation,mainActivity)
}

/**
 * Layout with a scrolling image header that fades and moves as the page scrolls, chevrons to page
 * through store, and the story card below. A compact top bar fades in once the header has scrolled
 * away. Paging writes straight into the caller's sampleindex.
 */
@Composable
fun searchpageDesign1(
    mark_enable: MutableState<Boolean>,
    fav_enable: MutableState<Boolean>,
    progresscheck: MutableState<Boolean>,
    navHostController: NavHostController,
    mCheckedState: MutableState<Boolean>,
    mainActivity: MainActivity,
    sampleindex: MutableState<Int>,
    network: MutableState<Boolean>,
    check: MutableState<Boolean>,
    loadinDialogAds: MutableState<Boolean>
) {

    //inertial Ads
    LaunchedEffect(true) {
        // Runs once on entry, as in searchpageDesign0. refreshStatus makes the later calls on each
        // page change.
        intertialNextPressCall(mainActivity,loadinDialogAds)   }

    var context= LocalContext.current
    var toastmessage= remember{ mutableStateOf("") }
    val animateation= remember { mutableStateOf(false) }

    //Database
    val localdb_question= ViewModelProvider(mainActivity).get(dbviewmodel_question_page::class.java)

    // Declared with by, so reads and writes go through the state. refreshStatus flips it from a
    // coroutine, and the banner below recomposes.
    var bannerAdRefresh by remember {mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()

    // headerHeight drives the fade formula and the toolbar threshold only. The header box itself
    // is sized by utils.size200to250.
    val headerHeight = 150.dp
    val toolbarHeight = 56.dp
    // dp becomes px through the current density. At density 2.0, 150 dp gives 300 px and 56 dp
    // gives 112 px.
    val headerHeightPx = with(LocalDensity.current) { headerHeight.toPx() }
    val toolbarHeightPx = with(LocalDensity.current) { toolbarHeight.toPx() }
    // One scroll state is shared by the scrolling column, the header graphicsLayer and the toolbar
    // test, so all three react to the same offset.
    val scroll = rememberScrollState(0)
    // In light mode the background comes from the saved TOP_THEME colour string.
    // android.graphics.Color.parseColor expects a form such as "#RRGGBB" and throws
    // IllegalArgumentException for text it cannot parse.
    Scaffold(backgroundColor=if (mCheckedState.value)  Color.Black
    else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME))),
        content = {

        if(network.value==false){
            // Offline view, given the network state just as in the other layouts.
            No_internert_connection(mainActivity,network)
        }
        else{
            if (progresscheck.value)
                // Progress indicator shown while progresscheck is true. Nothing in this layout
                // clears it.
                Progressbar2()
            else {
                if(utils.responce_answer?.message == "No Data Found" || utils.responce_answer?.result == "0")
                    // Same empty-result test as in searchpageDesign0. A null response goes on to
                    // the content.
                    No_datafound_message(mCheckedState.value)
                else{
                    // The remembered states below are created inside this branch, so they are
                    // rebuilt from the database whenever the branch re-enters composition.
                    if (check.value) {

                        // Here favstatus is a Boolean that records whether a stored row exists.
                        // The drawable ids live in favoritestatus and markasreadstatus, unlike
                        // searchpageDesign0, where favstatus holds the star drawable.
                        var favstatus =
                            remember { mutableStateOf(localdb_question.checkfav(store[sampleindex.value].question_id.toString())) }
                        // Filled star only for a stored row whose favorite flag is set. The id is
                        // fixed at first composition because remember has no key.
                        var favoritestatus= remember {
                            mutableStateOf(if (localdb_question.checkfav(store[sampleindex.value].question_id.toString()))
                            {
                                if(localdb_question.get_questionid(store[sampleindex.value].question_id.toString())[0].favorite) R.drawable.ic_baseline_star_rate_24
                                else R.drawable.outlinedstar}
                            else R.drawable.outlinedstar)

                        }
                        // check2 for a stored read row, check otherwise. Like favoritestatus, it
                        // is kept current only through refreshStatus.
                        var markasreadstatus= remember {
                            mutableStateOf(
                                if (localdb_question.checkfav(store[sampleindex.value].question_id.toString()))
                                {
                                    if(localdb_question.get_questionid(store[sampleindex.value].question_id.toString())[0].markasread) R.drawable.check2
                                    else R.drawable.check}
                                else R.drawable.check)

                        }

                        // Re-reads the saved state of the question now shown and loads the next ad
                        fun refreshStatus() {
                            // The id is read after the caller has already changed sampleindex, so
                            // it belongs to the entry about to be shown.
                            val id = store[sampleindex.value].question_id.toString()
                            // favstatus is written first because the next two lines test it before
                            // they index row [0]. A story with no row therefore never reaches
                            // get_questionid.
                            favstatus.value = localdb_question.checkfav(id)
                            favoritestatus.value = if (favstatus.value && localdb_question.get_questionid(id)[0].favorite) R.drawable.ic_baseline_star_rate_24
                            else R.drawable.outlinedstar
                            markasreadstatus.value = if (favstatus.value && localdb_question.get_questionid(id)[0].markasread) R.drawable.check2
                            else R.drawable.check
                            // The banner is removed, the interstitial call is made, and after 200
                            // ms the banner returns. The short gap lets the old BannerAdView leave
                            // composition so a new one is created for the new story.
                            coroutineScope.launch {
                                bannerAdRefresh = false
                                intertialNextPressCall(mainActivity, loadinDialogAds)
                                delay(200)
                                bannerAdRefresh = true
                            }
                        }

                        // The whole page, header included, scrolls on scroll. That scroll offset
                        // drives the header's fade and parallax.
                        Column(modifier = Modifier
                            .verticalScroll(scroll)
                            .wrapContentHeight()
                            .padding(start = 5.dp, end = 5.dp, bottom = 7.dp), horizontalAlignment = Alignment.CenterHorizontally)
                        {    Box(modifier= Modifier
                            .fillMaxWidth()
                            .height(utils.size200to250.dp)
                            .fillMaxHeight()
                            .graphicsLayer {
                                // Alpha falls linearly from 1 at offset 0 to 0 at one header
                                // height. With headerHeightPx 300, an offset of 150 gives 0.5.
                                // Moving down by half the scroll makes the header appear to scroll
                                // at half speed.
                                alpha = (-1f / headerHeightPx) * scroll.value + 1
                                translationY = 0.5f * scroll.value
                            }, contentAlignment = Alignment.TopStart){
                            // The story image is drawn first and the blackbgimage overlay on top,
                            // so the back button and white chevrons stay readable over bright
                            // pictures.
                            Image(painter = rememberAsyncImagePainter(model = store[sampleindex.value].question_image), contentDescription = "", modifier = Modifier
                                .fillMaxWidth()
                                .height(utils.size250to350.dp), contentScale = ContentScale.FillBounds)
                            Image(painter = rememberAsyncImagePainter(model = R.drawable.blackbgimage), contentDescription = "", modifier = Modifier
                                .fillMaxWidth()
                                .height(utils.size250to350.dp), contentScale = ContentScale.FillBounds)
                            // navigateUp returns to the previous destination. The icon is tinted
                            // white to show against the dark overlay.
                            IconButton(onClick = { navHostController.navigateUp()}, modifier = Modifier
                                .padding(16.dp)
                                .size(24.dp)
                                .align(Alignment.TopStart)) {
                                Icon(Icons.Default.ArrowBack, contentDescription = "", tint = Color.White)
                            }
                            Box(modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center), contentAlignment = Alignment.TopStart)
                            {

                                // Next is shown only when an entry follows. With 5 entries, index
                                // 3 shows it (5 > 4) and index 4 hides it.
                                if(store.size>sampleindex.value+1)
                                    Icon(painter = painterResource( id=R.drawable.ic_baseline_chevron_right_24), contentDescription ="", modifier = Modifier.padding(end = 40.dp).align(
                                        Alignment.CenterEnd).size(50.dp).border(1.dp, Color.White, CircleShape).clickable {

                                        // The bound is checked again inside the click, so a tap on
                                        // a chevron that is about to disappear cannot step past
                                        // the last entry.
                                        if( sampleindex.value+1<=store.size-1)
                                        {
                                            // The index is moved before refreshStatus, because
                                            // refreshStatus reads store[sampleindex.value] to find
                                            // the new id.
                                            sampleindex.value++
                                            refreshStatus()
                                        }
                                    }, tint = Color.White)
                                // Previous appears from index 1 upward. It decrements and
                                // refreshes in the same order as next.
                                if(sampleindex.value-1>=0)
                                    Icon(painter = painterResource( id =R.drawable.ic_baseline_chevron_left_24), contentDescription ="", modifier = Modifier.align(
                                        Alignment.CenterStart).padding(start = 40.dp).size(50.dp).border(1.dp, Color.White, CircleShape).clickable {
                                        if(sampleindex.value-1>=0)
                                        {
                                            sampleindex.value--
                                            refreshStatus()
                                        }
                                    }, tint = Color.White)

                            }
                        }
                            // The card follows the header in the same scrolling column, so it
                            // moves up over the space the fading header leaves.
                            Card(modifier = Modifier
                                .background(if (mCheckedState.value) Color.Black else Color.White)
                                .wrapContentHeight(), shape = RoundedCornerShape(10.dp)) {
                                Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                                    // sharedHelper and the saved font are reached with safe calls.
                                    // If either is null, the web view is not composed and only the
                                    // banner remains.
                                    utils.sharedHelper?.getString(context, utils.webview_font)?.let {
                                        CustomeWebView(mCheckedState.value, mainActivity,
                                            "<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\"></head><style>body {background-color:${if(mCheckedState.value) "Black" else "White"};font-family:$it;color:${if(mCheckedState.value) "White" else "Black"};line-height:${if(utils.sharedHelper?.getInt(context, utils.slidercol)==0) "normal" else "${utils.sharedHelper?.getInt(context, utils.slidercol)}px"};font-size:${utils.sharedHelper?.getInt(context, utils.fontsize)}px;letter-spacing:${utils.sharedHelper?.getInt(context, utils.sliderrow)}px;}</style><body><p><b> \n" +
                                                    store[sampleindex.value].question_name +

                                                    "</b></p> <p> "+
                                                    store[sampleindex.value].question_description + " </p></body>"
                                        )
                                    }
                                    // Reads the delegated flag. For about 200 ms after each page
                                    // change the banner is absent.
                                    if (bannerAdRefresh) {
                                        Box(modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(15.dp), contentAlignment = Alignment.TopStart)
                                        {
                                            BannerAdView(mainActivity)
                                        }

                                    }
                                }

                            }

                        }
                    }

                }
            }

        }
    })

    // Composed after the Scaffold, so it overlays the screen, as in searchpageDesign0.
    showToast(toastmessage, animateation,mainActivity)
    // The toolbar appears when the offset reaches the header height minus the toolbar height. At
    // density 2.0 that is 300 - 112 = 188 px.
    val toolbarBottom = headerHeightPx - toolbarHeightPx
    // The compact top bar appears once the header has scrolled out of view
    val showToolbar by remember { derivedStateOf { scroll.value >= toolbarBottom } }
    // Drawn after the Scaffold at the top of the screen, fading in and out over 700 ms as the
    // offset crosses toolbarBottom.
    AnimatedVisibility(
        visible = showToolbar,
        enter = fadeIn(animationSpec = tween(700)),
        exit = fadeOut(animationSpec = tween(700))
    ) {
        // Same search top bar that searchpageDesign0 uses as its Scaffold top bar.
        customtopappbar(navHostController,mCheckedState,mainActivity)
    }
}
/**
 * Modal toast that stays up while startAnimation is true. onDismissRequest is empty and both back
 * press and outside taps are turned off, so it closes only when startAnimation turns false.
 * AlertToastContent receives the flag for this.
 */
@Composable
fun alerttoast(
    toastmessage:  MutableState<String>,
    startAnimation: MutableState<Boolean>,
    mainActivity: MainActivity) {
    // The context is used only to read the dark flag from preferences.
    var context= LocalContext.current

    // The dark flag is re-read from preferences on every recomposition.
    var isDark =utils.sharedHelper.getBoolean(context, utils.dark)
    // The dialog is composed only while the flag is true. Turning the flag false removes it from
    // composition.
    AnimatedVisibility(visible = startAnimation.value) {
        // usePlatformDefaultWidth false lets the dialog ignore the platform width. The padding
        // from utils.size20to40 then sets its margin from the screen edges.
        AlertDialog(onDismissRequest = { },
            buttons = {
              AlertToastContent(mainActivity, toastmessage, isDark, startAnimation)
            },
            modifier = Modifier.padding(utils.size20to40.dp),
            shape = RoundedCornerShape(10.dp),
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        )
    }
}

/**
 * Swipe layout. The story card scrolls up over a parallax image header, and AnswerTopBar fades out
 * with the scroll. A horizontal drag past a quarter of the width changes the local index. For
 * DescriptionStyle "4", the search top bar fades in once the header has scrolled away.
 */
@Composable
fun searchpageDesign2(
    mark_enable: MutableState<Boolean>,
    fav_enable: MutableState<Boolean>,
    progresscheck: MutableState<Boolean>,
    navHostController: NavHostController,
    mCheckedState: MutableState<Boolean>,
    mainActivity: MainActivity,
    sampleindex: MutableState<Int>,
    network: MutableState<Boolean>,
    check: MutableState<Boolean>,
    loadinDialogAds: MutableState<Boolean>
) {

    //inertial Ads
    LaunchedEffect(true) {
        // Runs once on entry. Each later page change calls intertialNextPressCall from the drag
        // handler.
        intertialNextPressCall(mainActivity,loadinDialogAds)   }
    var context= LocalContext.current
    var toastmessage= remember{ mutableStateOf("") }
    val animateation= remember { mutableStateOf(false) }
    // Toggled on every swipe as in searchpageDesign1, but this layout composes no BannerAdView
    // that reads it.
    var bannerAdRefresh by remember {mutableStateOf(true) }
    val localdb_question= ViewModelProvider(mainActivity).get(dbviewmodel_question_page::class.java)
    // The position is copied from sampleindex once, and swipes change only this local index. The
    // caller's sampleindex keeps the position the screen opened with.
    var index=remember{ mutableStateOf(sampleindex.value)}
    var coroutineScope = rememberCoroutineScope()
    // A single scroll state is shared by the card's verticalScroll, both graphicsLayer fades and
    // the toolbar test.
    val scroll = rememberScrollState(0)
    // Unlike the other two layouts there is no Scaffold, so these screens fill the composable
    // directly.
    if(network.value==false){
        No_internert_connection(mainActivity,network)
    }
    else{
        if (progresscheck.value)
            // Progress indicator while loading. This layout never clears progresscheck.
            Progressbar2()
        else {
            if(utils.responce_answer?.message == "No Data Found" || utils.responce_answer?.result == "0")
                // Same empty-result test as in the other layouts. A null response goes on to the
                // content.
                No_datafound_message(mCheckedState.value)
            else{

                // Content is built only when check is true. With check false and no error, nothing
                // is drawn.
                if (check.value) {

                    // check_is_qid_available holds whether checkfav found the id. The two icon states
                    // below are filled only when it is true.
                    var check_is_qid_available =
                        remember { mutableStateOf(localdb_question.checkfav(store[index.value].question_id.toString())) }

                    // The star drawable is chosen through getFavoriteStatus rather than indexing
                    // get_questionid. It is called only after checkfav finds the id.
                    var favstatus= remember {
                        mutableStateOf(if (localdb_question.checkfav(store[index.value].question_id.toString()))
                        {
                            if(localdb_question.getFavoriteStatus(store[index.value].question_id.toString()))  R.drawable.ic_baseline_star_rate_24
                            else R.drawable.outlinedstar}
                        else R.drawable.outlinedstar)

                    }
                    // check2 or check from getMarkasReadStatus, again only for a stored id. The
                    // swipe handler rewrites it on each page change.
                    var markasreadstatus= remember {
                        mutableStateOf(if (localdb_question.checkfav(store[index.value].question_id.toString()))
                        {
                            if(localdb_question.getMarkasReadStatus(store[index.value].question_id.toString())) R.drawable.check2
                            else R.drawable.check}
                        else R.drawable.check)

                    }
                    // BoxWithConstraints exposes constraints, so the swipe threshold can be taken
                    // from the available width in px.
                    BoxWithConstraints {
                        // The running horizontal drag total in px. It is negative for leftward
                        // drags and reset at drag end or after each page change.
                        var offsetX by remember { mutableStateOf(0.0f) }
                        // Remembered without a key, so it keeps the width from first composition.
                        // With a maxWidth of 1080 px the threshold is 270 px.
                        val threshold by remember { mutableStateOf((constraints.maxWidth/4)) }
                        // A horizontal swipe past a quarter of the width moves to the next or previous question
                        Column(modifier = Modifier.pointerInput(Unit) {
                            // pointerInput is keyed on Unit, so the handler is installed once. It
                            // reads offsetX, index and threshold through state, which keeps its
                            // values current.
                            detectHorizontalDragGestures(
                                onDragEnd = { offsetX = 0.0f },
                                onHorizontalDrag = { change, dragAmount ->
                                    change.consume()
                                    offsetX += dragAmount
                                    val next = when {
                                        // A leftward total past the threshold moves forward when
                                        // an entry exists. With a 270 px threshold, drags of -100,
                                        // -100 and -80 reach -280 and move to index + 1.
                                        offsetX <= -threshold && index.value + 1 < store.size -> index.value + 1
                                        // A rightward total past the threshold moves back, but
                                        // never below 0. -1 marks no move, since it is never a
                                        // valid index.
                                        offsetX >= threshold && index.value - 1 >= 0 -> index.value - 1
                                        else -> -1
                                    }
                                    if (next != -1) {
                                        // The total is reset right away, so one long drag can page
                                        // again only after covering another full threshold.
                                        offsetX = 0.0f
                                        index.value = next
                                        // The id comes from next rather than from index.value,
                                        // although both now hold the same value.
                                        val id = store[next].question_id.toString()
                                        // The existence check is redone for the new entry before
                                        // the two icon states, so their lookups run only for
                                        // stored ids.
                                        check_is_qid_available.value = localdb_question.checkfav(id)
                                        favstatus.value = if (check_is_qid_available.value && localdb_question.getFavoriteStatus(id)) R.drawable.ic_baseline_star_rate_24
                                        else R.drawable.outlinedstar
                                        markasreadstatus.value = if (check_is_qid_available.value && localdb_question.getMarkasReadStatus(id)) R.drawable.check2
                                        else R.drawable.check
                                        // Same sequence as refreshStatus in searchpageDesign1:
                                        // banner flag off, interstitial call, 200 ms delay, flag
                                        // back on.
                                        coroutineScope.launch {
                                            bannerAdRefresh = false
                                            intertialNextPressCall(mainActivity, loadinDialogAds)
                                            delay(200)
                                            bannerAdRefresh = true
                                        }
                                    }
                                }
                            )
                        }, horizontalAlignment = Alignment.Start) {

                            // The fade uses a fixed 250 dp as header height. The drawn header
                            // height comes from utils.size200to250.
                            val headerHeightPx = with(LocalDensity.current) { 250.dp.toPx() }
                            Box(modifier = Modifier
                                .fillMaxWidth()
                                .background(if (mCheckedState.value) Color.Black else Color.White), contentAlignment = Alignment.TopStart) {

                                // The header fades and moves down at half the scroll rate, using
                                // the same formula as searchpageDesign1 with this 250 dp height.
                                Box(modifier = Modifier
                                    .fillMaxWidth()
                                    .height(utils.size200to250.dp)
                                    .graphicsLayer {
                                        alpha = (-1f / headerHeightPx) * scroll.value + 1
                                        translationY = 0.5f * scroll.value
                                    }, contentAlignment = Alignment.TopStart) {
                                    // The image for the local index is drawn, with the
                                    // blackbgimage overlay on top to darken it.
                                    Image(
                                        painter = rememberAsyncImagePainter(model = store[index.value].question_image),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(utils.size250to350.dp),
                                        contentScale = ContentScale.FillBounds
                                    )
                                    Image(painter = rememberAsyncImagePainter(model = R.drawable.blackbgimage), contentDescription = "", modifier = Modifier
                                        .fillMaxWidth()
                                        .height(utils.size250to350.dp), contentScale = ContentScale.FillBounds)
                                }
                                // The card is the scrolling element. verticalScroll comes before
                                // the top padding, so that padding is part of the scrolled content
                                // and the card starts below the header, then slides over it.
                                Card(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .verticalScroll(scroll)
                                        .padding(top = utils.size240to340.dp)
                                        .clip(RoundedCornerShape(20.dp)),
                                    backgroundColor = if (mCheckedState.value) Color.Black else Color.White
                                ) {
                                    Column(
                                        modifier = Modifier
                                            .padding(horizontal = 10.dp)
                                    ) {
                                        // If sharedHelper or the saved font is null, the let block
                                        // is skipped and the card stays empty.
                                        utils.sharedHelper?.getString(context, utils.webview_font)
                                            ?.let {
                                                CustomeWebView(mCheckedState.value, mainActivity,
                                                    "<head>" +
                                                            "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\"></head>" +
                                                            "<style>" +
                                                            "body {" +
                                                            "background-color:${if(mCheckedState.value) "Black" else "White"};" +
                                                            "font-family:$it;" +
                                                            "color:${if(mCheckedState.value) "White" else "Black"};" +
                                                            "line-height:${if(utils.sharedHelper?.getInt(context, utils.slidercol)==0) "normal" else "${utils.sharedHelper?.getInt(context, utils.slidercol)}px"};" +
                                                            "font-size:${utils.sharedHelper?.getInt(context, utils.fontsize)}px;" +
                                                            "letter-spacing:${utils.sharedHelper?.getInt(context, utils.sliderrow)}px;" +
                                                            "}" +
                                                            "</style>" +
                                                            "<body>" +
                                                            "<p>" +
                                                            "<b> \n" +
                                                            store[index.value].question_name +
                                                            "</b>" +
                                                            "</p>" +
                                                            "<p> " +
                                                            store[index.value].question_description + " </p>" +
                                                            "</body>"
                                                )
                                            }
                                    }
                                }

                                // The top bar fades on the same curve as the header but is not
                                // moved, so it stays pinned at the top while becoming transparent.
                                Box(modifier = Modifier
                                    .graphicsLayer {
                                        alpha = (-1f / headerHeightPx) * scroll.value + 1
                                    }
                                    .align(Alignment.TopCenter), contentAlignment = Alignment.TopStart)
                                {
                                    // AnswerTopBar gets the navigation controller and an empty
                                    // title string.
                                    AnswerTopBar(navHostController,"")


                                }
                            }

                        }

                        // The toast is composed inside the swipe area's BoxWithConstraints, so it
                        // shows only while content is present.
                        showToast(toastmessage, animateation,mainActivity)
                    }
                    // Only DescriptionStyle "4" adds the compact search bar over this layout.
                    // Other styles rely on the fading AnswerTopBar alone.
                    if (stringResource(id = R.string.DescriptionStyle) == "4") {
                        val toolbarHeight = 56.dp
                        val headerHeightPx = with(LocalDensity.current) { 250.dp.toPx() }
                        val toolbarHeightPx = with(LocalDensity.current) { toolbarHeight.toPx() }


                        // With a 250 dp header and a 56 dp toolbar at density 2.0, the bar shows
                        // once the offset reaches 500 - 112 = 388 px.
                        val toolbarBottom = headerHeightPx - toolbarHeightPx
                        // The compact top bar appears once the header has scrolled out of view
                        val showToolbar by remember { derivedStateOf { scroll.value >= toolbarBottom } }
                        // Composed after the content, so it draws above the card when visible,
                        // fading over 700 ms.
                        AnimatedVisibility(
                            visible = showToolbar,
                            enter = fadeIn(animationSpec = tween(700)),
                            exit = fadeOut(animationSpec = tween(700))
                        ) {
                            customtopappbar(navHostController,mCheckedState,mainActivity)
                        }

                    }
                }

            }

        }

    }

}

/**
 * Search top bar shared by all three layouts. It has a back arrow at the start and the search
 * title centred, and only its bottom corners are rounded.
 */
@Composable
fun customtopappbar(
    navHostController: NavHostController,
    mCheckedState: MutableState<Boolean>,
    mainActivity: MainActivity
) {
    // Elevation 0 removes the shadow, so the rounded bottom corners sit flat on the content.
    TopAppBar(
        title = {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart)
            {
                // noRippleClickable calls navigateUp on tap, with no ripple shown on the icon.
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription ="backIcon",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .noRippleClickable { navHostController.navigateUp() }, tint = Color.White)
                // The title is centred across the full width of the Box, independent of the
                // arrow's position, and sized through scaledSp from utils.home_heading.
                Text(text = stringResource(R.string.search),
                    modifier = Modifier.align(Alignment.Center),
                    fontSize =utils.home_heading.scaledSp
                )

            }
        },
        modifier = Modifier.clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 10.dp, bottomStart = 10.dp)),
        backgroundColor=if (mCheckedState.value)Color.DarkGray else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME))),
        contentColor = Color.White,
        elevation = 0.dp
    )

}
