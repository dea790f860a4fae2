/*
 * Draws one entry of a HomeMenuItem list as a 25 dp icon inside 9 dp padding, scaled with Fit and
 * tinted according to the theme. Only the drawable comes from the list, so the item's name plays
 * no part here.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.ui.theme.blue1
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Tints the icon: blue1 in dark mode, otherwise the color saved under TOP_THEME.
 */
@Composable
fun CategoryDesign15MenuActionIcon(
    set2List: MutableList<HomeMenuItem>,
    index: Int,
    isDark: Boolean,
    mainActivity: MainActivity
) {
    // index must be a valid position in set2List, otherwise the lookup throws.
    Image(
        painter = painterResource(id = set2List[index].icon),
        contentDescription = "",
        modifier = Modifier
            .padding(9.dp)
            .size(25.dp),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(
            if (isDark) {
                // In dark mode the stored TOP_THEME value is never read. Otherwise parseColor
                // turns a string such as "#FF0000" into the ARGB int 0xFFFF0000, which Color(Int)
                // wraps as opaque red.
                blue1
            } else {
                // parseColor throws IllegalArgumentException unless the stored string is a color
                // such as "#RRGGBB" or "#AARRGGBB".
                Color(
                    (android.graphics.Color.parseColor(
                        utils.sharedHelper.getString(
                            mainActivity,
                            utils.TOP_THEME
                        )
                    ))
                )
            }
        )
    )
}
