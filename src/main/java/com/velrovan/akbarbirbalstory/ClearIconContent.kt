/*
 * Draws a clear icon whose no-ripple click runs ClearSearchIconAction over the shared
 * trending-word flag and search text.
 */
package com.velrovan.akbarbirbalstory

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

class ClearIconContent(
    private val showtrendingword: MutableState<Boolean>,
    private val text: MutableState<TextFieldValue>
) {

    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = "",
            modifier = Modifier.noRippleClickable(
                remember(showtrendingword, text) {
                    ClearSearchIconAction(showtrendingword, text)
                }
            )
        )
    }
}
