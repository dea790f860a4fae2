/*
 * Shows a feedback web page inside a Compose Scaffold with a rounded top bar. Feedback builds a
 * query string from device, OS, locale, app and screen details. If no connection is found, it
 * renders No_internert_connection. Otherwise it hosts an AndroidView made by FeedbackWebFactory,
 * which receives the URL and a shared progress state. A centered spinner overlays the view until
 * that state equals 100, and the top bar's back arrow pops the navigation stack.
 */
package com.velrovan.akbarbirbalstory.Screens

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.Network.checkForInternet
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.WebPageUrls
import com.velrovan.akbarbirbalstory.utills.utils
import java.util.Locale

@Composable
fun Feedback(mainActivity: MainActivity, navHostController: NavHostController) {

    val deviceDetails = "${Build.MANUFACTURER} - ${Build.MODEL}"
    val device = if (utils.isTabDevice(mainActivity)) {
        "Tablet"
    } else {
        "Phone"
    }


    // Before API 24 the configuration exposes a single locale. From N on, the first entry of the
    // locale list is the primary one.
    val country = if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        mainActivity.resources.configuration.locale.country
    } else {
        mainActivity.resources.configuration.locales[0].country
    }
    val version = Build.VERSION.RELEASE

    val dark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    // The device id is appended straight after the feedback base string with no separator added
    // here. The other fields follow as &key=value pairs, with values inserted as raw text.
    var url  = WebPageUrls().feedback() + utils.GetDevice_UDID(mainActivity) + "&device_type=Android&group_id=3&device_model=" + device + "&app_version=1.0.3&os_version=" + version + "&device_name=" + deviceDetails + "&app_name=" + mainActivity.resources.getString(
        R.string.app_name) +"&package_name=com.example.akbarbirbalstory&app_type=lite&language=" + Locale.getDefault().displayLanguage + "&country_code=" + country + "&is_develop_or_prod=1" + "&width=" + utils.screenWidth + "&height=" + utils.screenHeight

    // Shared by FeedbackWebFactory and the spinner check below. Starting at 0 means the spinner
    // shows from the first frame.
    val progressstate = remember { mutableStateOf(0) }
    val context = LocalContext.current
    // Remembered, so the preference is read once while this screen stays in composition. A later
    // change does not recolor the bar until the screen is recreated.
    val darkTheme by remember { mutableStateOf(utils.sharedHelper.getBoolean(context, utils.dark)) }
    // Checked once and passed as MutableState, so No_internert_connection can flip it to true and
    // swap in the web content.
    val internet = remember { mutableStateOf(checkForInternet(mainActivity)) }

    // In light mode the bar color comes from the stored TOP_THEME string via parseColor, which
    // throws if the string is not a valid color.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { FeedbackTitle(navHostController)},
                modifier = Modifier.clip(RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp)),
                backgroundColor = if(darkTheme) Color.DarkGray else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)))
            )
        },
        content = {
            if (!internet.value) {
                No_internert_connection(mainActivity, internet)
            } else {
                Box(modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    AndroidView(
                        factory = FeedbackWebFactory(mainActivity, url, progressstate),
                        update = FeedbackWebUpdate
                    )
                    // Drawn after the AndroidView in the same Box, so the spinner sits on top of
                    // the page. Any value other than exactly 100 keeps it visible.
                    if (progressstate.value != 100) {
                        customProgressBar(progressstate = progressstate)
                    }
                }
            }
        }
    )

    // With enabled set to false this handler never intercepts, so system back uses default
    // handling and this lambda does not run.
    BackHandler(enabled = false) {
        navHostController.popBackStack()
    }
}
/**
 * Feedback top bar title: a back arrow (FeedbackNavigateUp) and the screen name.
 */
@Composable
fun FeedbackTitle(navHostController: NavHostController) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // FeedbackNavigateUp is itself a () -> Unit, so a tap pops the back stack.
        IconButton(onClick = FeedbackNavigateUp(navHostController)) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "backIcon", tint = Color.White)
        }
        Text(text = "Feedback", color = Color.White, fontSize = utils.home_heading.scaledSp)
    }
}

/**
 * Ignores the value of progressstate and shows an indeterminate spinner centered in all available
 * space.
 */
@Composable
fun customProgressBar(progressstate: MutableState<Int>) {
    println("customProgressBar")
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        CircularProgressIndicator()
    }
}
