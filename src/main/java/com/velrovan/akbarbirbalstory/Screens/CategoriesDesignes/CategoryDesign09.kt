/*
 * Shows a one-column list of category cards from the category view model, each with a gradient
 * background, a round image and the category name, and opens one of two pages when a card is
 * tapped. catdesign08 reads the network, progress, no-data and check flags to decide which state
 * to show, then passes each row index and a colour slot to ItemsGrid. ItemsGrid reads display()
 * again by that index, both when it draws and when it is tapped, so an index only works while
 * display() still has at least that many entries.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import android.net.Uri
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_category
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.Screens.Progressbar2
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.Screens.SomethingWentWrongMessage
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.noRippleClickable
import com.velrovan.akbarbirbalstory.utills.utils

@Composable
fun catdesign08(
    mainActivity: MainActivity, network: MutableState<Boolean>, progresscheck: MutableState<Boolean>,
    check: MutableState<Boolean>,navHostController: NavHostController, checknodata: MutableState<Boolean>
) {
    val ctx = LocalContext.current
    val isDarkMode = utils.sharedHelper.getBoolean(ctx, utils.dark)
    // Because mainActivity is the owner, every screen that asks this activity for the view model
    // gets the same instance; display() is called again each time it is needed rather than stored.
    val localdb_catogory = ViewModelProvider(mainActivity).get(dbviewmodel_category::class.java)
    // There are five colour pairs, and entries 3 and 4 repeat entries 0 and 1, so index 3 is red
    // like index 0, and index 7 gives 7 % 5 = 2, which is green.
    val listes: List<DoubleColor> = listOf(
        DoubleColor(Color(android.graphics.Color.parseColor("#eb3333")), Color(android.graphics.Color.parseColor("#a21818"))),
        DoubleColor(Color(android.graphics.Color.parseColor("#e79231")), Color(android.graphics.Color.parseColor("#a6581a"))),
        DoubleColor(Color(android.graphics.Color.parseColor("#1acc42")), Color(android.graphics.Color.parseColor("#149136"))),
        DoubleColor(Color(android.graphics.Color.parseColor("#eb3333")), Color(android.graphics.Color.parseColor("#a21818"))),
        DoubleColor(Color(android.graphics.Color.parseColor("#e79231")), Color(android.graphics.Color.parseColor("#a6581a"))),
    )
    // pos cycles through listes by item index: 0, 1, 2, 3, 4, then wraps to 0, so each card keeps
    // its colour whatever order the items are composed in.
    var pos = -1
    Scaffold(
        topBar = {
            CatScreenTopBar(isDarkMode)
        },
        backgroundColor = if (isDarkMode) Color.Black else Color.White
    ) {
        // When offline, a non-empty cached list is still shown; only a null or empty list shows
        // the no-connection screen and returns, which skips the progress bar and the grid.
        if (!network.value) {
            if (localdb_catogory.display() != null) {
                // This branch is left empty so that a non-empty cache falls through to the normal
                // drawing below.
                if (localdb_catogory.display().isNotEmpty()) {
                } else {
                    No_internert_connection(mainActivity, network)
                    return@Scaffold
                }
            } else {
                No_internert_connection(mainActivity, network)
                return@Scaffold
            }
        }

        // While progresscheck is true, only the progress bar is shown; otherwise the error message
        // and the grid are checked separately, so both appear when checknodata and check are both
        // true.
        if (progresscheck.value) {
            Progressbar2()
        } else {
            //show msg
            if (checknodata.value) {
                SomethingWentWrongMessage(mainActivity, network)
            }

            if (check.value) {
                // Fixed(1) puts one card in each row, and the bottom padding keeps the last card
                // clear of BottomRow.
                LazyVerticalGrid(columns = GridCells.Fixed(1), modifier = Modifier.padding(bottom = utils.home_bottom_padding.dp),
                    content = {
                        items(localdb_catogory.display().size) { index ->
                            pos = index % listes.size

                            // pos is always between 0 and 4 here, so ItemsGrid can index listes
                            // without going out of range.
                            ItemsGrid(localdb_catogory, isDarkMode, index, pos, listes, navHostController, mainActivity)
                        }
                    })
            }
        }
    }
    // BottomRow sits outside the Scaffold content, so it is still drawn when the offline branch
    // returns early.
    BottomRow(mainActivity, navHostController)
}

@Composable
fun ItemsGrid(
    localdb_catogory: dbviewmodel_category,
    isdarkmode: Boolean,
    index: Int,
    pos: Int,
    listes: List<DoubleColor>,
    navHostController : NavHostController,
    mainActivity: MainActivity
) {
    Card(modifier = Modifier
        .padding(start = 18.dp, top = 10.dp, end = 18.dp, bottom = 10.dp)
        .height(120.dp)
        .noRippleClickable {
            // The flag is compared with the string "1"; any other value goes to page2.
            if (localdb_catogory
                    .display()
                    .get(index)
                    .is_sub_category_avalilable == "1"
            ){
                // The route is route/categoryId/index/flag/name, and Uri.encode keeps spaces or
                // slashes in the name from splitting the path; for example, id 12, index 3, flag
                // "1" and name "Wise Words" give page1.route + "/12/3/1/Wise%20Words".
                navHostController.navigate(navigate.page1.route + "/" +  localdb_catogory.display().get(index).categoryId+ "/" +  index + "/" +
                        localdb_catogory.display().get(index).is_sub_category_avalilable + "/" +  Uri.encode(localdb_catogory.display().get(index).categoryName))
            }else{
                navHostController.navigate(navigate.page2.route + "/" +  localdb_catogory.display().get(index).categoryId+ "/" +  index + "/" +
                        localdb_catogory.display().get(index).is_sub_category_avalilable + "/" + Uri.encode(localdb_catogory.display().get(index).categoryName))
            }
        },
        shape = RoundedCornerShape(10.dp)) {

        Box(modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    if (isdarkmode) listOf(
                        Color(android.graphics.Color.parseColor("#5A5A5A")),
                        Color(android.graphics.Color.parseColor("#5A5A5A"))
                    ) else listOf(
                        listes.get(pos).topcol,
                        listes.get(pos).botcol
                    )
                )
            ),
            contentAlignment = Alignment.TopStart) {

            Row(modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically) {
                // The circle is utils.themetick_iconsize dp wide on tablets and 90 dp wide
                // otherwise, and CircleShape clips the image to that circle.
                Card(
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .size(if (utils.isTabDevice(mainActivity)) utils.themetick_iconsize.dp else 90.dp),
                    shape = CircleShape
                ) {
                    // Coil loads categoryImage in the background; FillBounds stretches the image
                    // to fill the circle without keeping its aspect ratio.
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = localdb_catogory.display().get(index).categoryImage,
                            placeholder = painterResource(id = utils.placeholderImage), // Placeholder drawable resource ID
                            error = painterResource(id = utils.placeholderImage)
                        ), // Fallback drawable resource ID in case of error
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 6.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The name is drawn in white so it stays readable on both the coloured
                    // gradients and the dark-mode grey.
                    Text(text = localdb_catogory.display().get(index).categoryName,
                        color = Color.White, fontSize = utils.home_heading.scaledSp
                        , fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
