/*
 * Builds a category home screen: a background image and the app title, then one of a no-connection
 * message, a progress bar, or a two-column grid of category cards read from the category view
 * model. An error message can also appear alongside the grid. The MutableState flags passed in
 * choose what shows, and because they are read during composition, changing any of them recomposes
 * the screen. Each card takes its colour from a repeating list by index, and tapping it navigates
 * to one of two routes depending on the category's sub-category flag. ContentCard draws the card's
 * image and name strip, and BgImages picks the backdrop for dark mode.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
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
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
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
import com.velrovan.akbarbirbalstory.Screens.SomethingWentWrongMessage
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.noRippleClickable
import com.velrovan.akbarbirbalstory.utills.utils

@Composable
fun catdesign10(
    mainActivity: MainActivity,
    network: MutableState<Boolean>,
    progresscheck: MutableState<Boolean>,
    check: MutableState<Boolean>,
    navHostController: NavHostController,
    checknodata : MutableState<Boolean>
) {

    val context = LocalContext.current
    // This is a plain read from the helper, not observed state, so a change made elsewhere only
    // shows after something else recomposes this screen.
    val isDarkMode = utils.sharedHelper.getBoolean(context, utils.dark)
    // Index into the colour list, set from each grid item's index
    var pos = -1
    // The view model is scoped to the activity, so screens that use the same mainActivity as owner
    // share this instance and its category list.
    val categoryDb: dbviewmodel_category =
        ViewModelProvider(mainActivity).get(dbviewmodel_category::class.java)

    // The four colours are listed twice, so index % 8 repeats every four items; for example, index
    // 5 gives pos 5, which is the same colour as index 1.
    val colors: List<Color> = listOf(
        Color(android.graphics.Color.parseColor("#387ceb")),
        Color(android.graphics.Color.parseColor("#e2643c")),
        Color(android.graphics.Color.parseColor("#5cd027")),
        Color(android.graphics.Color.parseColor("#dfa418")),
        Color(android.graphics.Color.parseColor("#387ceb")),
        Color(android.graphics.Color.parseColor("#e2643c")),
        Color(android.graphics.Color.parseColor("#5cd027")),
        Color(android.graphics.Color.parseColor("#dfa418")),
    )

    Box(modifier = Modifier.fillMaxSize()) {

        BgImages(isDarkMode)

        val scaledTextSize = utils.home_heading.scaledSp

        // Displaying the title
        Text(
            text = stringResource(id = R.string.app_name),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 20.dp)
                .background(
                    if (isDarkMode) Color.Transparent else Color.Transparent
                )
                .height(50.dp),
            color = if (isDarkMode) Color.White else Color.Black,
            fontSize = scaledTextSize,
            fontWeight = FontWeight.Bold
        )

        // Being offline alone does not hide the grid. The no-connection screen replaces it only
        // when there are also no categories to show.
        if (!network.value) {
            if (categoryDb.display().isNullOrEmpty()) {
                No_internert_connection(mainActivity, network)
                // return@Box leaves only the Box content, so BottomRow below is still drawn.
                return@Box
            }
        }

        // The progress bar takes precedence over both the error message and the grid.
        if (progresscheck.value) {
            Progressbar2()
            return@Box
        }
        // There is no return here, so if check is also true, the grid is drawn in the same Box as
        // the message.
        if (checknodata.value){
            SomethingWentWrongMessage(mainActivity, network)
        }

        if (check.value) {
            // Your main content when 'check' is true
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .padding(top = 90.dp, bottom = utils.home_bottom_padding.dp)
                    .fillMaxSize()
            ) {
                // The item count comes from one display() call, but the click handler and
                // ContentCard call display() again and index it. The list must still hold at least
                // this many entries when those calls run.
                items(categoryDb.display().size) { index ->
                    pos = index % colors.size

                    // pos was set for this item just above, so the card background and ContentCard
                    // get the same colour. For example, index 6 gives pos 6, the third colour.
                    Card(
                        modifier = Modifier
                            .padding(10.dp)
                            .height(utils.size215to315.dp)
                            .width(utils.size220to320.dp)
                            .noRippleClickable {
                                // Only the exact string "1" leads to page1. Any other value of the
                                // flag goes to the page2 branch.
                                if (categoryDb.display()[index].is_sub_category_avalilable == "1") {
                                    // The route is built as
                                    // route/categoryId/index/flag/categoryName, and the name is
                                    // inserted into the path URL-encoded.
                                    navHostController.navigate(navigate.page1.route + "/" + categoryDb.display()[index].categoryId + "/" + index + "/" + categoryDb.display()[index].is_sub_category_avalilable + "/" + Uri.encode(categoryDb.display()[index].categoryName))
                                } else {
                                    // This has the same path shape as the branch above; only the
                                    // base route differs. For example, category 7 at index 3 with
                                    // flag "0" and name "Court Tales" gives <page2
                                    // route>/7/3/0/Court%20Tales.
                                    navHostController.navigate(navigate.page2.route + "/" + categoryDb.display()[index].categoryId + "/" + index + "/" + categoryDb.display()[index].is_sub_category_avalilable + "/" + Uri.encode(categoryDb.display()[index].categoryName))
                                }
                            },
                        shape = RoundedCornerShape(30.dp),
                        backgroundColor = if (isDarkMode) Color.DarkGray else colors[pos],
                        elevation = 10.dp,
                        content = {
                            ContentCard(categoryDb, index, isDarkMode, colors, pos)
                        }
                    )
                }
            }
        }
    }

    // This is emitted after and outside the Box, so it appears in every branch, including after
    // the early returns. Where it lands depends on the caller's layout.
    BottomRow(mainActivity, navHostController)
}

/**
 * Looks up the category again by index, draws its image at the top, and draws a name strip at the
 * bottom of the same full-height Box. pos must be a valid index into listes.
 */
@Composable
fun ContentCard(
    localdb_catogory: dbviewmodel_category,
    index: Int,
    isdarkmode: Boolean,
    listes: List<Color>,
    pos: Int
) {
    val context = LocalContext.current
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
        ) {
            // The placeholder drawable is shown while the image loads and also when loading fails,
            // so a card never has an empty image slot.
            Image(
                painter = rememberAsyncImagePainter(
                    model = localdb_catogory.display()[index].categoryImage,
                    placeholder = painterResource(utils.placeholderImage), // Placeholder while loading
                    error = painterResource(utils.placeholderImage)
                ),
                contentDescription = "",
                modifier = Modifier
                    .size(utils.home_cardimagesize.dp)
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.FillBounds
            )


            // The strip uses the card's own colour (dark gray in dark mode), so it blends with the
            // card rather than forming a separate band. It is taller on tablet devices: 80dp
            // instead of 65dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .height(if (utils.isTabDevice(context)) 80.dp else 65.dp)
                    .background(
                        if (isdarkmode) Color.DarkGray else listes[pos]
                    )
            ) {
                Text(
                    text = localdb_catogory.display()[index].categoryName,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(7.dp),
                    color = Color.White,
                    fontSize = utils.home_fontsize.scaledSp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}


/**
 * Fills the whole screen with a backdrop chosen by dark mode. It is drawn first inside the parent
 * Box, so the title and content sit on top of it.
 */
@Composable
fun BgImages(isdarkmode: Boolean) {
    if (isdarkmode) {
        // ColorFilter.tint uses the SrcIn blend mode by default, so every non-transparent pixel of
        // the dark image is painted solid black.
        Image(
            painter = painterResource(id = R.drawable.blackbgimage),
            contentDescription = "background Image",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(Color.Black)
        )
    } else {
        Image(
            painter = painterResource(id = R.drawable.backgroundimage),
            contentDescription = "background Image",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
    }
}
