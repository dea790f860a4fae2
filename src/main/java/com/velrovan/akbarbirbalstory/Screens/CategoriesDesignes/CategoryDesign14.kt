/*
 * Shows story categories from the local database as a two-column grid of image cards. A banner
 * above the grid shows how many entries are on the read list and how many are favorites.
 * catdesign13 chooses what to draw from flags its caller owns: a loading spinner, an error
 * message, the grid, or a no-internet screen. Tapping a card opens one of two routes, depending on
 * whether the category has subcategories. TopBarCust draws the themed banner and gives each list
 * size to CustBookMarkFavicon, which shows the count inside a circle above its label.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import android.net.Uri
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_category
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.Screens.Progressbar2
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.Screens.SomethingWentWrongMessage
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.noRippleClickable
import com.velrovan.akbarbirbalstory.ui.theme.bluenew
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Reads network, progresscheck, check and checknodata through .value while composing, so any
 * change to them from the caller recomposes this screen. The two view models are fetched from
 * mainActivity, and the category list is read again through display() at every place it is used.
 */
@Composable
fun catdesign13(
    mainActivity: MainActivity,
    network:MutableState<Boolean>,
    progresscheck:MutableState<Boolean>,
    check:MutableState<Boolean>,
    navHostController: NavHostController,
    checknodata:MutableState<Boolean>
){
    // The composition's context is used to read preferences here and is also passed to the top
    // bar, which reads the theme color with it.
    val context= LocalContext.current
    // The boolean stored under utils.dark selects the dark or light colors in the banner, the card
    // and the badge text.
    val isdark= utils.sharedHelper.getBoolean(context, utils.dark)
    // Using mainActivity as the ViewModelProvider owner returns the same instance per class to
    // every caller that uses the activity as owner, so this screen shares its data with them.
    val localdb_catogory= ViewModelProvider(mainActivity).get(dbviewmodel_category::class.java)
    val localdb_question= ViewModelProvider(mainActivity).get(dbviewmodel_question_page::class.java)
    // Only the sizes of these two lists are used, as the badge counts in the top bar.
    val fav_list=localdb_question.selectfavorite()
    val mark_list=localdb_question.selectmarkasread()

        /*********************** All Top Bar Elements ********************/
        Scaffold(
            topBar = {
                TopBarCust(isdark, context, fav_list, mark_list)
            }
        ) {
       /*****************No Internet and Progress bar and Selected form the list***********************************/
            when{
                (network.value||!localdb_catogory.display().isNullOrEmpty())->{
                    // This branch is reached when the network flag is true or the category cache
                    // is non-empty, so cached categories still show while offline. While
                    // progresscheck is true, the spinner is shown instead of anything else.
                    when{
                        progresscheck.value-> {
                            Progressbar2()
                        }
                        else -> {
                            // This check and the check below are separate ifs, so the error
                            // message and the grid can both be composed in the same Scaffold
                            // content.
                            if(checknodata.value){
                                SomethingWentWrongMessage(mainActivity, network)
                            }
                            if(check.value) {
                                // Two fixed columns. Each card asks for 200dp by 200dp, but the
                                // Fixed(2) cells set its real width. The bottom padding comes from
                                // utils.size70to95, and contentPadding adds 20dp on each side.
                                LazyVerticalGrid(
                                    columns = GridCells.Fixed(2),
                                    modifier = Modifier.padding(top =5.dp, bottom =utils.size70to95.dp),
                                    contentPadding = PaddingValues(horizontal = 20.dp)
                                ) {
                                    /*******************Fetching data from local database************************/
                                    items(localdb_catogory.display().size) { index ->
                                        Card(
                                            modifier = Modifier
                                                .padding(10.dp)
                                                .width(200.dp)
                                                .height(200.dp)
                                                .noRippleClickable {
                                                    // Only the exact string "1" leads to page1. Any
                                                    // other value, including null, leads to page2.
                                                    // Example: categoryId 7 at grid index 3 with flag
                                                    // "1" and name "Wit & Wisdom" gives page1's route
                                                    // followed by /7/3/1/Wit%20%26%20Wisdom.
                                                    if (localdb_catogory.display()[index].is_sub_category_avalilable == "1") {
                                                        // Uri.encode escapes spaces, slashes and ampersands
                                                        // in the name, so the name stays one route segment
                                                        // and does not split into extra ones.
                                                        navHostController.navigate(
                                                            navigate.page1.route
                                                                    + "/" + localdb_catogory.display()[index].categoryId
                                                                    + "/" + index
                                                                    + "/" + localdb_catogory.display()[index].is_sub_category_avalilable
                                                                    + "/" + Uri.encode(localdb_catogory.display()[index].categoryName)
                                                        )
                                                    } else {
                                                        // Builds the same four segments in the same order as
                                                        // the page1 branch, so the destination reads them in
                                                        // the same positions.
                                                        navHostController.navigate(
                                                            navigate.page2.route
                                                                    + "/" + localdb_catogory.display()[index].categoryId
                                                                    + "/" + index
                                                                    + "/" + localdb_catogory.display()[index].is_sub_category_avalilable
                                                                    + "/" + Uri.encode(localdb_catogory.display()[index].categoryName)
                                                        )
                                                    }
                                                },
                                            shape = RoundedCornerShape(10.dp)
                                        ) {
                                            // Box draws its children in order: the category image
                                            // first, then the dark overlay image, then the white
                                            // heading on top. This keeps the heading readable over
                                            // bright photos. If the image cannot be loaded, or
                                            // while it is still loading, utils.placeholderImage is
                                            // shown instead.
                                            Box(contentAlignment = Alignment.TopStart) {
                                                /********************** Category Background   ***********************/
                                                Image(
                                                    painter = rememberAsyncImagePainter(
                                                        model = localdb_catogory.display()[index].categoryImage,
                                                        placeholder = painterResource(utils.placeholderImage),
                                                        error = painterResource(utils.placeholderImage),
                                                    ),
                                                    contentDescription = "",
                                                    modifier = Modifier.fillMaxSize(),
                                                    contentScale = ContentScale.FillBounds
                                                )
                                                /*****************Category on Card  background ****************************/
                                                Image(
                                                    painter = rememberAsyncImagePainter(R.drawable.blackbgimage),
                                                    contentDescription = "",
                                                    modifier = Modifier.fillMaxSize(),
                                                    contentScale = ContentScale.FillBounds
                                                )
                                                /************************* Category Heading *************************/
                                                Text(
                                                    text = localdb_catogory.display()[index].categoryName,
                                                    modifier = Modifier
                                                        .align(Alignment.Center)
                                                        .padding(7.dp),
                                                    color = Color.White,
                                                    fontSize = utils.home_heading.scaledSp,
                                                    fontWeight = FontWeight.Bold,
                                                    textAlign = TextAlign.Center
                                                )

                                            }

                                        }

                                    }

                                }
                            }

                        }
                    }
                }
                else -> {
                    // Shown only when the network flag is false and display() is null or empty.
                    // The same network state is passed on to No_internert_connection.
                    No_internert_connection(mainActivity, network)
                }
            }

        }
        // BottomRow is placed after the Scaffold as its sibling in the caller's layout, not in the
        // Scaffold's bottomBar slot.
        BottomRow(mainActivity, navHostController)


}
/**
 * Draws a banner with a height of utils.size160to330 dp, with the app name at the top. A card
 * pushed down by utils.size110to280 dp overlaps the lower part of the banner. In dark mode the
 * banner's background is DarkGray. Otherwise it is the color string stored under utils.TOP_THEME,
 * and android.graphics.Color.parseColor throws IllegalArgumentException if that string cannot be
 * parsed. The white tint applies to the illusion image itself, and the background color shows
 * through around it.
 */
@Composable
fun TopBarCust(
    isdark:Boolean,
    context: Context,
    fav_list:List<questionpage>,
    mark_list:List<questionpage>
){
    // Every child is aligned TopCenter, so vertical position comes only from padding: 25dp for the
    // title and the size110to280 value for the card.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        /*************************** Top Bar Background Image *********************/
        Image(
            painter = painterResource(id = R.drawable.illusion),
            contentDescription ="",
            modifier= Modifier
                .fillMaxWidth()
                .height(utils.size160to330.dp)
                .align(Alignment.TopCenter)
                .background(
                    if (isdark) Color.DarkGray
                    else
                        Color(
                            android.graphics.Color.parseColor(
                                utils.sharedHelper.getString(context, utils.TOP_THEME)
                            )
                        )
                ),
            colorFilter = ColorFilter.tint(Color(android.graphics.Color.parseColor("#ffffff")))
        )
        /*******************************Top Bar Heading ************************/
        Text(
            text = stringResource(id = R.string.app_name),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(25.dp), color = Color.White,
            fontSize = utils.home_heading.scaledSp,
            fontWeight = FontWeight.Bold
        )
        /************************* Top Bar Bookmark and Favorite section ****************************/
        Card(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = utils.size110to280.dp),
            shape = RoundedCornerShape(10.dp),
            backgroundColor = if (isdark) Color.DarkGray else Color.White,
            elevation = 20.dp
        ) {
            // The card's 20dp elevation lifts the counters above the banner, and its background
            // follows the same dark flag as the banner.
            Column(
                modifier = Modifier.padding(15.dp),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The read list sits on the left and favorites on the right.
                Row(verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceEvenly) {
                    // The sizes are passed as text, so four entries marked as read show "4" in the
                    // left circle.
                    CustBookMarkFavicon(
                        mark_list.size.toString(),isdark,"Read List")
                    // Padding on an empty Spacer applies to all sides, so 15dp gives a 30dp gap
                    // between the two badges.
                    Spacer(modifier = Modifier.padding(15.dp))
                    CustBookMarkFavicon(
                        fav_list.size.toString(), isdark, "Favorites")
                }

            }

        }


    }
}
/**
 * Shows count centered inside a 50dp circle, with title underneath.
 */
@Composable
fun CustBookMarkFavicon(count:String,isdark:Boolean,title:String){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // The clip and the border both use CircleShape, so the 1.5dp bluenew ring follows the 50dp
        // circle and the corners are cut off.
        Box(modifier = Modifier
            .clip(CircleShape)
            .border(1.5.dp, bluenew, CircleShape)
            .size(50.dp),
            contentAlignment = Alignment.TopStart) {
            // The count is white in dark mode and black otherwise, so it contrasts with the card
            // background that TopBarCust chooses.
            Text(text = count, modifier = Modifier.align(Alignment.Center),
                color = if(isdark) Color.White else Color.Black,
                fontSize = utils.home_heading.scaledSp,
                fontWeight = FontWeight.Bold)
        }
        // 1dp of padding on every side of an empty Spacer leaves a 2dp gap between the circle and
        // the label.
        Spacer(modifier = Modifier.padding(1.dp))
        // The label uses the smaller styleselect_font size and is bluenew in light mode, matching
        // the circle's border color.
        Text(
            text =title, color =if(isdark) Color.White else bluenew,
            fontSize = utils.styleselect_font.scaledSp,
            fontWeight = FontWeight.Medium)
    }

}
