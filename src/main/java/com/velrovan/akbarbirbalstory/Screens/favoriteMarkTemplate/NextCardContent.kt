/*
 * Supplies the icon inside the next card as a composable function object. Because invoke reads
 * sampleindex.value, a change to the index recomposes it and swaps the arrow. With 5 items, index
 * 3 shows next2 and index 4 shows next.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Icon content for the next button. It shows next2 while a following item exists and next
 * otherwise.
 */
internal class NextCardContent(
    private val checklist: List<questionpage>,
    private val sampleindex: MutableState<Int>,
    private val context: Context,
    private val mCheckedState: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Uses the same bound test as enabledRight in NextCard, so the picture always matches
        // whether the card is enabled.
        if (checklist.size > sampleindex.value + 1) {
            // The theme state is read here but does not change the icon
            mCheckedState.value
            // The padding is 16 dp on tablets and 11 dp on other devices, the same in both
            // branches.
            Icon(
                painterResource(id = R.drawable.next2),
                contentDescription = "right arrow",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(if (utils.isTabDevice(context)) 16.dp else 11.dp),
                tint = Color.Black,
            )

        } else {
            // Reached on the last item and also when the list is empty, since 0 > index + 1 is
            // false for any index of 0 or more.
            Icon(
                painterResource(id = R.drawable.next),
                contentDescription = "left disabled arrow",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(if (utils.isTabDevice(context)) 16.dp else 11.dp),
                tint = Color.Black
            )

        }
    }
}
