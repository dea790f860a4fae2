/*
 * Builds the category screen: a grid of category cards under a tinted header image that shows the
 * app name, followed by a bottom row. What fills the body depends on four MutableState flags from
 * the caller (network, progresscheck, checknodata, check). The list comes from an activity-scoped
 * dbviewmodel_category through display(). A dark-mode flag read from shared preferences sets the
 * background, the header tint and the card colors.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_category
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.Progressbar2
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.Screens.SomethingWentWrongMessage
import com.velrovan.akbarbirbalstory.ui.theme.lightwhite
import com.velrovan.akbarbirbalstory.utills.utils
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.communitydevelopment.utils.gridItems

@Composable
fun catdesign03(
    mainActivity: MainActivity,
    network: MutableState<Boolean>,
    progresscheck: MutableState<Boolean>,
    check: MutableState<Boolean>,
    navHostController: NavHostController,
    checknodata: MutableState<Boolean>,
    darkmodeBgColor: Color,
    normalBgColor: Color,
    darkmodeTextColor: Color,
    normalTextColor: Color,
    borderStroke: BorderStroke = BorderStroke(0.dp, Color.Transparent),
    categoryStyleid: Int
) {
    val context = LocalContext.current
    // Read straight from shared preferences each time this function composes, not held as Compose
    // state.
    val dark = utils.sharedHelper.getBoolean(context, utils.dark)
    // Scoping the provider to mainActivity means every screen that uses the activity as owner gets
    // the same view model instance, so the list loaded elsewhere is visible here.
    var categoryViewModel =
        ViewModelProvider(mainActivity)[dbviewmodel_category::class.java]

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = if (dark) Color.Black else lightwhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // The offline screen appears only when there is no network and also no list to show.
            // If categories are already held, losing the network still shows them.
            if (!network.value && categoryViewModel.display().isNullOrEmpty()) {
                No_internert_connection(mainActivity, network = network)
            } else {
                // The progress indicator takes precedence: while progresscheck is true, neither
                // the error message nor the grid is drawn, whatever checknodata or check hold.
                if (progresscheck.value) {
                    Progressbar2()
                } else {
                    // checknodata and check are tested separately, so when both are true the error
                    // message and the grid are both drawn, stacked in the same Box.
                    if (checknodata.value) {
                        SomethingWentWrongMessage(mainActivity, network = network)
                    }
                    if (check.value) {
                        // data is read once here, and both the item count and the list passed to
                        // each card come from this same read.
                        var data = categoryViewModel.display()
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(bottom = utils.home_bottom_padding.dp)
                        ) {
                            item {
                            }
                            // Three columns on devices utils.isTabDevice reports as tablets, two
                            // otherwise. Each cell gets its index in data, and ItemCardViews looks
                            // up its entry there.
                            gridItems(data.size, nColumns = if (utils.isTabDevice(context)) 3 else 2)
                            { item ->
                                ItemCardViews(
                                    navHostController = navHostController,
                                    index = item,
                                    isdarkmode = dark,
                                    list = data,
                                    darkmodeBgColor = darkmodeBgColor,
                                    normalBgColor = normalBgColor,
                                    darkmodeTextColor = darkmodeTextColor,
                                    normalTextColor = normalTextColor,
                                    borderStroke = borderStroke, categoryStyleid = categoryStyleid
                                )
                            }
                        }
                    }
                }
            }
            // The header image and title are placed after the content inside the Box, so they draw
            // over the top of the list rather than pushing it down.
            var painter = painterResource(R.drawable.logo2)
            var filter = if (dark) {
                ColorFilter.tint(Color.DarkGray)
            } else {
                // In light mode the header tint is parsed from the color string stored under
                // utils.TOP_THEME. Dark mode uses a fixed dark gray instead.
                ColorFilter.tint(
                    Color(
                        android.graphics.Color.parseColor(
                            utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)
                        )
                    )
                )
            }
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.FillBounds,
                colorFilter = filter
            )
            // The title is centered 50dp from the top, which keeps it within the 120dp header
            // image drawn just before it.
            Text(
                text = stringResource(R.string.app_name),
                modifier = Modifier
                    .padding(top = 50.dp)
                    .align(Alignment.TopCenter),
                color = Color.White,
                fontSize = utils.home_heading.scaledSp,
                fontWeight = FontWeight.W800,
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 30.sp)
            )
        }
    }
    // BottomRow is emitted after the Column, outside it, so it is laid out by whatever parent
    // calls catdesign03 rather than inside this screen's background.
    BottomRow(mainActivity, navHostController)
}
