/*
 * Draws the app's four-button bottom navigation bar (Home, Search, Library, Setting) and sends
 * each tap to the matching route on the NavHostController. BottomRow reads the dark-mode flag and
 * the theme colour through utils.sharedHelper on each composition. It compares the shared
 * utils.navigationicon string against each button's key ("home", "search", "library", "setting")
 * to choose that button's icon. Sizes also come from utils: the bar height and column padding
 * depend on utils.isTabDevice, and the button and icon sizes come from utils.iconsize_bottombar
 * and utils.iconsize. The composable only reads navigationicon and never sets it, so the
 * highlighted button follows whatever value that field already holds.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.store
import com.velrovan.akbarbirbalstory.ui.theme.blue5
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * The activity is used only as the Context for reading the stored theme colour, and all navigation
 * goes through navHostController. Each button's onClick calls navigate on that one controller with
 * a route from navigate.
 */
@Composable
fun BottomRow(mainActivity: MainActivity, navHostController: NavHostController) {
    // This Context is used for the dark-mode lookup and for every utils.isTabDevice check below.
    val mContext = LocalContext.current
    // The flag is read once per composition, so a newly stored value takes effect only when
    // BottomRow recomposes. It drives the bar background, the icon tints and the label colours.
    val darkmode =
        utils.sharedHelper.getBoolean(mContext, utils.dark)
    // fillMaxSize together with Alignment.Bottom puts the bar at the bottom of whatever space the
    // caller gives this composable.
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom
    ) {
        // The shadow, with gray ambient and spot colours, sits on the full-width Box, so it
        // outlines the whole bar rather than each button.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .shadow(6.dp, ambientColor = Color.Gray, spotColor = Color.Gray),
        ) {

            // SpaceEvenly spreads the four button columns across the width with equal gaps between
            // them and at both ends.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly,
                modifier = Modifier
                    .then(
                        if (utils.isTabDevice(mContext)) {
                            // Tablets get a 120dp bar and other devices get 90dp. The same
                            // isTabDevice check sets each column's bottom padding to 13dp or 11dp,
                            // so change the height and the padding together.
                            Modifier.height(120.dp)
                        } else {
                            Modifier.height(90.dp)
                        }
                    )
                    .fillMaxWidth()
                    .background(
                        color = if (darkmode) {
                            // In dark mode the bar is dark gray. Otherwise it is opaque white
                            // (alpha FF).
                            Color.DarkGray
                        } else {
                            Color(0xFFFFFFFF)
                        }
                    )

            ) {

                // Each column stacks a round button above its text label, both centred
                // horizontally. All four columns use the same padding rule.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.padding(
                        bottom =
                        if (utils.isTabDevice(mContext))
                            13.dp
                        else 11.dp
                    )
                ) {

                    // In light mode the button colour is the string stored under utils.TOP_THEME,
                    // parsed by android.graphics.Color.parseColor. That call accepts forms such as
                    // #RRGGBB or #AARRGGBB and throws IllegalArgumentException for anything else.
                    // In dark mode the colour is blue5. The same expression appears on all four
                    // buttons.
                    FloatingActionButton(
                        onClick = {
                            if (utils.navigationicon != "home") {
                                // Home navigates only when navigationicon is not "home", so a tap
                                // while Home is already marked does nothing. The other three
                                // buttons navigate on every tap.
                                navHostController.navigate(navigate.Home.route)
                            }
                        },
                        modifier = Modifier
                            .size(utils.iconsize_bottombar.dp),
                        backgroundColor = if (darkmode) blue5 else Color( android.graphics.Color.parseColor(
                            utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)
                        )),
                        content = {
                            if (utils.navigationicon == "home") {
                                // When navigationicon is "home", the filled homefill drawable is
                                // shown. Otherwise the outline ic_home vector is shown. Both are
                                // tinted white in dark mode and black in light mode.
                                Icon(
                                    painter = painterResource(R.drawable.homefill),
                                    contentDescription = "Home",
                                    modifier = Modifier
                                        .size(utils.iconsize.dp)
                                        .fillMaxWidth(),
                                    tint = if (darkmode) {
                                        Color.White
                                    } else {
                                        Color.Black
                                    }
                                )
                            } else {
                                Icon(
                                    ImageVector.vectorResource(id = R.drawable.ic_home),
                                    contentDescription = "Home_icon",
                                    modifier = Modifier
                                        .size(utils.iconsize.dp)
                                        .fillMaxWidth(),
                                    tint = if (darkmode) {
                                        Color.White
                                    } else {
                                        Color.Black
                                    }
                                )
                            }
                        }
                    )
                    // Every label uses utils.reset_fontsize converted through the scaledSp
                    // extension, and white or black text to match the dark-mode flag.
                    Text(
                        modifier = Modifier,
                        text = "Home",
                        fontSize = utils.reset_fontsize.scaledSp,
                        color = if (darkmode) {
                            Color.White
                        } else {
                            Color.Black
                        }
                    )
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.padding(
                        bottom =
                        if (utils.isTabDevice(mContext))
                            13.dp
                        else 11.dp
                    )
                ) {

                    // Search always navigates, even when navigationicon is already "search".
                    FloatingActionButton(
                        onClick = {
                            store.clear()
                            navHostController.navigate(navigate.search.route)
                        },
                        modifier = Modifier
                            .size(utils.iconsize_bottombar.dp),
                        backgroundColor = if (darkmode) blue5 else Color( android.graphics.Color.parseColor(
                            utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)
                        )),
                        content = {
                            if (utils.navigationicon == "search") {
                                // Both branches draw ic_searchicon. The marked branch loads it
                                // with painterResource and the other with
                                // ImageVector.vectorResource, and the two differ only in
                                // contentDescription ("Search" or "search_icon").
                                Icon(
                                    painter = painterResource(R.drawable.ic_searchicon),
                                    contentDescription = "Search",
                                    modifier = Modifier
                                        .size(utils.iconsize.dp)
                                        .fillMaxWidth(),
                                    tint = if (darkmode) {
                                        Color.White
                                    } else {
                                        Color.Black
                                    }
                                )
                            } else {
                                Icon(
                                    ImageVector.vectorResource(id = R.drawable.ic_searchicon),
                                    contentDescription = "search_icon",
                                    modifier = Modifier
                                        .size(utils.iconsize.dp)
                                        .fillMaxWidth(),
                                    tint = if (darkmode) {
                                        Color.White
                                    } else {
                                        Color.Black
                                    }
                                )
                            }
                        }
                    )
                    // The text is fixed and does not depend on navigationicon, so only the icon
                    // branch changes between the marked and unmarked states.
                    Text(
                        text = "Search",
                        fontSize = utils.reset_fontsize.scaledSp,
                        color = if (darkmode) {
                            Color.White
                        } else {
                            Color.Black
                        }
                    )
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.padding(
                        bottom =
                        if (utils.isTabDevice(mContext))
                            13.dp
                        else 11.dp
                    )
                ) {

                    // Library navigates on every tap, whatever navigationicon holds.
                    FloatingActionButton(
                        onClick = {
                            navHostController.navigate(navigate.library.route)
                        },
                        modifier = Modifier
                            .size(utils.iconsize_bottombar.dp),
                        backgroundColor = if (darkmode) blue5 else Color( android.graphics.Color.parseColor(
                            utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)
                        )),
                        content = {
                            if (utils.navigationicon == "library") {
                                // Both branches show ic_fav with the same size and tint. Only the
                                // contentDescription ("Library" or "LIBRARY_icon") depends on
                                // whether navigationicon is "library".
                                Icon(
                                    ImageVector.vectorResource(id = R.drawable.ic_fav),
                                    contentDescription = "Library",
                                    modifier = Modifier
                                        .size(utils.iconsize.dp)
                                        .fillMaxWidth(),
                                    tint = if (darkmode) {
                                        Color.White
                                    } else {
                                        Color.Black
                                    }
                                )
                            } else {
                                Icon(
                                    ImageVector.vectorResource(id = R.drawable.ic_fav),
                                    contentDescription = "LIBRARY_icon",
                                    modifier = Modifier
                                        .size(utils.iconsize.dp)
                                        .fillMaxWidth(),
                                    tint = if (darkmode) {
                                        Color.White
                                    } else {
                                        Color.Black
                                    }
                                )
                            }
                        }
                    )
                    // The label uses the same size and colour rules as the other three labels.
                    Text(
                        text = "Library",
                        fontSize = utils.reset_fontsize.scaledSp,
                        color = if (darkmode) {
                            Color.White
                        } else {
                            Color.Black
                        }
                    )
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.padding(
                        bottom =
                        if (utils.isTabDevice(mContext))
                            13.dp
                        else 11.dp
                    )
                ) {

                    // Setting navigates on every tap, whatever navigationicon holds.
                    FloatingActionButton(
                        onClick = {
                            navHostController.navigate(navigate.setting.route)
                        },
                        modifier = Modifier
                            .size(utils.iconsize_bottombar.dp),
                        backgroundColor = if (darkmode) blue5 else Color( android.graphics.Color.parseColor(
                            utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)
                        )),
                        content = {
                            if (utils.navigationicon == "setting") {
                                // The two branches are identical: the setting drawable, the
                                // description "Setting", and the same size and tint. This button
                                // therefore looks the same whether or not navigationicon is
                                // "setting".
                                Icon(
                                    painter = painterResource(R.drawable.setting),
                                    contentDescription = "Setting",
                                    modifier = Modifier
                                        .size(utils.iconsize.dp)
                                        .fillMaxWidth(),
                                    tint = if (darkmode) {
                                        Color.White
                                    } else {
                                        Color.Black
                                    }
                                )
                            } else {
                                Icon(
                                    painter = painterResource(R.drawable.setting),
                                    contentDescription = "Setting",
                                    modifier = Modifier
                                        .size(utils.iconsize.dp)
                                        .fillMaxWidth(),
                                    tint = if (darkmode) {
                                        Color.White
                                    } else {
                                        Color.Black
                                    }
                                )
                            }
                        })
                    // The last label also follows the dark-mode flag, in white or black text.
                    Text(
                        text = "Setting",
                        fontSize = utils.reset_fontsize.scaledSp,
                        color = if (darkmode) {
                            Color.White
                        } else {
                            Color.Black
                        }
                    )
                }
            }
        }
    }
}
