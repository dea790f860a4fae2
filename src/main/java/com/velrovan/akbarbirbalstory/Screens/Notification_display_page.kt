/*
 * Shows one stored story, reached by the qid and subcat passed in, as a themed page. The
 * activity-scoped question view model supplies the story text, which is wrapped in HTML styled
 * from the reader settings in shared preferences and shown in a web view, with a banner ad beneath
 * it. The read and favourite icon states are seeded once from the database and handed to the
 * bottom bar, whose click handlers write the database and then update those states and the shared
 * toast message. System Back and the top-bar arrow both navigate to the Home route.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.activity.compose.BackHandler
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.background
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
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.BannerAdView
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes.CustomeWebView
import com.velrovan.akbarbirbalstory.utills.utils.Companion.TOP_THEME
import com.velrovan.akbarbirbalstory.utills.utils.Companion.dark
import com.velrovan.akbarbirbalstory.utills.utils.Companion.fontsize
import com.velrovan.akbarbirbalstory.utills.utils.Companion.sharedHelper
import com.velrovan.akbarbirbalstory.utills.utils.Companion.slidercol
import com.velrovan.akbarbirbalstory.utills.utils.Companion.sliderrow
import com.velrovan.akbarbirbalstory.utills.utils.Companion.webview_font

@Composable
fun notificationdisplay(
    mainActivity: MainActivity,
    navHostController: NavHostController,
    qid: String, subcat: String,


    ) {
    // Using mainActivity as the ViewModelProvider owner scopes the view model to the activity.
    // Every screen that passes the same activity gets the same dbviewmodel_question_page instance.
    val localdbQuestion = ViewModelProvider(mainActivity).get(dbviewmodel_question_page::class.java)
    val context = LocalContext.current
    // When Display() gives null or an empty list, nothing is composed at all. That means no
    // scaffold, no toast and no BackHandler for this screen.
    val allQuestions = localdbQuestion.Display()
    if (allQuestions == null || allQuestions.isEmpty()) {

    } else {
        // Read-state icon of the story qid names
        val markasreadicon = remember {
            // A remember block with no keys runs only on the first composition. After that, the
            // icon changes only when the bottom bar writes markasreadicon, not when the database
            // changes elsewhere. The icon comes from the first row returned for qid.
            val check = localdbQuestion.Display()
            mutableStateOf(
                if (!check.isEmpty()) {
                    val questionById = localdbQuestion.get_questionid(qid)
                    // For example, a stored markasread of true gives check2, and false gives
                    // check.
                    if (questionById.get(0).markasread) R.drawable.check2 else R.drawable.check
                } else R.drawable.check
            )

        }
        // The message text and the visible flag are written by the bottom-bar click handlers. They
        // are read by alerttoast below the Scaffold.
        val toastMessage = remember { mutableStateOf("") }
        val isToastVisible = remember { mutableStateOf(false) }
        // The dark flag is read from preferences once per composition lifetime. The bars, page
        // background and HTML colours all follow this one value.
        val isDarkModeNoti = remember { mutableStateOf(sharedHelper.getBoolean(context, dark)) }
        // Favourite icon of the story qid names
        val favouriteaction = remember {
            val favouritecheck = localdbQuestion.Display()
            mutableStateOf(
                if (!favouritecheck.isEmpty()) {
                    // This works like the read icon. A stored favorite of true shows the filled
                    // star, and false shows the outlined star.
                    val questionById = localdbQuestion.get_questionid(qid)
                    if (questionById.get(0).favorite) R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar
                } else R.drawable.outlinedstar
            )
        }
        // Both bars are DarkGray in dark mode. Otherwise they use the TOP_THEME preference string,
        // parsed by android.graphics.Color.parseColor, which throws if the string is not a colour
        // it can parse.
        Scaffold(
            topBar = {
                TopAppBar(

                    title = {
                        notificationTopBarTitle(navHostController)

                    },
                    modifier = Modifier.clip(
                        RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)
                    ),

                    backgroundColor = if (isDarkModeNoti.value) Color.DarkGray else Color(
                        android.graphics.Color.parseColor(
                            sharedHelper.getString(
                                mainActivity,
                                TOP_THEME
                            )
                        )
                    ),
                    contentColor = Color.White,
                    elevation = 0.dp,
                )
            },
            bottomBar = {
                BottomAppBar(
                    modifier = Modifier.height(80.dp),
                    backgroundColor = if (isDarkModeNoti.value) Color.DarkGray else Color(
                        android.graphics.Color.parseColor(
                            sharedHelper.getString(
                                mainActivity,
                                TOP_THEME
                            )
                        )
                    ),

                    ) {
                    // The remembered states are passed down as MutableState objects. The bar's
                    // handlers can then change the icons and toast owned by this screen.
                    notificationBottomBarContent(
                        isDarkModeNoti,
                        mainActivity,
                        localdbQuestion,
                        qid,
                        subcat,
                        markasreadicon,
                        isToastVisible, toastMessage, favouriteaction, context
                    )


                }
            },
            backgroundColor = if (isDarkModeNoti.value) Color.Black else Color.White,
            content = { padding ->
                Column(
                    modifier = Modifier
                        .background(
                            if (isDarkModeNoti.value) Color.Black else Color.White
                        )
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                )
                {


                    // Page styled from the reader settings, followed by the question text
                    val style = "<head>" +
                            "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\"" +
                            ">" +
                            "</head>" +
                            "<style>body {background-color:" + (if (isDarkModeNoti.value) "Black" else "White") +
                            ";font-family:" + sharedHelper.getString(mainActivity, webview_font) +
                            ";color:" + (if (isDarkModeNoti.value) "White" else "Black") +
                            ";line-height:" + (if (sharedHelper.getInt(mainActivity, slidercol) == 0) 21 else sharedHelper.getInt(
                        mainActivity,
                        slidercol
                    )) + "px" +
                            ";font-size:" + sharedHelper.getInt(mainActivity, fontsize) + "px" +
                            ";letter-spacing:" + sharedHelper.getInt(mainActivity, sliderrow) + "px" +
                            ";}</style>"
                    // The story name goes in a bold paragraph and the description in a second
                    // paragraph. Both are inserted into the markup as they are, so any HTML tags
                    // in the stored text are interpreted by the web view. Each get_questionid call
                    // takes index 0 of its result.
                    val html = "<body><p><b> " + localdbQuestion.get_questionid(qid)[0].questionName + "</b></p>" + " <p> " + localdbQuestion.get_questionid(
                        qid
                    )[0].questionDescription + " </p></body>"
                    // The style head is placed before the body. A stored slidercol of 0 falls back
                    // to a 21px line height, while 28 gives 28px. Font size and letter spacing are
                    // used exactly as stored, so a 0 there gives 0px.
                    val questionAnswer = style + html


                    // This box adds 100dp of padding under the web view, before the banner box,
                    // inside the same vertically scrolling column.
                    Box(
                        modifier = Modifier
                            .background(
                                if (isDarkModeNoti.value) Color.Black else Color.White
                            )
                            .padding(bottom = 100.dp),
                        contentAlignment = Alignment.TopStart
                    ) {


                        // The web view gets the dark flag along with the finished HTML string
                        // built above.
                        CustomeWebView(
                            isDarkModeNoti.value, mainActivity, questionAnswer
                        )
                    }
                    // The banner sits in its own padded box after the story content, so it scrolls
                    // with the column rather than staying fixed.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()

                            .padding(15.dp),
                        contentAlignment = Alignment.TopStart)
                    {
                        BannerAdView(mainActivity)


                    }

                }
            })
        // alerttoast is composed after the Scaffold, outside it. It reads the same message and
        // visibility states that the read and favourite handlers set.
        alerttoast(
            toastmessage = toastMessage,
            startAnimation = isToastVisible,

            mainActivity
        )

        // Back does not pop to the previous entry. It calls navigate with the Home route, which
        // puts Home on the back stack, the same as the top-bar arrow.
        BackHandler {
            navHostController.navigate(navigate.Home.route)
        }
    }

}

/**
 * The back arrow goes Home, as Back does on this screen.
 */
@Composable
fun notificationTopBarTitle(navHostController: NavHostController) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { navHostController.navigate(navigate.Home.route) }) {
            Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
        }
        Text(stringResource(id = R.string.app_name))
    }
}

/**
 * Read toggle, favourite toggle and share for the story qid names; each toggle is stored at once.
 */
@Composable
fun notificationBottomBarContent(
    isDarkModeNoti: MutableState<Boolean>,
    mainActivity: MainActivity,
    localdbQuestion: dbviewmodel_question_page,
    qid: String,
    subcat: String,
    markasreadicon: MutableState<Int>,
    isToastVisible: MutableState<Boolean>,
    toastMessage: MutableState<String>,
    favouriteaction: MutableState<Int>,
    context: Context
) {
    // Three controls are spaced evenly across the bar: read toggle, favourite toggle and share.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = markasreadicon.value),
            contentDescription = stringResource(id = R.string.mark_as_read),
            modifier = Modifier
                .size(30.dp)
                .clickable {
                    // The new value is derived from the stored row, not from the icon, so each
                    // click flips whatever the database currently holds. For example, a stored
                    // false becomes true and is written back, the icon switches to check2, and the
                    // readmessage string is shown.
                    val read = !localdbQuestion.get_questionid(qid)[0].markasread
                    localdbQuestion.get_markasread_update(read, qid)
                    markasreadicon.value = if (read) R.drawable.check2 else R.drawable.check
                    toastMessage.value = context.getString(if (read) R.string.readmessage else R.string.unreadmessage)
                    // The message text is set before the flag is raised, so the toast has its text
                    // when it appears.
                    isToastVisible.value = true
                },
            tint = if (isDarkModeNoti.value) Color.White else Color.Black
        )
        // The favourite control gets the same toast states and the favourite icon state seeded by
        // the screen. Its toggle logic lives in FavoriteIconContent.
        FavoriteIconContent(localdbQuestion, qid, subcat, favouriteaction, isToastVisible, toastMessage)
        // ShareAction is called while composing, and its return value is used as onClick, so it
        // must return a () -> Unit. notificationShareIcon is likewise passed as a composable
        // lambda value for the button content.
        IconButton(onClick = ShareAction(context, localdbQuestion, qid, mainActivity), content = notificationShareIcon)
    }
}

