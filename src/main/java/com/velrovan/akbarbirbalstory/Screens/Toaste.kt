/*
 * Shows a modal message dialog whose visibility follows the caller's startAnimation state. While
 * shown, it renders a banner ad, an app icon when adshow is false, the message text and an OK
 * button coloured from stored theme preferences. Tapping OK sets startAnimation back to false,
 * which is the only path shown here that closes the dialog. adshow is file-level state read during
 * composition, so any write to it recomposes the dialog to show or drop the icon.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.BannerAdViewAdsDialog
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils

@Composable
fun alerttoast(toastmessage: MutableState<String>, startAnimation: MutableState<Boolean>, mainActivity: MainActivity){
    val context= LocalContext.current
    // Read on every recomposition; true picks the dark grey button, otherwise the stored theme
    // colour is used.
    val DarkThem = utils.sharedHelper.getBoolean(context, utils.dark)

    // Both the dialog and its contents exist only while startAnimation.value is true.
    AnimatedVisibility(visible = startAnimation.value){
        // The empty dismiss callback and the disabled back-press and outside-tap dismissal leave
        // the OK button as the only way out.
        AlertDialog(onDismissRequest = {}, shape = RoundedCornerShape(10.dp), properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false), buttons = {
            Column(modifier = Modifier.wrapContentWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.padding(6.dp))
                    BannerAdViewAdsDialog(mainActivity)

                // The icon appears only while adshow is false.
                if (!adshow.value){
                    Image(painter = painterResource(utils.appIcon), contentDescription = "", modifier = Modifier.padding(7.dp)
                        .size(utils.size150to250.dp))
                }

                Text(toastmessage.value, modifier = Modifier.padding(4.dp),fontSize = utils.rateus_content.scaledSp, fontWeight = FontWeight.Bold)
                // In light mode, the string stored under TOP_THEME must be a colour that
                // parseColor accepts, such as "#RRGGBB".
                Button(onClick = { startAnimation.value = false},
                    modifier = Modifier.padding(10.dp).width(250.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = if (DarkThem) Color.DarkGray else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)))), content = {Text("OK"
                    , color = Color.White,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(2.dp))
                })
            }
        })
    }
}

var adshow = mutableStateOf(false)
