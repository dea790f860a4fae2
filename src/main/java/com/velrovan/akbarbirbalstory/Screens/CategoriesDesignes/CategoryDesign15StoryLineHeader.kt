/*
 * Draws the story-line block: a full-width title bar followed by a short description from
 * resources. The bar uses the same colour rule as the menu icons, blue1 in dark mode or the saved
 * TOP_THEME colour otherwise, so both change together. mainActivity is used only to read that
 * preference, and context only to test for a tablet.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.ui.theme.blue1
import com.velrovan.akbarbirbalstory.utills.utils

@Composable
fun CategoryDesign15StoryLineHeader(
    isDark: Boolean,
    mainActivity: MainActivity,
    context: Context
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (isDark) blue1 else Color(
                        android.graphics.Color.parseColor(
                            utils.sharedHelper.getString(
                                mainActivity,
                                utils.TOP_THEME
                            )
                        )
                    )
                ), horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The title is a fixed literal, not a string resource, so it is not translated along
            // with the description below.
            Text(
                text = "Story line",
                modifier = Modifier.padding(5.dp),
                color = Color.White,
                fontSize = utils.size20to25.scaledSp,
                fontWeight = FontWeight.W700
            )
        }//Header
        Text(
            text = stringResource(id = R.string.storyShortDescription),
            modifier = Modifier.padding(10.dp),
            color = if (isDark) Color.White else Color.Black,
            fontSize = utils.rateus_content.scaledSp,
            lineHeight = (if (utils.isTabDevice(context)) 30 else 25).scaledSp,
            textAlign = TextAlign.Left,
        )
    }

}
