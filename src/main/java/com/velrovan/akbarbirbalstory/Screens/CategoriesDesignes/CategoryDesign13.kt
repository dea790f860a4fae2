/*
 * Draws a category home screen: a scaffold with a themed top bar, a tinted bottom image and a grid
 * of category cards read from the activity-scoped category view model, plus a row of four round
 * navigation buttons. The caller owns the MutableState flags, and the content slot picks one view
 * from them: an offline message, a progress bar, or an error message and/or the grid. Tapping a
 * card sends the category id, its grid index, its sub-category flag and its URL-encoded name to
 * either the page1 or page2 route. Colours come from the saved dark-mode flag, or else from the
 * TOP_THEME colour string passed through parseColor.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import android.net.Uri
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_category
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.Screens.Progressbar2
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.Screens.SomethingWentWrongMessage
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.noRippleClickable
import com.velrovan.akbarbirbalstory.ui.theme.blue5
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Holds no state of its own: every branch reads the caller's MutableState flags, so changing any
 * of them recomposes this screen with another view.
 */
@Composable
fun catdesign12(
    mainActivity: MainActivity,
    network: MutableState<Boolean>,
    progresscheck: MutableState<Boolean>,
    check: MutableState<Boolean>,
    navHostController: NavHostController,
    checknodata: MutableState<Boolean>
) {

    val context = LocalContext.current
    // The dark-mode preference is read from shared preferences on each composition and is not
    // observed, so a new value only shows once something else triggers recomposition.
    val isdarkmode = utils.sharedHelper.getBoolean(context, utils.dark)

    // The provider is keyed to the activity, so every recomposition, and any screen given the same
    // MainActivity, gets the same view model instance and its cached list.
    var localdb_catogory = ViewModelProvider(mainActivity).get(dbviewmodel_category::class.java)

    // In light mode the top bar colour is the TOP_THEME string parsed by parseColor, so it must be
    // in a form that method accepts, such as "#RRGGBB".
    Scaffold(
        topBar = {
            val topcolor =if (isdarkmode) Color.DarkGray else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)))
            Box(modifier = Modifier
                .fillMaxWidth()
                .background(
                    topcolor,
                    RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 20.dp, bottomStart = 20.dp)
                ), contentAlignment = Alignment.TopStart) {
                Text(
                    text = stringResource(id = R.string.app_name),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(30.dp),
                    color = Color.White,
                    fontSize = utils.home_heading.scaledSp,
                    fontWeight = FontWeight.Bold
                )
            }


        },
        bottomBar = {
            BottomImage(isdarkmode, context)
        },
        backgroundColor = if (isdarkmode) Color.Black else Color.White,
        content = {


            if (network.value == false && localdb_catogory.display().isNullOrEmpty()) {
                // The offline message shows only when the network flag is false and display() is
                // null or empty, so a category list that was already loaded still appears offline.
                No_internert_connection(mainActivity, network)
            }

            else if (progresscheck.value) {
                // Loading comes second, so a true progress flag hides both the error message and
                // the grid whenever the offline branch was not taken.
                Progressbar2()
            }

            else {
                if (checknodata.value) {
                    // checknodata and check are tested separately rather than with else, so when
                    // both are true the error message and the grid are drawn together in the same
                    // content area.
                    SomethingWentWrongMessage(mainActivity, network)
                }
                if (check.value) {
                    // The column count comes from utils.home_cardcount, and the bottom padding
                    // from utils.size10to100 keeps the last row clear of the bottom buttons.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(utils.home_cardcount),
                        contentPadding = PaddingValues(horizontal = 4.dp),
                        modifier = Modifier.padding(top = 10.dp, bottom = utils.size10to100.dp)
                    ) {

                        // Only the index is passed on, and ItemListes fetches the record again by
                        // that index; a list of 5 gives cells 0 to 4.
                        items(localdb_catogory.display().size) { it ->


                            ItemListes(isdarkmode, localdb_catogory, it, navHostController)

                        }
                        item {

                        }
                    }


                }
            }
        }
    )



    // The button row is emitted after the Scaffold as a sibling, not inside it, so where it lands
    // depends on the caller's layout and not on the Scaffold slots.
    RowBottomside(navHostController, isdarkmode, context)

}

@Composable
fun BottomImage(isdarkmode: Boolean, context: Context) {
    // The tint uses the same dark-mode or TOP_THEME colour as the top bar, and FillBounds
    // stretches the drawable to the full width without keeping its aspect ratio.
    Image(
        painter = painterResource(id = R.drawable.bottombarimg),
        contentDescription = "bottom image",
        modifier = Modifier
            .fillMaxWidth(),
        contentScale = ContentScale.FillBounds,

        colorFilter = ColorFilter.tint(
            if (isdarkmode) Color.DarkGray
            else Color(
                android.graphics.Color.parseColor(
                    utils.sharedHelper.getString(
                        context,
                        utils.TOP_THEME
                    )
                )
            )
        )
    )
}

/**
 * Each read goes through display().get(index), so index must be within the list's current size or
 * get throws an IndexOutOfBoundsException.
 */
@Composable
fun ItemListes(
    isdarkmode: Boolean,
    localdb_catogory: dbviewmodel_category,
    index: Int,
    navHostController: NavHostController
) {


    Column(
        modifier = Modifier.padding(end = 10.dp, bottom = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Card(
            modifier = Modifier
                .noRippleClickable {

                    // Only a flag equal to the string "1" opens page1; any other value falls
                    // through to the page2 route.
                    if (localdb_catogory
                            .display()
                            .get(index)
                            .is_sub_category_avalilable
                            .equals("1")
                    ) {

                        // Segment order is categoryId / position / flag / categoryName, and it
                        // must match the argument order of the page1 route. The name goes in
                        // URL-encoded as the last segment.
                        navHostController.navigate(
                            navigate.page1.route +
                                    "/" +
                                    localdb_catogory.display().get(index).categoryId +
                                    "/" +
                                    index +
                                    "/" +
                                    localdb_catogory
                                        .display()
                                        .get(index)
                                        .is_sub_category_avalilable +
                                    "/" +
                                    Uri.encode(localdb_catogory.display().get(index).categoryName)
                        )

                    } else {
                        // Same segment order as page1; with categoryId 7, index 3, flag "0" and
                        // name "Wise Men", the route becomes the page2 route followed by
                        // /7/3/0/Wise%20Men, because Uri.encode turns the space into %20.
                        navHostController.navigate(
                            navigate.page2.route +
                                    "/" +
                                    localdb_catogory
                                        .display()
                                        .get(index)
                                        .categoryId.toString() +
                                    "/" +
                                    index +
                                    "/" +
                                    localdb_catogory
                                        .display()
                                        .get(index)
                                        .is_sub_category_avalilable +
                                    "/" +
                                    Uri.encode(localdb_catogory
                                        .display()
                                        .get(index)
                                        .categoryName)
                        )
                    }


                }
                .height(150.dp)
                .width(150.dp),
            shape = RoundedCornerShape(1.dp),
            backgroundColor = if (isdarkmode) Color.DarkGray else Color.White,
            border = BorderStroke(1.dp, Color.LightGray),
        ) {
            // Coil loads categoryImage asynchronously and shows utils.placeholderImage both while
            // it loads and when it fails, so a bad URL still fills the card.
            Image(
                painter = rememberAsyncImagePainter(
                    model = localdb_catogory.display().get(index).categoryImage,
                    placeholder = painterResource(utils.placeholderImage),
                    error = painterResource(utils.placeholderImage)
                ),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
        // The name is shown as stored, without URL encoding; in light mode the text colour is a
        // fixed hex value, not TOP_THEME.
        Text(
            text = localdb_catogory.display().get(index).categoryName,
            modifier = Modifier.padding(5.dp),
            color = if (isdarkmode) Color.White else Color(android.graphics.Color.parseColor("#10186e")),
            fontSize = utils.home_heading.scaledSp,
            textAlign = TextAlign.Center
        )
    }


}

/**
 * fillMaxSize together with Alignment.Bottom places the four buttons at the bottom of the space
 * the row gets, and SpaceEvenly gives equal gaps around them.
 */
@Composable
fun RowBottomside(
    navHostController: NavHostController,
    isdarkmode: Boolean,
    context: Context
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(5.dp),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Each button calls plain navigate with no back-stack options, so every tap pushes another
        // destination onto the stack.
        CustomeBottomIcon(
            isdarkmode,
            context,
            onClick = {
                navHostController.navigate(navigate.Home.route)
            },
            icon = R.drawable.home,
            title = "Home"
        )

        CustomeBottomIcon(
            isdarkmode,
            context,
            onClick = {
                navHostController.navigate(navigate.search.route)
            },
            icon = R.drawable.search,
            title = "Search"
        )

        CustomeBottomIcon(
            isdarkmode,
            context,
            onClick = {
                navHostController.navigate(navigate.library.route)
            },
            icon = R.drawable.lib,
            title = "Library"
        )

        CustomeBottomIcon(
            isdarkmode,
            context,
            onClick = {
                navHostController.navigate(navigate.setting.route)
            },
            icon = R.drawable.setting,
            title = "Settings"
        )


    }

}

/**
 * Draws one round button with its label underneath; the caller supplies the click action, the
 * drawable id and the title text.
 */
@Composable
fun CustomeBottomIcon(isdarkmode: Boolean, context: Context, onClick: () -> Unit, icon: Int, title: String) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // In dark mode the buttons use blue5, while the top bar and bottom image use DarkGray.
        // This colour also goes through parseColor and needs a valid TOP_THEME.
        val maincolor =
            if (isdarkmode) blue5
            else Color(
                android.graphics.Color.parseColor(
                    utils.sharedHelper.getString(
                        context,
                        utils.TOP_THEME
                    )
                )
            )

        // The button size comes from utils.iconsize_bottombar and the icon size from
        // utils.home_bottom_icon, so the icon sits inside a white circular border.
        FloatingActionButton(
            onClick = onClick,
            modifier = Modifier
                .size(utils.iconsize_bottombar.dp)
                .border(1.dp, Color.White, CircleShape),
            backgroundColor = maincolor
        ) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier.size(utils.home_bottom_icon.dp),
                tint = Color.White
            )
        }
        // Both branches give white, so the label colour is the same in dark and light mode.
        Text(
            text = title,
            color = if (isdarkmode) Color.White else Color.White,
            fontSize = utils.reset_fontsize.scaledSp
        )
    }
}
