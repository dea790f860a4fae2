/*
 * Draws a square share button that sends the current story as plain text through the system share
 * chooser. The story is taken from checklist at sampleindex.value when the button is clicked, so
 * that index must be valid for the list at that moment. Jsoup turns the HTML description into
 * plain text, and the text is shortened before it is sent.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.utills.utils
import org.jsoup.Jsoup

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FavMarkShareCard(
    context: Context,
    checklist: List<questionpage>,
    sampleindex: MutableState<Int>,
    mainActivity: MainActivity,
    mCheckedState: MutableState<Boolean>

) {
    // Card size and icon padding both depend on utils.isTabDevice: 55dp and 16dp on tablets, 45dp
    // and 11dp otherwise.
    Card(
        onClick = {
            fun share() {
                val share = Intent()
                share.action = Intent.ACTION_SEND
                // The text is the title, a blank line, then part of the description. A description
                // of 200 characters or fewer is cut to its first half, so 150 characters become
                // 75. A longer one is cut to its first 200 characters. The share message string
                // and the store link come last. The description is parsed three times, and each
                // parse gives the same text.
                share.putExtra(
                    Intent.EXTRA_TEXT, checklist[sampleindex.value]
                    .questionName + "\n\n " + Jsoup.parse(checklist[sampleindex.value].questionDescription).body()
                    .text()
                    .substring
                        (
                        0,
                        if (Jsoup.parse(checklist[sampleindex.value].questionDescription).body().text().length <= 200)
                            Jsoup.parse(checklist[sampleindex.value].questionDescription).body().text().length / 2
                        else
                            200
                    ) +
                            ".......${mainActivity.resources.getString(R.string.sharemessage)}  " +
                            "https://play.google.com/store/apps/details?id=com.velrovan.akbarbirbalstory")
                share.type = "text/plain"
                // The chooser asks the user to pick a target app. A null title leaves the system's
                // default heading.
                val share1 = Intent.createChooser(share, null)
                context.startActivity(share1)
            }
            share()

        },
        modifier = Modifier.size(if (utils.isTabDevice(context)) 55.dp else 45.dp),
        shape = RoundedCornerShape(6.dp),
        content = {
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_share_24),
                contentDescription = "share",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(if (utils.isTabDevice(context)) 16.dp else 11.dp),
                tint = if (mCheckedState.value) {
                    Color.Black
                } else {
                    Color.Black
                }
            )


        }
    )
}
