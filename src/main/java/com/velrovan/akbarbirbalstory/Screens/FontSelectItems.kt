/*
 * Fills a lazy list with one clickable row per font, each showing the font's name drawn in that
 * font. tick holds the selected row index and webpageFontchanger holds the selected font's name.
 * Both are written on a tap and read back when rows recompose to place the red check mark.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils

class FontSelectItems(private val fontlistes: List<webview_fonts>, private val tick: MutableState<Int>, private val webpageFontchanger: MutableState<String>, private val mCheckedState: Boolean, private val added: MutableState<Boolean>) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // The row index doubles as the selection key, so reordering fontlistes moves the check to
        // whichever font lands at the stored index.
        listScope.items(fontlistes.size) { index->
            Box(modifier = Modifier
                .clickable {
                    // For example, tapping the third row sets tick to 2. On recomposition that row
                    // gets the check mark.
                    tick.value = index
                    // Publishes the tapped font's name, e.g. fontlistes[2].text, for the web page
                    // to use.
                    webpageFontchanger.value = fontlistes[index].text
                }
                .height(45.dp), contentAlignment = Alignment.TopStart){
                // White text when mCheckedState is true, black otherwise.
                Text(text = fontlistes[index].text, modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 20.dp), color = if (mCheckedState) Color.White else Color.Black, fontSize = utils.setting_fontsize.scaledSp, fontFamily = fontlistes[index].font)


                // Mark the selected font with a check icon
                if(tick.value == index) {
                    // Set to true each time the ticked row composes. Nothing in this class sets it
                    // back to false.
                    added.value = true
                    Icon(painter = painterResource(R.drawable.ic_baseline_done_24),
                        contentDescription ="done", modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 20.dp),Color.Red)
                }

                Divider(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 15.dp, end = 15.dp)
                )
            }
            // Adds 7dp of space on every side after each 45dp row.
            Spacer(modifier = Modifier.padding(7.dp))
        }

    }

}
