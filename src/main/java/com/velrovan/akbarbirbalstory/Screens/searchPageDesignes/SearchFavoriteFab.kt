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
 * Like SearchMarkReadFab, but 200dp wide, and it hosts the favorite star instead of the mark-as-read
 * icon.
 */
@Composable
internal fun SearchFavoriteFab(
    mCheckedState: MutableState<Boolean>,
    mainActivity: MainActivity,
    checkIsQidAvailable: MutableState<Boolean>,
    localdbQuestion: dbviewmodel_question_page,
    sampleindex: MutableState<Int>,
    favoriteicons: MutableState<Int>,
    context: Context,
    startAnimation: MutableState<Boolean>,
    toastmessage: MutableState<String>
) {
    // The button's own onClick is a no-op, so taps only take effect on the star icon inside it.
    // The background follows the same rule as the mark-as-read button: light grey when checked,
    // otherwise the parsed TOP_THEME color, which must be a valid color string.
    FloatingActionButton(
        onClick = SearchFabNoOpClick,
        modifier = Modifier
            .height(65.dp)
            .width(200.dp),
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
            SearchFavoriteIconContent(
                checkIsQidAvailable,
                localdbQuestion,
                sampleindex,
                favoriteicons,
                context,
                mainActivity,
                startAnimation,
                toastmessage
            )
        }
    )
}
