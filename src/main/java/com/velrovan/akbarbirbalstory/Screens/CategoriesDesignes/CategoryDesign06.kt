/*
 * Shows categories from the local category store as a two-column grid of tappable cards, with the
 * screen's state chosen by the MutableState flags the caller passes in. CategoryTemplate06 reads
 * those flags on each composition and decides between an offline message, a progress bar, an error
 * message and the grid. It hands each grid position to CardItems, which draws the image and name
 * and navigates when tapped. A tap goes to page1 when the category has sub-categories and to page2
 * otherwise, with the id, index, flag and encoded name in the route path.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.velrovan.akbarbirbalstory.Database.Question.category_table
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_category
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.Screens.Progressbar2
import com.velrovan.akbarbirbalstory.Screens.SomethingWentWrongMessage
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.noRippleClickable
import com.velrovan.akbarbirbalstory.utills.utils

@Composable
fun CategoryTemplate06(mainActivity:MainActivity,network: MutableState<Boolean>,progresscheck:MutableState<Boolean>,check:MutableState<Boolean>,navHostController: NavHostController,checknodata:MutableState<Boolean>) {

    val context = LocalContext.current
    // Dark mode is read from shared preferences on every composition and sets the background, card
    // and text colours below.
    val isDarkMode = utils.sharedHelper.getBoolean(context, utils.dark)

    // The owner is mainActivity, so this returns the same dbviewmodel_category instance as any
    // other lookup scoped to that activity.
    val localdb_catogory = ViewModelProvider(mainActivity)[dbviewmodel_category::class.java]


    Scaffold(topBar = { CatScreenTopBar(isDarkMode) }, backgroundColor = if (isDarkMode) Color.Black else Color.White
    ) {


        // When offline, the screen stops only if there is no stored data; with a non-empty local
        // list it falls through and shows the stored categories.
        if (!network.value) {

            if (localdb_catogory.display().isNullOrEmpty()) {
                No_internert_connection(mainActivity,network)
                // This leaves only the Scaffold content lambda, so the BottomRow call after the
                // Scaffold is still composed.
                return@Scaffold
            }
        }
        // While loading, the progress bar replaces both the error message and the grid.
        if (progresscheck.value) {
            Progressbar2()

        } else {

            // These two checks are independent, so with both checknodata and check true the error
            // message and the grid are composed together.
            if (checknodata.value) {
                SomethingWentWrongMessage(mainActivity,network)
            }

            if (check.value) {

                // This list and the display() calls made again in CardItems' click handler are
                // both read by index, so each card's position must match in both reads.
                val list = localdb_catogory.display()


                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {


                    Box(modifier = Modifier
                        .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = utils.home_bottom_padding.dp)
                        .clip(RoundedCornerShape(30.dp))
                        .border(1.dp, Color.LightGray, RoundedCornerShape(30.dp))) {

                        LazyVerticalGrid (
                            GridCells.Fixed(2) // Adjust the number of columns as needed
                        ) {

                            // items(count) passes only the position, so CardItems gets both the
                            // list and the view model to look up that entry.
                            items(list.size) { index ->


                                CardItems(localdb_catogory, index, isDarkMode, navHostController, list)

                            }
                        }
                    }
                }
            }
        }
    }

    // This is placed by the caller's layout and not inside the Scaffold content, so it appears in
    // every state, including offline.
    BottomRow(mainActivity, navHostController)

}


@Composable
fun CardItems(
    localdb_catogory: dbviewmodel_category,
    index: Int,
    isDarkMode: Boolean,
    navHostController: NavHostController,
    list: List<category_table>
) {

    val stroke = BorderStroke(1.dp, Color.LightGray)

    // noRippleClickable makes the whole 200 by 200 dp card the tap target for the navigation
    // below.
    Card(modifier = Modifier.width(200.dp).padding(5.dp).height(200.dp).noRippleClickable {


        // Only the string "1" picks page1. For example, id 12, index 3 and name "Wit & Wisdom"
        // give page1.route + "/12/3/1/Wit%20%26%20Wisdom". Uri.encode escapes spaces and slashes,
        // so a name cannot add extra path segments.
        if (localdb_catogory.display()[index].is_sub_category_avalilable == "1") {
            navHostController.navigate(
                navigate.page1.route + "/" + localdb_catogory.display()[index].categoryId
                    .toString() + "/" + index + "/" + localdb_catogory.display()[index].is_sub_category_avalilable + "/" + Uri.encode(localdb_catogory.display()[index].categoryName)
            )

        } else {
            // Any other flag value, such as "0" or an empty string, goes to page2 with the same
            // path layout.
            navHostController.navigate(
                navigate.page2.route + "/" + localdb_catogory.display()[index].categoryId
                    .toString() + "/" + index + "/" + localdb_catogory.display()[index].is_sub_category_avalilable + "/" + Uri.encode(localdb_catogory.display()[index].categoryName)
            )

        }

    }, backgroundColor = if (isDarkMode) Color.DarkGray else Color.White, border = stroke, content = {
        Column(verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.CenterHorizontally) {

            Box(modifier = Modifier.fillMaxHeight()) {

                Image(
                    painter = rememberAsyncImagePainter(model = list[index].categoryImage, placeholder = painterResource(id = utils.placeholderImage), error = painterResource(id = utils.placeholderImage)),
                    contentDescription = "", modifier = Modifier.size(utils.home_cardimagesize.dp).align(Alignment.TopCenter), contentScale = ContentScale.FillBounds
                )
                // The name strip is aligned to the bottom of the full-height box, so a long name
                // that wraps can overlap the lower edge of the image.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .wrapContentHeight()
                        .background(color = if (isDarkMode) Color.Gray else Color.White)
                ) {

                    Text(
                        text = list[index].categoryName,
                        modifier = Modifier.align(Alignment.Center).padding(7.dp),
                        color = if (isDarkMode) Color.White else Color.Black,
                        fontSize = utils.home_fontsize.scaledSp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    })
}
