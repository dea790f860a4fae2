/*
 * Renders the body of an alert toast: a banner ad slot, an optional app icon, the message text
 * read from shared state, and an OK button. The button closes the toast by setting startAnimation
 * to false through AlertToastHideAction. Its background is dark grey when mCheckedState is true.
 * Otherwise it uses a colour string read from shared preferences under utils.TOP_THEME.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

import com.velrovan.akbarbirbalstory.BannerAdViewAdsDialog
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.Screens.adshow
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils

@Composable
fun AlertToastContent(
    mainActivity: MainActivity,
    toastmessage: MutableState<String>,
    mCheckedState: Boolean,
    startAnimation: MutableState<Boolean>
) {
    // Outer padding comes from utils.size10to30, turned into a Dp. Children are stacked and
    // centred both vertically and horizontally.
    Column(
        modifier = Modifier.padding(Dp(utils.size10to30.toFloat())),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The banner is composed first, so it always sits above the icon and the message.
        BannerAdViewAdsDialog(mainActivity)
        // The app icon appears only while adshow.value is false. Reading that state here makes the
        // column recompose when it changes.
        if (!adshow.value) {
            Image(
                painter = painterResource(id = utils.appIcon),
                contentDescription = "",
                modifier = Modifier
                    .padding(Dp(7f))
                    .size(Dp(utils.size150to250.toFloat()))
            )
        }
        // Reading toastmessage.value subscribes this Text to the state, so a new message redraws
        // it in place.
        Text(
            text = toastmessage.value,
            modifier = Modifier.padding(Dp(4f)),
            fontSize = utils.rateus_content.scaledSp,
            fontWeight = FontWeight.Bold
        )
        // remember keyed on startAnimation keeps one handler per state object, so recomposition
        // does not build a new click lambda each time. When mCheckedState is false, the stored
        // theme string is parsed with android.graphics.Color.parseColor on every recomposition.
        Button(
            onClick = remember(startAnimation) { AlertToastHideAction(startAnimation) },
            modifier = Modifier.padding(Dp(10f)).width(Dp(250f)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (mCheckedState) Color.DarkGray else Color(
                    android.graphics.Color.parseColor(
                        utils.sharedHelper.getString(
                            mainActivity,
                            utils.TOP_THEME
                        )
                    )
                )
            ),
            content = { Text("        OK        ", color = Color.Black) }
        )
    }
}
