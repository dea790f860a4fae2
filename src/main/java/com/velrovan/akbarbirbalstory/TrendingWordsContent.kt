/*
 * Emits one tappable, single-line chip per entry of responce_trending.data straight into the
 * caller's layout, so the caller decides how they are arranged. Each chip's click builds a
 * TrendingWordClick for its index, which loads that word into the search field and updates the
 * shared flags. Nothing is drawn when data is empty.
 */
package com.velrovan.akbarbirbalstory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.utills.utils

class TrendingWordsContent(
    private val text: MutableState<TextFieldValue>,
    private val progresscheck: MutableState<Boolean>,
    private val apienable: MutableState<Boolean>,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val showtrendingword: MutableState<Boolean>,
    private val mainActivity: MainActivity
) {

    @Composable
    operator fun invoke() {
        // responce_trending must be non-null whenever this composes, or the !! throws.
        for (i in 0 until responce_trending!!.data.size) {
            // Long words are cut to one line with an ellipsis, on a light gray 4 dp rounded
            // background inside 8 dp padding.
            Text(
                fontSize = utils.rateus_content.scaledSp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                text = responce_trending!!.data[i].trending_words,
                modifier = Modifier
                    .background(
                        Color.LightGray,
                        RoundedCornerShape(4.dp),
                    )
                    .padding(8.dp)
                    .noRippleClickable {
                        // Only the index is captured; the word itself is read from
                        // responce_trending when the chip is tapped.
                        TrendingWordClick(
                            text,
                            i,
                            progresscheck,
                            apienable,
                            keyboardController,
                            focusManager,
                            showtrendingword,
                            mainActivity
                        ).invoke()
                    },
            )
        }
    }
}
