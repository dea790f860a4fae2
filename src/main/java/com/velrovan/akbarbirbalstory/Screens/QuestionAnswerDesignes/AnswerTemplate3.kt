/*
 * Shows one question from a subcategory as a reading page: a header image with a parallax effect,
 * a scrolling card holding the question body, a top bar over both, a toast, and for one layout
 * style a toolbar that fades in as the page scrolls. The current position in the question list,
 * the favorite and read icons, the drag offset and the banner-refresh flag are Compose states
 * shared by the swipe handler and the body content, so a write from either side recomposes the
 * page. On every recomposition the question is read from the database view model at the current
 * index and turned into an HTML page whose colors and typography come from saved preferences.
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
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.alerttoast
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * passedIndex must be a valid position in the list returned for subcatindex, because every read
 * below indexes that list directly.
 */
@Composable
fun questionanswerdesign2(
    mCheckedState: MutableState<Boolean>,
    mainActivity: MainActivity,
    context: Context,
    navHostController: NavHostController,
    title: String,
    subcatindex: String,
    passedIndex: Int,
    loadinDialogAds: MutableState<Boolean>,
    localdb_question: dbviewmodel_question_page,
) {

    // The key is the constant true, so intertialNextPressCall runs only once when this screen
    // enters composition, not on later recompositions; it receives the loading-dialog state.
    LaunchedEffect(key1 = true) {
        intertialNextPressCall(mainActivity = mainActivity,loadinDialogAds)
    }
    Box(modifier = Modifier){

        // These states are remembered without keys, so increasingIndex starts at passedIndex and
        // then changes only through its own writes.
        val toastMessage = remember { mutableStateOf("") }
        val startAnimation = remember { mutableStateOf(false) }
        val increasingIndex = remember { mutableStateOf(passedIndex) }
        // The list is fetched again on every recomposition, and an index outside it throws at the
        // first access below.
        val checklist = localdb_question.displayquestionbyid(subcatindex)
        // The HTML is rebuilt on each recomposition, so theme and index changes appear at once; a
        // saved line height of 0 becomes "normal", 24 becomes "24px", and font size and letter
        // spacing are always written in px.
        val webdata = "<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\"></head>" +
                "<style>body {padding: 10px;" +
                "background-color:"+ (if(mCheckedState.value) "Black" else "White") +";" +
                "font-family:" + (utils.sharedHelper.getString(mainActivity, utils.webview_font)) + ";" +
                "color:" + (if(mCheckedState.value) "White" else "Black") + ";" +
                "line-height:" + (if (utils.sharedHelper.getInt(mainActivity, utils.slidercol) == 0) "normal" else "${utils.sharedHelper.getInt(mainActivity, utils.slidercol)}px") + ";" +
                "font-size:" + (utils.sharedHelper.getInt(mainActivity, utils.fontsize)) + "px;" +
                "letter-spacing:" + (utils.sharedHelper.getInt(mainActivity, utils.sliderrow)) + "px;" +
                "}</style>" +
                "<body> <p> <b>" + (checklist[increasingIndex.value].questionName) + " </b> </p> " +
                "<p> " + (checklist[increasingIndex.value].questionDescription) + " </p>" +
                "</body>"

        // remember has no key, so the question at the index is read only on first composition.
        // After that, the icon changes only through writes to this state, which is passed to the
        // swipe handler and AnswerTemplate3Content.
        val favoriteIcons = remember{mutableStateOf(if(localdb_question.getFavoriteStatus(checklist[increasingIndex.value].questionId)) R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar)}
        // Like favoriteIcons, this is read from the database only on first composition and changed
        // later through writes to the shared state.
        val markAsReadIcon = remember{mutableStateOf(if(localdb_question.getMarkasReadStatus(checklist[increasingIndex.value].questionId)) R.drawable.check2 else R.drawable.check)}
        // Shared with the swipe handler and the body content.
        val bannerAdRefresh = remember{mutableStateOf(true)}
        val coroutineScope = rememberCoroutineScope()
        val density = LocalDensity.current
        // With density 2.0, the header is 500px and the toolbar 112px, so toolbarBottom is 388px
        // of scroll.
        val headerHeight = 250.dp
        val headerHeightPx = with(density) { headerHeight.toPx() }
        val toolbarHeight = 56.dp
        val toolbarHeightPx = with(LocalDensity.current) { toolbarHeight.toPx() }
        val toolbarBottom = headerHeightPx - toolbarHeightPx
        val scrollState = rememberScrollState()

        BoxWithConstraints(
            modifier = Modifier,propagateMinConstraints = false
        ) {

            // Holds the current horizontal drag in pixels; the swipe handler reads and writes it.
            val dragOffset: MutableState<Float> = remember {

                mutableStateOf(0f)
            }

            //swipe threshold: a quarter of the available width
            val dragThresholdPx: MutableState<Int> = remember {

                // constraints.maxWidth is in pixels and integer division is used, so a 1080px
                // width gives 270; with no key, the value stays fixed after first composition.
                mutableStateOf(constraints.maxWidth / 4)
            }

            // With Unit as the key, the gesture block starts once and keeps the plain values it
            // captured then, while the state objects passed in still reflect later writes.
            val pullModifier = Modifier.pointerInput(Unit) {
                handleDragGestures(checklist,increasingIndex,coroutineScope,mainActivity,loadinDialogAds,favoriteIcons,localdb_question,markAsReadIcon,dragOffset,dragThresholdPx,bannerAdRefresh)
            }

            // Putting the gesture modifier on the outer Column lets a drag anywhere on the page
            // reach the handler.
            Column(modifier = pullModifier) {

                //parent box to accomodate both body and header
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(if (mCheckedState.value) Color.Black else Color.White),
                ) {
                    // The header's graphics layer is driven by scrollState, so it moves as the
                    // card below scrolls.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(utils.size200to250.dp)
                            .graphicsLayer(HeaderParallaxLayer(scrollState, headerHeightPx)), //parallex gfx
                    )
                    {
                        // The painter loads the current question's image, so a change of index
                        // loads a new picture.
                        val painter = rememberAsyncImagePainter(checklist[increasingIndex.value].questionImage)
                        Image(
                            painter = painter, contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(utils.size250to350.dp),
                            contentScale = ContentScale.FillBounds
                        )
                        // Drawn after the photo in the same Box, so this overlay lies on top of
                        // it.
                        val overlayPainter = rememberAsyncImagePainter(R.drawable.blackbgimage)
                        Image(
                            painter = overlayPainter,
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(utils.size250to350.dp),
                            contentScale = ContentScale.FillBounds
                        )
                    }

                    // The card owns the vertical scroll, and its top padding starts it below the
                    // header image; the content call returns a composable that is invoked at once,
                    // and the toast and animation states it receives are the ones alerttoast
                    // reads.
                    Card(
                        modifier = Modifier
                            .verticalScroll(scrollState)
                            .padding(top = utils.size240to340.dp)
                            .clip(RoundedCornerShape(20.dp)),
                        backgroundColor = if (mCheckedState.value) Color.Black else Color.White
                    ) {
                        //BODY
                        AnswerTemplate3Content(mCheckedState, mainActivity,webdata, localdb_question, checklist, increasingIndex,favoriteIcons,markAsReadIcon,context,startAnimation,toastMessage,bannerAdRefresh)()

                    }
                    // Placed last in the parent Box, so the bar draws above the header and card,
                    // and it shares the header's parallax layer.
                    Box(modifier = Modifier
                        .graphicsLayer(HeaderParallaxLayer(scrollState, headerHeightPx))
                        .align(Alignment.TopCenter)) {
                        AnswerTopBar(
                            navHostController,
                            title,
                        )
                    }
                }

                // Displays whatever message and animation flag the body content sets.
                alerttoast(toastMessage, startAnimation, mainActivity)

            }
        }

        // Only the layout whose DescriptionStyle resource is "4" gets the toolbar that fades in.
        if(stringResource(id = R.string.DescriptionStyle) == "4"){
            // derivedStateOf recomposes only when the result flips between true and false, not on
            // every scrolled pixel; toolbarBottom is captured from first composition.
            val showToolbar = remember {
                derivedStateOf { scrollState.value >= toolbarBottom }
            }

            // Fades in and out over 300 ms each way once the scroll passes toolbarBottom.
            AnimatedVisibility(
                visible = showToolbar.value,
                enter = fadeIn(animationSpec = tween(durationMillis = 300)),
                exit = fadeOut(animationSpec = tween(durationMillis = 300))
            ) {
                // Receives the current theme value, so its colors follow the dark-mode switch.
                AnswerCustomeTopBar(
                    mCheckedState.value,
                    title,
                    navHostController
                )
            }
        }



    }
}
