/*
 * Lays out the search screen's bottom bar as five navigation items in one row: previous,
 * mark-as-read, favorite, share and next. Each item's own onClick does nothing, so all the work is
 * done by the button drawn in its icon slot. The same MutableState objects are passed on to each
 * button. The previous and next buttons change sampleindex and the icon states, and the mark-read,
 * favorite and share buttons then read those values. The share button indexes store with
 * sampleindex, so that index must stay within store's bounds.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.store
import com.velrovan.akbarbirbalstory.utills.utils

import kotlinx.coroutines.CoroutineScope

import org.jsoup.Jsoup

@Composable
internal fun RowScope.SearchDesignBottomItems(
    selectedIndex: MutableState<String>,
    markEnable: MutableState<Boolean>,
    mCheckedState: MutableState<Boolean>,
    mainActivity: MainActivity,
    sampleindex: MutableState<Int>,
    loadinDialogAds: MutableState<Boolean>,
    markasreadIcon: MutableState<Int>,
    localdbQuestion: dbviewmodel_question_page,
    favoriteicons: MutableState<Int>,
    favEnable: MutableState<Boolean>,
    checkIsQidAvailable: MutableState<Boolean>,
    scope: CoroutineScope,
    bannerAdRefresh: MutableState<Boolean>,
    context: Context,
    startAnimation: MutableState<Boolean>,
    toastmessage: MutableState<String>
) {
    // SearchPrevButtonContent returns a function value, and the trailing () calls it at once
    // inside the icon slot.
    BottomNavigationItem(
        selected = selectedIndex.value == "left arrow",
        onClick = { },
        icon = {
            SearchPrevButtonContent(
                markEnable,
                mCheckedState,
                mainActivity,
                sampleindex,
                loadinDialogAds,
                markasreadIcon,
                localdbQuestion,
                favoriteicons,
                favEnable,
                checkIsQidAvailable,
                scope,
                bannerAdRefresh
            )()
        },
    )

    // Selection compares strings exactly, including case, so "mark as read" here and "Mark as
    // Read" on the share item match different values of selectedIndex.
    BottomNavigationItem(
        selected = selectedIndex.value == "mark as read",
        onClick = { },
        icon = {
            SearchMarkReadFab(
                mCheckedState,
                mainActivity,
                checkIsQidAvailable,
                localdbQuestion,
                sampleindex,
                markasreadIcon,
                context,
                startAnimation,
                toastmessage
            )
        },
    )
    // An empty Spacer with 5 dp padding puts a small gap between neighbouring items.
    Spacer(modifier = Modifier.padding(5.dp))
    BottomNavigationItem(
        selected = selectedIndex.value == "Favourite",
        onClick = { },
        icon = {
            SearchFavoriteFab(
                mCheckedState,
                mainActivity,
                checkIsQidAvailable,
                localdbQuestion,
                sampleindex,
                favoriteicons,
                context,
                startAnimation,
                toastmessage
            )
        },
    )
    Spacer(modifier = Modifier.padding(5.dp))
    // The share button reads store[sampleindex] and strips the HTML from question_description with
    // Jsoup. It sends a plain-text ACTION_SEND through a chooser holding the title, a blank line,
    // the first 200 characters of that text, an ellipsis, the share message and the store link.
    // For example, a 500-character description adds only its first 200 characters. The background
    // is light gray while mCheckedState is true. Otherwise it parses the color string saved under
    // TOP_THEME, and parseColor throws if that string is not a valid color.
    BottomNavigationItem(
        selected = selectedIndex.value == "Mark as Read",
        onClick = { },
        icon = {
            FloatingActionButton(
                onClick = {
                    val i = Intent()
                    i.action = Intent.ACTION_SEND
                    val questionName = store[sampleindex.value].question_name
                    val input =
                        store[sampleindex.value].question_description.let { Jsoup.parse(it) }
                            .body().text()
                    i.putExtra(
                        Intent.EXTRA_TEXT,
                        questionName + "\n\n " + input.take(200) + "......." + mainActivity.resources.getString(
                            R.string.sharemessage
                        ) + "  https://play.google.com/store/apps/details?id=com.velrovan.akbarbirbalstory"
                    )
                    i.type = "text/plain"
                    val chooser = Intent.createChooser(i, null)
                    context.startActivity(chooser)
                },
                modifier = Modifier
                    .height(65.dp)
                    .width(200.dp),
                shape = RectangleShape,
                backgroundColor = if (mCheckedState.value) Color.LightGray else Color(
                    android.graphics.Color.parseColor(
                        utils.sharedHelper.getString(
                            mainActivity, utils.TOP_THEME
                        )
                    )
                )
            ) {
                // The tint follows mCheckedState: black on the light-gray background when it is
                // true, and white on the theme color otherwise.
                Icon(
                    painter = painterResource(R.drawable.ic_baseline_share_24),
                    "",
                    tint = if (mCheckedState.value) Color.Black else Color.White
                )
            }
        },
    )
    // This follows the previous button's pattern: SearchNextButtonContent returns a function that
    // is called at once. It takes the same shared states in a different order, so any change must
    // match its arguments by position.
    BottomNavigationItem(
        selected = selectedIndex.value == "Next",
        onClick = { },
        icon = {
            SearchNextButtonContent(
                favEnable,
                mCheckedState,
                mainActivity,
                sampleindex,
                loadinDialogAds,
                scope,
                markasreadIcon,
                localdbQuestion,
                favoriteicons,
                markEnable,
                checkIsQidAvailable,
                bannerAdRefresh,
            )()
        },
    )
}
