/*
 * Draws the 170dp-wide, 65dp-high mark-as-read button of the search page and wires it to
 * MarkReadIconContent. The caller's state holders pass straight through. mCheckedState picks the
 * background here, and the rest goes to the icon content, which handles taps and updates the icon,
 * the database and the message state. Because mCheckedState is read during composition, changing
 * it recomposes the button with the new color.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import android.content.Context

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Shows a wide rectangular button whose content is the mark-as-read icon. The button's own click
 * goes to SearchFabNoOpClick (a no-op), and the icon content gets the shared state holders.
 */
@Composable
internal fun SearchMarkReadFab(
    mCheckedState: MutableState<Boolean>,
    mainActivity: MainActivity,
    checkIsQidAvailable: MutableState<Boolean>,
    localdbQuestion: dbviewmodel_question_page,
    sampleindex: MutableState<Int>,
    markasreadIcon: MutableState<Int>,
    context: Context,
    startAnimation: MutableState<Boolean>,
    toastmessage: MutableState<String>
) {
    // The trailing () invokes the object that MarkReadIconContent(...) returns, and that call is
    // what draws the icon inside this content lambda. When unchecked, the background reads
    // TOP_THEME from settings, and parseColor throws during composition if that stored value is
    // not a color string.
    FloatingActionButton(
        onClick = SearchFabNoOpClick,
        modifier = Modifier
            .height(65.dp)
            .width(170.dp),
        shape = RectangleShape,
        backgroundColor =
        if (mCheckedState.value)
            Color.LightGray
        else
            Color(
                android.graphics.Color.parseColor(
                    utils.sharedHelper.getString(
                        mainActivity,
                        utils.TOP_THEME
                    )
                )
            ),
        content = {
            MarkReadIconContent(
                checkIsQidAvailable,
                localdbQuestion,
                sampleindex,
                markasreadIcon,
                mCheckedState,
                context,
                mainActivity,
                startAnimation,
                toastmessage
            )()
        }
    )
}
