/*
 * Keeps four white bottom-bar icons in object fields as composable lambdas, so the bar passes the
 * same instances on every recomposition. Each draws one drawable sized by utils.home_bottom_icon
 * in dp, with an empty content description. All four are created together the first time the
 * object is used.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.utills.utils

// White bottom bar icons: home, search, library, settings
object CustomBottomBarLambdas {
    /**
     * Each icon is its own val, created once with the object, so the bar gets the same lambda
     * instance on every recomposition.
     */
    internal val homeIcon: @Composable () -> Unit =
        @Composable {
            // All four icons take their size from utils.home_bottom_icon, so one change resizes
            // the whole bar. The white tint overrides the drawable's own colours.
            Icon(
                painter = painterResource(id = R.drawable.home),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(utils.home_bottom_icon.dp),
                tint = Color.White,
            )
        }

    /**
     * Search icon, built like homeIcon but with the search drawable.
     */
    internal val searchIcon: @Composable () -> Unit =
        @Composable {
            // home_bottom_icon is read each time the lambda draws, not when it is created, so the
            // shared lambda does not fix the size in place.
            Icon(
                painter = painterResource(id = R.drawable.search),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(utils.home_bottom_icon.dp),
                tint = Color.White,
            )
        }

    /**
     * The library icon's drawable is named lib; the size and tint match the other icons.
     */
    internal val libraryIcon: @Composable () -> Unit =
        @Composable {
            Icon(
                painter = painterResource(id = R.drawable.lib),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(utils.home_bottom_icon.dp),
                tint = Color.White,
            )
        }

    /**
     * The settings icon keeps the same size and tint as the other three so the bar stays uniform.
     */
    internal val settingIcon: @Composable () -> Unit =
        @Composable {
            // Any change to this size or tint should go to the other three icons as well, to keep
            // the bar matching.
            Icon(
                painter = painterResource(id = R.drawable.setting),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(utils.home_bottom_icon.dp),
                tint = Color.White,
            )
        }
}
