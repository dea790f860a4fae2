/*
 * Shows the privacy policy page in a screen with a top bar and a back arrow, choosing between an
 * offline view and an embedded WebView based on a connectivity flag. The WebView reports loading
 * progress into shared Compose state, and a progress bar overlays the page until loading reaches
 * 100. The top bar colour comes from the stored dark-mode flag or, when it is off, from a stored
 * theme colour string.
 */
package com.velrovan.akbarbirbalstory.Screens

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.Network.checkForInternet
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.noRippleClickable
import com.velrovan.akbarbirbalstory.utills.WebPageUrls
import com.velrovan.akbarbirbalstory.utills.utils

@Composable
fun PrivacyPolicy(mainActivity: MainActivity, navHostController: NavHostController) {
    // The check runs only on first composition because of remember, so it is not repeated on later
    // recompositions unless something writes network.value.
    val network = remember { mutableStateOf(checkForInternet(mainActivity)) }
    // This is read again on every recomposition rather than remembered, so a changed preference
    // shows up the next time this screen recomposes.
    val isDark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    // Holds the WebView load percentage, 0 to 100, which the progress bar check below reads.
    val progress = remember {
        mutableStateOf(0)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = "backIcon",
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .noRippleClickable {
                                    // Pops this screen off the navigation back stack to return to
                                    // the previous destination.
                                    navHostController.popBackStack()
                                },
                            tint = Color.White
                        )
                        Text(
                            modifier = Modifier.align(Alignment.Center),
                            text = "",
                            color = Color.White,
                            fontSize = utils.home_heading.scaledSp,
                            textAlign = TextAlign.Center,
                        )
                    }
                },
                modifier = Modifier.clip(
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 10.dp,
                        bottomStart = 10.dp
                    )
                ),
               backgroundColor = if (isDark) {
                    Color.DarkGray
                } else {
                    // parseColor throws IllegalArgumentException unless the stored TOP_THEME
                    // string is a colour format it accepts, such as "#RRGGBB".
                    Color(
                        android.graphics.Color.parseColor(
                            utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)
                        )
                    )
                }
            )
        }, content = { pv ->

            if (!network.value) {
                // The state holder itself is passed, not its value, so any write to network.value
                // recomposes this screen and can switch it to the WebView branch.
                No_internert_connection(mainActivity, network)
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(10.dp)
                ) {
                    // The factory builds and loads the WebView once; update is empty, so
                    // recompositions caused by progress changes do not reload the URL.
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                settings.javaScriptEnabled = true

                                // Each progress callback writes the shared state, so this
                                // composable recomposes as the page loads.
                                webChromeClient = object : WebChromeClient() {
                                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                                        progress.value = newProgress
                                    }
                                }
                                loadUrl(WebPageUrls().privacypolicyUrl())
                            }
                        },
                        modifier = Modifier,
                        update = {
                        },
                    )
                    // Progress starts at 0, so the bar shows before the first callback arrives; at
                    // 40 it stays visible, and once it reaches 100 it is removed.
                    if (progress.value != 100) {
                       customProgressBar(progress)
                        }
                    }
            }

        })
}
