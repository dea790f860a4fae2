/*
 * Draws a one-column list of category cards from the activity's category view model and sends a
 * tap to one of two navigation routes, depending on the category's subcategory flag. catdesign09
 * picks what to show from caller-owned MutableState flags in a fixed priority: the no-network
 * screen, then the progress bar, then the error message and grid. RowDesign draws one card's name
 * and image by reading the same list at the card's index. display() is called again at every read,
 * so the grid size, the card content and the click route each come from a separate call.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_category
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.Screens.SomethingWentWrongMessage
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.Screens.Progressbar2
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.noRippleClickable
import com.velrovan.akbarbirbalstory.utills.utils

@Composable
fun catdesign09(
    mainActivity: MainActivity,
    network: MutableState<Boolean>,
    progresscheck: MutableState<Boolean>,
    check: MutableState<Boolean>,
    navHostController: NavHostController,
    checknodata: MutableState<Boolean>
) {
    val context = LocalContext.current
    val isdarkmode = utils.sharedHelper.getBoolean(context, utils.dark)
    // ViewModelProvider scoped to mainActivity returns the same dbviewmodel_category instance for
    // every caller using that activity, so this screen sees whatever list the activity has loaded.
    val localdb_catogory = ViewModelProvider(mainActivity).get(dbviewmodel_category::class.java)
    // Set by each card from its own index before it is used.
    var pos: Int = -1
    // These six colours apply only in light mode; in dark mode every card uses DarkGray instead.
    val listes = listOf<Color>(
        Color(android.graphics.Color.parseColor("#0f61a7")),
        Color(android.graphics.Color.parseColor("#d45858")),
        Color(android.graphics.Color.parseColor("#5f69dc")),
        Color(android.graphics.Color.parseColor("#6c6c6c")),
        Color(android.graphics.Color.parseColor("#0eaf8f")),
        Color(android.graphics.Color.parseColor("#b22da5")),
    )
    // The background follows the same stored dark flag read above, so the top bar, background and
    // cards all switch together.
    val bgColor = if (isdarkmode) Color.Black else Color.White
    Scaffold(
        topBar = { CatScreenTopBar(isdarkmode) },
        backgroundColor = bgColor
    ) { padding_Values ->

        if (network.value == false && localdb_catogory.display().isNullOrEmpty()) {
            // The no-network screen appears only when the device is offline and the cached
            // category list is null or empty; offline with cached data falls through to the normal
            // list.
            No_internert_connection(mainActivity, network)
        } else {
            // The progress state takes priority over both the error message and the grid.
            if (progresscheck.value) {
                Progressbar2()
            } else {
                // The error message and the grid are not exclusive: if checknodata and check are
                // both true, both are composed in the same content slot.
                if (checknodata.value) {
                    SomethingWentWrongMessage(mainActivity, network)
                }
                if (check.value) {
                    // GridCells.Fixed(1) makes the grid a single column of full-width cards.
                    LazyVerticalGrid(
                        GridCells.Fixed(1), modifier = Modifier
                            .padding(bottom = utils.home_bottom_padding.dp)
                            .fillMaxHeight()
                    ) {
                        // The item count comes from display().size, and the lambda's index is used
                        // both to read the list and as a route segment.
                        items(localdb_catogory.display().size) {
                            // cycles through the card colours by the item's index: item 6
                            // reuses colour 0 and item 7 reuses colour 1.
                            pos = it % listes.size
                            Card(
                                modifier = Modifier
                                    .padding(
                                        start = 15.dp,
                                        top = 13.dp,
                                        end = 10.dp,
                                        bottom = 10.dp
                                    )
                                    .height(95.dp)
                                    .fillMaxWidth()
                                    .noRippleClickable {
                                        // The flag is compared as a string, so only the exact
                                        // value "1" leads to page1; any other value goes to page2.
                                        if (localdb_catogory.display()
                                                .get(it).is_sub_category_avalilable == "1"
                                        ) {
                                            // The route is base/categoryId/index/flag/name.
                                            // Uri.encode escapes the name so spaces or slashes
                                            // don't add segments; for example, "Wit & Wisdom"
                                            // becomes "Wit%20%26%20Wisdom".
                                            navHostController.navigate(
                                                navigate.page1.route + "/" + localdb_catogory.display()
                                                    .get(it).categoryId + "/" + it + "/" + localdb_catogory.display()
                                                    .get(it).is_sub_category_avalilable + "/" + Uri.encode(localdb_catogory.display()
                                                    .get(it).categoryName)

                                            )
                                        } else {
                                            // This uses the same segment layout under page2, and
                                            // the flag segment passes the non-"1" value through
                                            // unchanged.
                                            navHostController.navigate(
                                                navigate.page2.route + "/" + localdb_catogory.display()
                                                    .get(it).categoryId + "/" + it + "/" + localdb_catogory.display()
                                                    .get(it).is_sub_category_avalilable + "/" + Uri.encode(localdb_catogory.display()
                                                    .get(it).categoryName)

                                            )
                                        }
                                    },
                                shape = RoundedCornerShape(20),
                                backgroundColor = if (isdarkmode) Color.DarkGray else listes.get(
                                    pos
                                ),
                                elevation = 10.dp
                            ) {
                                // RowDesign reads the list again at the same index to fill the
                                // card.
                                RowDesign(localdb_catogory, it)
                            }
                        }
                    }
                }
            }
        }
    }
    // BottomRow is called after the Scaffold rather than inside its content, so it is composed as
    // a sibling in the caller's layout and does not get the scaffold's padding.
    BottomRow(mainActivity, navHostController)
}

@Composable
fun RowDesign(localdb_catogory: dbviewmodel_category, index: Int) {
    // The weights split the row width 4:1 between the name and the image.
    Row(
        modifier = Modifier.padding(10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = localdb_catogory.display().get(index).categoryName,
            modifier = Modifier
                .padding(5.dp)
                .weight(4f),
            color = Color.White,
            fontSize = utils.style8_font.scaledSp,
            fontWeight = FontWeight.Bold
        )
        // Coil loads categoryImage asynchronously, showing the placeholder drawable while it loads
        // and the same drawable if loading fails. Crop fills the box and trims any overflow.
        Image(
            painter = rememberAsyncImagePainter(
                model = localdb_catogory.display()
                    .get(index).categoryImage,
                placeholder = painterResource(utils.placeholderImage),
                error = painterResource(utils.placeholderImage)
            ),
            contentDescription = "",
            modifier = Modifier
                .size(95.dp)
                .weight(1f)
                .padding(5.dp),
            contentScale = ContentScale.Crop
        )
    }
}
