/*
 * Draws one menu icon from a list at a given index. It uses the same tint rule as the story-line
 * header bar, so the two change colour together.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.ui.theme.blue1
import com.velrovan.akbarbirbalstory.utills.utils

@Composable
fun CategoryDesign15MenuIcon(
    Set1List: List<HomeMenuItem>,
    index: Int,
    isDark: Boolean,
    mainActivity: MainActivity

) {
    Image(
        painter = painterResource(id = Set1List[index].icon),
        contentDescription = "",
        modifier = Modifier
            .padding(9.dp)
            .size(25.dp),
        colorFilter = ColorFilter.tint(
            if (isDark) blue1 else Color(
                android.graphics.Color.parseColor(
                    utils.sharedHelper.getString(
                        mainActivity,
                        utils.TOP_THEME
                    )
                )
            )
        )
    )
}
