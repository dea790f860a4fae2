/*
 * Shows a category home screen in one of several states, chosen from flags passed in by the
 * caller: an offline message, a progress indicator, an error message, or the full menu screen. The
 * full screen is a Scaffold. Its top bar layers a header card, a settings and search icon row and
 * the app title. Its body is a lazy list built by CategoryLazyListContent from the activity-scoped
 * category view model and two fixed menu groups. A remembered flag for the rate-us dialog is
 * shared by the list content and rateus_fun.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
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
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils
import unnamed.rateus_fun

var readlist: Int = 0

/**
 * The MutableState parameters are only read here, so a change made to any of them by the caller
 * recomposes this screen and may switch which state is shown.
 */
@Composable
fun catdesign15(
    mainActivity: MainActivity,
    network: MutableState<Boolean>,
    progresscheck: MutableState<Boolean>,
    check: MutableState<Boolean>,
    navHostController: NavHostController,
    checknodata: MutableState<Boolean>
) {
    val context = LocalContext.current

    // The ViewModelProvider is keyed to the activity, so every screen that passes the same
    // MainActivity gets the same dbviewmodel_category instance.
    val dbviewmodel_category =
        ViewModelProvider(mainActivity)[dbviewmodel_category::class.java]

    // Read from shared preferences on each recomposition rather than remembered, so a saved change
    // takes effect the next time this function recomposes.
    val isDarkMode=utils.sharedHelper.getBoolean(context, utils.dark)

    // Remembered so the dialog's open state survives recomposition; the same state object goes to
    // CategoryLazyListContent and to rateus_fun.
    val rateus_showdailog = remember { mutableStateOf(false) }

    // lists
    val listone = mutableListOf(
        HomeMenuItem(R.drawable.ic_baseline_star_24,"Favourite"),
        HomeMenuItem(R.drawable.readlist_new,"Read List"),
        HomeMenuItem(R.drawable.theme_new,"Theme"),
        HomeMenuItem(R.drawable.font_new,"Fonts")

    )
    // Like listone, this group of four entries is rebuilt on every recomposition and passed
    // unchanged to CategoryLazyListContent.
    val listtwo = mutableListOf(
        HomeMenuItem(R.drawable.aboutus_new,"About Us"),
        HomeMenuItem(R.drawable.rateus_new,"Rate Us"),
        HomeMenuItem(R.drawable.reset_new,"Reset"),
        HomeMenuItem(R.drawable.moreapps_new,"More apps")
    )

    // The offline screen needs both conditions: no network, and cached category data that is null
    // or empty. If data is already stored, being offline falls through to the branches below.
    if(!network.value && dbviewmodel_category.display().isNullOrEmpty()){
        No_internert_connection(mainActivity = mainActivity,network)
    } else if (progresscheck.value) {
        // The progress flag is tested before checknodata, so the error message stays hidden during
        // loading even if that flag is already true.
        Progressbar2()
    } else {
        if (checknodata.value) {
            SomethingWentWrongMessage(mainActivity = mainActivity, network)
        } else {
            // When check and checknodata are both false, this branch draws nothing, and only the
            // rate-us dialog below can appear.
            if (check.value) {
                // Black background in dark mode, white otherwise; the menu labels use the opposite
                // color.
                val backgroundColor =if(isDarkMode) Color.Black else Color.White
                Scaffold(
                    topBar= {
                        Box(
                            Modifier
                                .fillMaxWidth(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // This card has empty content and works as a colored header block of
                            // height utils.size200to400. Only its bottom corners are rounded, so
                            // it appears attached to the top edge.
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.Center)
                                    .height(utils.size200to400.dp),
                                shape = RoundedCornerShape(
                                    bottomStart = 10.dp,
                                    bottomEnd = 10.dp,
                                    topStart = 0.dp,
                                    topEnd = 0.dp
                                ),
                                content = {}
                            )
                            // The row is aligned TopCenter inside the same Box, so the icons sit
                            // over the card. SpaceBetween puts settings at the start and search at
                            // the end.
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(10.dp)
                                    .align(Alignment.TopCenter),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically)
                            {
                                // CategoryDesign15SettingNavigation is called while composing, and
                                // the function it returns is what runs on tap. The search icon
                                // below follows the same pattern.
                                Image(
                                    painter = painterResource(id = R.drawable.setting),
                                    contentDescription = "settings",
                                    modifier = Modifier
                                        .clickable(onClick = CategoryDesign15SettingNavigation(navHostController))
                                        .size(utils.setting_arrowicon.dp),
                                    colorFilter = ColorFilter.tint(Color.White)
                                )

                                Image(
                                    painter = painterResource(id = R.drawable.search),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .clickable(onClick = CategoryDesign15SearchNavigation(navHostController))
                                        .size(utils.setting_arrowicon.dp),
                                    colorFilter = ColorFilter.tint(Color.White)
                                )

                            }
                            // The title sits at the bottom center over the card. On tablets it
                            // uses 35 scaled sp with 20dp padding; on other devices it uses 20
                            // scaled sp with 5dp padding.
                            Text(
                                text = stringResource(id = R.string.app_name) ,
                                Modifier.align(Alignment.BottomCenter).padding(if(utils.isTabDevice(context)) 20.dp else 5.dp),
                                color = Color.White,
                                fontSize = if (utils.isTabDevice(context)) 35.scaledSp else 20.scaledSp,
                                fontWeight = FontWeight.W700,
                                textAlign = TextAlign.Center,
                                lineHeight = 50.sp)

                        }
                    },
                    backgroundColor = backgroundColor,
                    content = {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(bottom = 10.dp)
                            , verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally,
                            content = CategoryLazyListContent(context, isDarkMode, mainActivity, dbviewmodel_category, navHostController, listone, listtwo, rateus_showdailog)
                        )
                    }
                )
            }
        }
        // This check sits inside the outer else but outside the check branch. The dialog can
        // therefore open over the error message or the menu screen, but never over the offline or
        // progress screens.
        if (rateus_showdailog.value) {
            rateus_fun(rateus_showdailog,isDarkMode,navHostController = navHostController,mainActivity = mainActivity)
        }
    }
}
