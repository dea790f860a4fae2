/*
 * Shows a two-column grid of categories read from an activity-scoped view model, or a status
 * screen in its place. Each tile has a gradient card holding the category name, with a round image
 * card placed over its top centre. A tap on a tile navigates to one of two routes, depending on
 * the category's sub-category flag. The caller owns the network, progress, check and no-data
 * flags, and the screen checks them in a fixed order to decide what to draw. BottomRow is emitted
 * after the Scaffold whichever branch is shown.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import android.net.Uri
import android.graphics.Color.parseColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_category
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.Screens.Progressbar2
import com.velrovan.akbarbirbalstory.Screens.SomethingWentWrongMessage
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.noRippleClickable
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Screen order: no-connection first, then progress, then error, then the grid, which appears only
 * when check is true; with every flag in its other state the Scaffold content stays empty.
 */
@Composable
fun catdesign11(
    mainActivity: MainActivity, network: MutableState<Boolean>,
    progresscheck: MutableState<Boolean>,
    check: MutableState<Boolean>,
    navHostController: NavHostController,
    checknodata: MutableState<Boolean>
) {


    // A plain local that each item lambda sets from its own index before using it.
    var pos = -1
    // The context is used only to read the dark-mode preference.
    val context = LocalContext.current
    // Read through utils.sharedHelper as a plain Boolean, not Compose state, so it is fetched
    // again only when this composable recomposes.
    var isdarkmode = utils.sharedHelper.getBoolean(context, utils.dark)
    // Scoping the provider to mainActivity returns the same dbviewmodel_category instance to every
    // caller that uses the activity as owner, so the categories come from shared data.
    var localdb_catogory = ViewModelProvider(mainActivity)[dbviewmodel_category::class.java]
    // Local holder for the top and bottom colours of one vertical gradient.
    data class GradientColors(

        var topcol: Color,
        var botcol: Color


    )

    // Eight entries made of the same four pairs listed twice, so tile colours repeat every four
    // items; for example, index 10 gives 10 % 8 = 2, the green pair, the same as index 6.
    var listes: List<GradientColors> = listOf(
        GradientColors(
            topcol = Color(parseColor("#f5ab67")),
            botcol = Color(parseColor("#fbb536"))

        )

        ,
        GradientColors(
            topcol = Color(parseColor("#00a8d0")),
            botcol = Color(parseColor("#00aad2"))

        )

        ,
        GradientColors(
            topcol = Color(parseColor("#17a68b")),
            botcol = Color(parseColor("#31df81"))

        )

        ,
        GradientColors(
            topcol = Color(parseColor("#c92a3d")),
            botcol = Color(parseColor("#ea5b57"))

        )
        ,
        GradientColors(
            topcol = Color(parseColor("#f5ab67")),
            botcol = Color(parseColor("#fbb536"))

        )

        ,
        GradientColors(
            topcol = Color(parseColor("#00a8d0")),
            botcol = Color(parseColor("#00aad2"))

        )

        ,
        GradientColors(
            topcol = Color(parseColor("#17a68b")),
            botcol = Color(parseColor("#31df81"))

        )

        ,
        GradientColors(
            topcol = Color(parseColor("#c92a3d")),
            botcol = Color(parseColor("#ea5b57"))

        )

    )

    // The background follows the dark-mode preference read above; the top bar receives the same
    // flag.
    Scaffold(
        topBar = {
            CatScreenTopBar(isdarkmode)
        },
        backgroundColor = if (isdarkmode == true) {

            Color.Black

        } else {
            Color.White
        },

        ) {
        // The offline screen needs both conditions, so with stored categories the grid still shows
        // while the network flag is false.
        if (!network.value && localdb_catogory.display().isNullOrEmpty()) {

            No_internert_connection(mainActivity, network)

        } else if (progresscheck.value) {


            // Shown while loading, and takes precedence over the no-data message and the grid.
            Progressbar2()

        } else if (checknodata.value) {

            // Shown when the caller has flagged that no data arrived, as long as the device is
            // online or has stored categories.
            SomethingWentWrongMessage(mainActivity, network)


        } else {
            // When check is still false, this branch draws nothing inside the Scaffold.
            if (check.value) {

                progresscheck.value = false

                // Two fixed columns; the bottom padding comes from utils.home_bottom_padding.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .padding(0.dp, 5.dp, 0.dp, utils.home_bottom_padding.dp),
                    horizontalArrangement = Arrangement.Center,
                ) {

                    // The item count and every field below come from fresh display() calls indexed
                    // by the same it, so each tile, its click and its route all refer to one
                    // category.
                    items(localdb_catogory.display().size) {


                        // cycle through the colour list, one entry per item index
                        pos = it % listes.size

                        // The tile stacks two cards in one Box: the gradient card aligned to the
                        // bottom and the image card aligned to the top. The whole tile is
                        // clickable without a ripple.
                        Box(modifier = Modifier
                            .fillMaxSize()
                            .padding(15.dp, 5.dp, 10.dp, 20.dp)
                            .noRippleClickable {

                                // The flag is compared as the string "1"; any other value,
                                // including "0" or an empty string, takes the page2 route.
                                if (localdb_catogory.display()[it].is_sub_category_avalilable == "1") {

                                    // Route shape is route/categoryId/index/flag/name; for
                                    // example, id 12 at index 3 with flag "1" and name "Fun Tales"
                                    // gives page1's route followed by /12/3/1/Fun%20Tales.
                                    // Uri.encode also turns any "/" in the name into %2F, so the
                                    // name stays one segment.
                                    navHostController.navigate(
                                        navigate
                                            .page1
                                            .route + "/" +
                                                localdb_catogory
                                                    .display()[it]
                                                    .categoryId + "/" +
                                                it + "/" +
                                                localdb_catogory.display()[it]
                                                    .is_sub_category_avalilable + "/" +
                                                Uri.encode(localdb_catogory.display()[it].categoryName)


                                    )
                                } else {

                                    // Same segment layout as above under page2's route, with the
                                    // flag segment carrying whatever non-"1" value the category
                                    // has.
                                    navHostController.navigate(
                                        navigate
                                            .page2
                                            .route + "/" +
                                                localdb_catogory
                                                    .display()[it]
                                                    .categoryId + "/" +
                                                it + "/" +
                                                localdb_catogory.display()[it]
                                                    .is_sub_category_avalilable + "/" +
                                                Uri.encode(localdb_catogory.display()[it].categoryName)
                                    )
                                }

                            }
                            ,
                            contentAlignment = Alignment.TopStart,) {

                            // Size comes from utils.style11_height and utils.style11_with, and the
                            // card sits at the bottom of the tile.
                            Card(
                                modifier = Modifier
                                    .height(utils.style11_height.dp)
                                    .width(utils.style11_with.dp)
                                    .align(Alignment.BottomCenter), shape = RoundedCornerShape(20.dp)
                            ) {

                                // In dark mode both stops are the same grey, so the card is flat.
                                // Otherwise the pair at listes[pos] is used, and pos was set from
                                // this item's index earlier in the same item lambda.
                                Box(
                                    modifier = Modifier
                                        .background(
                                            Brush.verticalGradient(
                                                colors = if (isdarkmode) listOf(
                                                    Color(parseColor("#5A5A5A")),
                                                    Color(parseColor("#5A5A5A"))
                                                ) else
                                                    listOf(
                                                        listes[pos].topcol,
                                                        listes[pos].botcol
                                                    ),

                                                )
                                        ), contentAlignment = Alignment.TopStart
                                ) {


                                    // The name is bold, centred and white on either background,
                                    // placed at the bottom of the gradient box.
                                    Text(
                                        text = localdb_catogory.display()[it].categoryName,
                                        modifier = Modifier
                                            .padding(10.dp)
                                            .align(Alignment.BottomCenter),
                                        color = Color.White,
                                        fontSize = utils.style8_font.scaledSp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center
                                    )

                                }
                            }

                            // Circular frame with a one-dp light-grey border; its fill switches
                            // between dark grey and white with the preference.
                            Card(
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .padding(0.dp, 0.dp, 0.dp, utils.style11_padding.dp),
                                shape = CircleShape,
                                backgroundColor = if (isdarkmode) Color.DarkGray else Color.White,
                                border = BorderStroke(1.dp, Color.LightGray)
                            ) {
                                // Coil loads categoryImage, showing the same placeholder drawable
                                // while loading and on failure. FillBounds stretches the result
                                // into a square of utils.style11_icon dp.
                                Image(
                                    painter = rememberAsyncImagePainter(
                                        model = localdb_catogory.display()[it].categoryImage,
                                        placeholder = painterResource(
                                            id = utils.placeholderImage,
                                        ),
                                        error = painterResource(
                                            id = utils.placeholderImage
                                        )
                                    ),
                                    contentDescription = "",
                                    modifier = Modifier.size(
                                        utils.style11_icon.dp
                                    ),
                                    contentScale = ContentScale.FillBounds
                                )


                            }
                        }

                    }
                }


            }
        }
    }

    // Called outside the Scaffold, so the bottom row is composed on every screen state, including
    // offline and error.
    BottomRow(mainActivity,navHostController)

}
