/*
 * Draws a lazy grid of theme cards, one per entry in the list, and applies the tapped entry as the
 * app theme. A tap, when mCheckedState is false, updates the shared MutableState values tick,
 * themetop and themebot, calls ThemeColorChange and stores the entry's top, bottom and content
 * colours through sharedHelper. Because tick is observed state, changing it recomposes the grid so
 * only the chosen card shows the check icon. The selected index is also written back under
 * theme_select_icon as cards are composed.
 */
package com.velrovan.akbarbirbalstory.Screens

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Icon
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.utills.utils.Companion.BOTTOM_THEME
import com.velrovan.akbarbirbalstory.utills.utils.Companion.CONTENT_THEME
import com.velrovan.akbarbirbalstory.utills.utils.Companion.TOP_THEME
import com.velrovan.akbarbirbalstory.utills.utils.Companion.sharedHelper
import com.velrovan.akbarbirbalstory.utills.utils.Companion.theme_select_icon
import com.velrovan.akbarbirbalstory.utills.utils.Companion.themetick_iconsize

/**
 * Implements the function type (LazyGridScope) -> Unit, so an instance can be passed wherever grid
 * content is expected and invoke adds the cells; the MutableState parameters are shared with the
 * caller, which sees every change made here.
 */
class ThemeGridItems(
    private val list: List<theme>,
    private val mainActivity: MainActivity,
    private val tick: MutableState<Int>,
    private val mCheckedState: MutableState<Boolean>,
    private val context: Context,
    private val themetop: MutableState<String>,
    private val themebot: MutableState<String>
) : (LazyGridScope) -> Unit {

    override fun invoke(lazyGrid: LazyGridScope) {
        // One cell per list entry, addressed by index; an empty list produces no cells.
        lazyGrid.items(list.size) { index ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(contentAlignment = Alignment.TopStart) {
                    androidx.compose.material.Card(
                        modifier = Modifier
                            .size(200.dp)
                            .padding(10.dp)
                            .clickable {
                                // Each of the three checks reads mCheckedState.value again rather
                                // than using one if/else; a single tap follows only one branch,
                                // either the toast or the selection update.
                                if (!mCheckedState.value) {
                                    // Recording the index first lets the check icon move to this
                                    // card on the next recomposition, e.g. tapping index 2 makes
                                    // card 2 the only one where tick.value == index.
                                    tick.value = index
                                }

                                // Theme colours are locked while dark mode is on
                                if (mCheckedState.value) {
                                    Toast
                                        .makeText(
                                            context,
                                            "Cant change theme in Dark mode",
                                            Toast.LENGTH_SHORT
                                        )
                                        .show()
                                }

                                if (!mCheckedState.value) {
                                    // ThemeColorChange gets the top colour before the state and
                                    // stored values are updated below.
                                    ThemeColorChange(
                                        list[index].top_col,
                                        mainActivity
                                    )
                                    // themetop and themebot hold the raw colour strings from the
                                    // entry; the empty checks below depend on these assignments
                                    // having just been made.
                                    themetop.value = list[index].top_col
                                    sharedHelper.putString(
                                        mainActivity,
                                        TOP_THEME,
                                        list[index].top_col
                                    )

                                    themebot.value =
                                        list.get(index).bottom_col
                                    sharedHelper
                                        .putString(
                                            mainActivity,
                                            BOTTOM_THEME,
                                            list.get(index).bottom_col
                                        )

                                    // The content colour is only stored; no state value in this
                                    // class tracks it.
                                    sharedHelper
                                        .putString(
                                            mainActivity,
                                            CONTENT_THEME,
                                            list.get(index).content
                                        )
                                    // If the entry's top colour is an empty string, "#2462aa" is
                                    // stored under TOP_THEME and themetop is re-read from storage,
                                    // so the state holds the stored value instead of "".
                                    if (themetop.value == "") {
                                        sharedHelper.putString(
                                            mainActivity,
                                            TOP_THEME,
                                            "#2462aa"
                                        )
                                        themetop.value =
                                            sharedHelper.getString(
                                                mainActivity,
                                                TOP_THEME
                                            )
                                    }

                                    // Same fallback for the bottom colour under BOTTOM_THEME,
                                    // applied independently of the top check.
                                    if (themebot.value == "") {
                                        sharedHelper.putString(
                                            mainActivity,
                                            BOTTOM_THEME,
                                            "#2462aa"
                                        )
                                        themebot.value =
                                            sharedHelper.getString(
                                                mainActivity,
                                                BOTTOM_THEME
                                            )
                                    }
                                }

                            },
                        backgroundColor = Color(
                            android.graphics.Color.parseColor(
                                list.get(
                                    index
                                ).top_col
                            )
                        ),
                        elevation = 10.dp
                    ) {

                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Only the card whose index equals tick.value draws the icon; if tick
                            // matches no index, for example it is beyond the list size, no card
                            // shows it.
                            if (tick.value == index) {
                                Icon(
                                    painterResource(R.drawable.check2),
                                    contentDescription = "done",
                                    modifier = Modifier.size(themetick_iconsize.dp),
                                    tint = Color.White
                                )
                            }

                        }
                    }
                    // Runs while each cell is composed, not on tap, so the current tick value is
                    // stored again every time a card recomposes; after a tap changes tick, the
                    // recomposition writes the new index.
                    sharedHelper.putInt(
                        mainActivity,
                        theme_select_icon,
                        tick.value
                    )
                }
            }


        }
    }
}
