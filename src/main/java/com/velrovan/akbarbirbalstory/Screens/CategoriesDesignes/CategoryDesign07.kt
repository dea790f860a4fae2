/*
 * Shows the categories as a one-column card grid inside a Scaffold, reading the list from a
 * category view model tied to the activity, with a bottom row composed after it. Four shared
 * boolean states decide what the content area shows. If there is no network and no stored list,
 * the offline screen appears. Otherwise a progress bar shows while progresscheck is true, then an
 * error message if checknodata is set and the grid once check is set. Each cell is drawn by
 * CardItemssingegrid, which gets its index and a palette slot and, on tap, navigates with that
 * category's id, index, sub-category flag and encoded name.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.velrovan.akbarbirbalstory.Database.Question.category_table
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_category
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.Screens.Progressbar2
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.Screens.SomethingWentWrongMessage
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.noRippleClickable
import com.velrovan.akbarbirbalstory.utills.utils

//Grid  View
@Composable
fun CategoryTemplate07(
    mainActivity: MainActivity,
    network: MutableState<Boolean>,
    progresscheck: MutableState<Boolean>,
    check: MutableState<Boolean>,
    navHostController: NavHostController,
    checknodata: MutableState<Boolean>,
) {
    val context = LocalContext.current
    // Read once per composition from shared preferences as a plain value, so a change to the
    // setting only shows after something else makes this recompose.
    val isdarkmode = utils.sharedHelper.getBoolean(context, utils.dark)
    // Plain var, not state: each item lambda sets it from its own index before using it.
    var pos = -1
    // Fourteen entries, where the first twelve repeat a four-colour cycle, so an item's slot is
    // its index modulo 14, not 4. For example, index 12 gets slot 12, which matches slot 1, while
    // a pure four-colour cycle would give slot 0's colour.
    val listes = listOf(
        Color(android.graphics.Color.parseColor("#f8d161")),
        Color(android.graphics.Color.parseColor("#f08693")),
        Color(android.graphics.Color.parseColor("#60e183")),
        Color(android.graphics.Color.parseColor("#b0adec")),
        Color(android.graphics.Color.parseColor("#f8d161")),
        Color(android.graphics.Color.parseColor("#f08693")),
        Color(android.graphics.Color.parseColor("#60e183")),
        Color(android.graphics.Color.parseColor("#b0adec")),
        Color(android.graphics.Color.parseColor("#f8d161")),
        Color(android.graphics.Color.parseColor("#f08693")),
        Color(android.graphics.Color.parseColor("#60e183")),
        Color(android.graphics.Color.parseColor("#b0adec")),
        Color(android.graphics.Color.parseColor("#f08693")),
        Color(android.graphics.Color.parseColor("#60e183"))
    )

    // Because the activity is the owner, each recomposition gets the same dbviewmodel_category
    // instance back rather than a new one.
    val localdb_catogory = ViewModelProvider(mainActivity).get(dbviewmodel_category::class.java)
    val backgroundColor = if (isdarkmode) Color.Black else Color.White

    Scaffold(
        topBar = {
            CatScreenTopBar(isdarkmode)
        }, backgroundColor = backgroundColor, content = { paddingValues ->

            if (!network.value && (localdb_catogory.display().isNullOrEmpty())) {
                // The offline screen only replaces the content when there is also no stored list;
                // if display() returns rows, the grid below is still shown while offline.
                No_internert_connection(mainActivity, network)
            } else {
                if (progresscheck.value) {
                    // While progresscheck is true, none of the grid or error branches below are
                    // composed.
                    Progressbar2()
                } else {
                    // This is not exclusive with the grid: when checknodata and check are both
                    // true, the message and the grid are composed into the same content.
                    if (checknodata.value) SomethingWentWrongMessage(
                        mainActivity, network
                    )
                    if (check.value) {
                        // The grid sizes itself from this snapshot, while each card's click
                        // handler calls display() again, so the two must list the same rows in the
                        // same order for an index to point at the same category.
                        val list = localdb_catogory.display()
                        // This branch is only reached when progresscheck is already false, so the
                        // write leaves the state unchanged.
                        progresscheck.value = false
                        // With one fixed column, the grid lays its cards out as a plain vertical
                        // list.
                        val columns = GridCells.Fixed(1)
                        // There is start padding but no end padding here, so with each card's own
                        // 10 dp on both sides the left inset is 20 dp and the right inset is 10
                        // dp.
                        LazyVerticalGrid(columns = columns,
                            modifier = Modifier.padding(
                                top = 10.dp,
                                start = 10.dp, bottom = utils.home_bottom_padding.dp
                            ),
                            verticalArrangement = Arrangement.Top,
                            horizontalArrangement = Arrangement.Center,
                            content = {
                                items(list.size) { categoryIndex ->
                                    pos = categoryIndex % listes.size
                                    // pos is passed by value at this moment. For example, the
                                    // fifteenth item (index 14) gets 0, because 13 wraps back to 0.
                                    CardItemssingegrid(
                                        localdb_catogory,
                                        navHostController,
                                        categoryIndex,
                                        list,
                                        isdarkmode,
                                        pos,
                                        listes
                                    )
                                }
                            }
                        )
                    }
                }

            }


        })
    BottomRow(mainActivity, navHostController)
}

/**
 * The image and name come from the list passed in, while the tap looks the category up again
 * through localdb_catogory.display() at the same index.
 */
@Composable
fun CardItemssingegrid(
    localdb_catogory: dbviewmodel_category,
    navHostController: NavHostController,
    index: Int, list: List<category_table>, isdarkmode: Boolean, pos: Int, listes: List<Color>
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Card(modifier = Modifier
            .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
            .height(utils.style6_cardheight.dp)
            .fillMaxWidth()
            .noRippleClickable {
                // Only the exact string "1" goes to page1, and any other flag value goes to page2.
                // The name is encoded so spaces or slashes stay inside one path segment. For
                // example, id 7 at index 3 named "Wit & Humor" becomes the page1 route followed by
                // "/7/3/1/Wit%20%26%20Humor".
                if (localdb_catogory.display()[index].is_sub_category_avalilable == "1") {
                    navHostController.navigate(navigate.page1.route + "/" + localdb_catogory.display()[index].categoryId + "/" + index + "/" + localdb_catogory.display()[index].is_sub_category_avalilable + "/" + Uri.encode(localdb_catogory.display()[index].categoryName))
                } else {
                    // Builds the same five segments as the page1 branch, so both destinations
                    // receive identical arguments and differ only in the base route.
                    navHostController.navigate(navigate.page2.route + "/" + localdb_catogory.display()[index].categoryId + "/" + index + "/" + localdb_catogory.display()[index].is_sub_category_avalilable + "/" + Uri.encode(localdb_catogory.display()[index].categoryName))
                }
            },
            shape = RoundedCornerShape(10.dp),
            elevation = 10.dp, content = {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
                ) {

                    // Coil loads the categoryImage URL asynchronously, and the same placeholder
                    // resource is shown both while it loads and if the load fails.
                    val painter = rememberAsyncImagePainter(list[index].categoryImage,
                        placeholder = painterResource(id = utils.placeholderImage),
                        error = painterResource(id = utils.placeholderImage))

                    // FillBounds scales each axis separately to fill the square, so a non-square
                    // image is stretched rather than cropped.
                    Image(
                        painter = painter,
                        modifier = Modifier.size(utils.size90to150.dp),
                        contentDescription = "",
                        contentScale = ContentScale.FillBounds
                    )

                    // The panel fills the rest of the row. In dark mode every card gets gray, so
                    // pos and the palette only affect light mode, while the text stays white in
                    // both.
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .background(if (isdarkmode) Color.Gray else listes[pos]),
                        content = {
                            Text(
                                text = list[index].categoryName,
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .padding(
                                        start = 10.dp, top = 0.dp, end = 10.dp, bottom =0.dp
                                    ),
                                color = Color.White,
                                fontSize = utils.rateus_content.scaledSp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        })
                }

            })
    }
}
