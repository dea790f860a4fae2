/*
 * Builds the About screen with Jetpack Compose: a Scaffold holding a themed top bar, the app icon,
 * name and description, and four action buttons. A dark-mode flag is read from shared preferences
 * into remembered state and decides every colour. When it is off, the top bar and buttons use a
 * colour string parsed from the stored TOP_THEME preference. Click handlers are ordinary functions
 * that return lambdas, so building them during composition runs nothing until a tap. The rate-us
 * button sets a MutableState that is passed to rateus_fun, which is composed after the Scaffold.
 */
package com.velrovan.akbarbirbalstory.Screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils

import unnamed.rateus_fun

@Composable
fun about(mainActivity: MainActivity, navHostController: NavHostController) {
    // The Compose context is used only to start the share chooser; strings, preferences and the
    // other activity launch go through mainActivity.
    var context= LocalContext.current
    // Starts false and is kept across recompositions by remember. aboutRateUsClick sets it to
    // true, and it is passed to rateus_fun at the end of this function.
    var rateus= remember { mutableStateOf(false) }

    // remember has no key, so the preference is read only on the first composition. A dark-mode
    // change made elsewhere shows here only after this screen leaves composition and enters it
    // again.
    val checked = remember { mutableStateOf(utils.sharedHelper.getBoolean(context, utils.dark)) }

    // Example: with checked true the page is black behind white text; with checked false it is
    // white behind black text.
    val screenBackground = if (checked.value) Color.Black else Color.White


    // parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException
    // for anything it cannot parse. The stored TOP_THEME value must therefore be in one of those
    // forms whenever dark mode is off. The same parse is repeated for each of the four buttons.
    Scaffold(topBar = {
        TopAppBar(
            title = { aboutTitle(navHostController) },
            modifier = Modifier
                .clip(RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp)),
            backgroundColor = if (checked.value) Color.DarkGray else Color(
                android.graphics.Color.parseColor(
                    utils.sharedHelper.getString(
                        mainActivity,
                        utils.TOP_THEME)))
        )
    }, backgroundColor = screenBackground, content = {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // utils.size150to250 is read as a number and converted to dp, so that value alone sets
            // the icon's width and height.
            Image(
                painter = painterResource(id = utils.appIcon),
                contentDescription = " ",
                modifier = Modifier.size(utils.size150to250.dp)
            )
            // Padding on an empty Spacer adds to every side, so 10.dp gives a 20dp vertical gap.
            Spacer(modifier = Modifier.padding(10.dp))
            Text(
                text = stringResource(id = R.string.app_name),
                color = if (checked.value) Color.White else Color.Black,
                fontSize = utils.setting_fontsize.scaledSp,
                fontWeight = FontWeight.ExtraBold
            )
            Spacer(modifier = Modifier.padding(10.dp))
            // Centre alignment keeps a multi-line description lined up under the centred icon and
            // title.
            Text(

                text = stringResource(id = R.string.aboutus_content),
                color = if (checked.value) Color.White else Color.Black,
                fontSize = utils.reset_fontsize.scaledSp,
                textAlign = TextAlign.Center
            )
            // 12.dp on each side gives a 24dp gap above the button block.
            Spacer(modifier = Modifier.padding(12.dp))
            // The fixed 250dp width caps the block, so each fillMaxWidth button inside comes out
            // 250dp wide.
            Box(
                modifier = Modifier.width(250.dp),
                contentAlignment = Alignment.TopStart,
            ) {

                // The SpaceEvenly outer Column places this whole block as one item, and its
                // buttons stack from the top.
                Column(
                    Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // This string is hard-coded here, while the title and description above come
                    // from string resources.
                    Text(
                        text = "Support us by rating the app!!!",
                        color = if (checked.value) Color.White else Color.Black,
                        fontSize = utils.reset_fontsize2.scaledSp
                    )
                    // 12.dp on every side gives a 24dp gap between the prompt and the first
                    // button.
                    Spacer(modifier = Modifier.padding(12.dp))
                    // aboutFeedbackClick is called during composition and its result is used as the
                    // handler, so it must return the click lambda rather than perform the action.
                    // The same holds for the other three buttons.
                    OutlinedButton(
                        onClick =
                        aboutFeedbackClick(navHostController), modifier = Modifier
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = if (checked.value) Color.DarkGray else Color(
                            android.graphics.Color.parseColor(
                                utils.sharedHelper.getString(
                                    mainActivity,
                                    utils.TOP_THEME)))),
                        content = {
                            aboutFeedbackContent(checked)
                        },
                    )
                    // 5.dp on each side puts a 10dp gap between neighbouring buttons.
                    Spacer(modifier = Modifier.padding(5.dp))
                    // aboutShareClick captures both the Compose context and mainActivity when the
                    // button is built.
                    OutlinedButton(
                        onClick =aboutShareClick(context,mainActivity), modifier = Modifier
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = if (checked.value) Color.DarkGray else Color(
                            android.graphics.Color.parseColor(utils.sharedHelper.getString(
                                mainActivity,
                                utils.TOP_THEME)))),
                        content = {
                            aboutShareContent(checked)
                        },
                    )
                    Spacer(modifier = Modifier.padding(5.dp))
                    // Tapping this only sets rateus to true; whatever rateus_fun does with it
                    // happens on the next recomposition.
                    OutlinedButton(
                        onClick =aboutRateUsClick(rateus), modifier = Modifier
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = if (checked.value) Color.DarkGray else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(
                            mainActivity,
                            utils.TOP_THEME)))),
                        content = {
                            aboutRateUsContent(checked)
                        },
                    )
                    Spacer(modifier = Modifier.padding(5.dp))
                    // The launched intent has no FLAG_ACTIVITY_NEW_TASK, so it relies on
                    // mainActivity being an Activity context.
                    OutlinedButton(
                        onClick = aboutMoreAppsClick(mainActivity), modifier = Modifier
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = if (checked.value) Color.DarkGray else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(
                            mainActivity,
                            utils.TOP_THEME)))),
                        content = {
                            aboutMoreAppsContent(checked)
                        },
                    )
                }
            }

        }


    })
    // Composed after the Scaffold, so anything it draws sits above the screen's content. It
    // receives the shared rateus state and the current dark flag.
    rateus_fun(rateus_check =rateus, dark = checked.value, navHostController = navHostController, mainActivity = mainActivity)
}

/**
 * About us top bar title: a back arrow and the screen name.
 */
@Composable
fun aboutTitle(navHostController: NavHostController) {
    // CenterVertically lines up the arrow icon and the title text inside the app bar's height.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // popBackStack returns to the previous destination on the navigation back stack.
        IconButton(onClick = { navHostController.popBackStack() }) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "backIcon", tint = Color.White)
        }
        // The title is always white, on both the DarkGray and the theme-coloured bar.
        Text(text = "About us", color = Color.White, fontSize = utils.home_heading.scaledSp)
    }
}

/** First button: opens the feedback page. */
fun aboutFeedbackClick(navHostController: NavHostController): () -> Unit = {
    navHostController.navigate(navigate.feedback.route)
}

/** Second button: shares the app's store link. */
fun aboutShareClick(context: Context, mainActivity: MainActivity): () -> Unit = {
    val share = Intent(Intent.ACTION_SEND)
    share.type = "text/plain"
    share.putExtra(Intent.EXTRA_TEXT, mainActivity.getString(R.string.shareappcontent) + " " + utils.APP_URL + mainActivity.packageName)
    context.startActivity(Intent.createChooser(share, mainActivity.getString(R.string.app_name)))
}

/** Third button: opens the rate-us dialog (rateus_fun). */
fun aboutRateUsClick(rateus: MutableState<Boolean>): () -> Unit = {
    rateus.value = true
}

/** Fourth button: opens the developer's other apps. */
fun aboutMoreAppsClick(mainActivity: MainActivity): () -> Unit = {
    mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mainActivity.getString(R.string.moreAppsUrl))))
}

/**
 * All four label composables draw white text, which stays readable on both the DarkGray and the
 * theme-coloured button backgrounds.
 */
@Composable
fun aboutFeedbackContent(checked: MutableState<Boolean>) {
    Text(text = "Feedback", color = Color.White, fontSize = utils.reset_fontsize.scaledSp)
}

/**
 * Shares the font size set by utils.reset_fontsize with the other three button labels.
 */
@Composable
fun aboutShareContent(checked: MutableState<Boolean>) {
    Text(text = "Share App", color = Color.White, fontSize = utils.reset_fontsize.scaledSp)
}

/**
 * This label only says what the button does; the dialog itself is driven by the rateus state in
 * about.
 */
@Composable
fun aboutRateUsContent(checked: MutableState<Boolean>) {
    Text(text = "Rate Us", color = Color.White, fontSize = utils.reset_fontsize.scaledSp)
}

/**
 * This label uses the same style as the other three, so all four buttons look alike.
 */
@Composable
fun aboutMoreAppsContent(checked: MutableState<Boolean>) {
    Text(text = "More Apps", color = Color.White, fontSize = utils.reset_fontsize.scaledSp)
}
