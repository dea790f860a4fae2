/*
 * Builds a screen that shows content categories in a grid, using Jetpack Compose.
 * CategoryTemplate01 wraps everything in a Scaffold whose top bar is CatScreenTopBar. The caller's
 * network, progresscheck, checknodata and check flags decide whether the screen shows an offline
 * message, a progress bar, an error message or the grid. Grid rows come from the category view
 * model's display() list. categoryStyleid picks the card composable and its shape and image
 * layout. Tapping any card opens one of two navigation routes, chosen by the item's sub-category
 * flag.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.material.TopAppBar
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
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.velrovan.akbarbirbalstory.Database.Question.category_table
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_category
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.Screens.Progressbar2
import com.velrovan.akbarbirbalstory.Screens.SomethingWentWrongMessage
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.noRippleClickable
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Callers own the four MutableState flags and flip them to move the screen between its loading,
 * error and content states. Because each flag is read through .value inside composition, a change
 * recomposes this screen. The colour pairs are chosen by the dark-mode preference. borderStroke
 * defaults to a zero-width transparent stroke, so cards show no border unless one is passed in.
 */
@Composable
fun CategoryTemplate01(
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
    scaffoleNormalBgColor: Color,
    scaffoldDarkBgColor: Color,
borderStroke: BorderStroke = BorderStroke(0.dp,Color.Transparent),cellscount:Int = utils.home_cardcount,
categoryStyleid:Int
)
{
val context = LocalContext.current
    // Dark mode is read straight from the shared-preference helper on each composition. The result
    // is then passed down to the top bar and to every card.
    val isdarkmode = utils.sharedHelper.getBoolean(context, utils.dark)
    // ViewModelProvider scoped to the activity gives back the same dbviewmodel_category instance
    // that other screens in that activity get.
    val localdbCatogory = ViewModelProvider(mainActivity).get(dbviewmodel_category::class.java)

    Scaffold(
        topBar = {
            CatScreenTopBar(isdarkmode)
        },
        backgroundColor = if(isdarkmode)scaffoldDarkBgColor else scaffoleNormalBgColor,
        content = {
            // Offline with nothing cached locally
            if (!network.value && localdbCatogory.display().isNullOrEmpty()
            ) {
                No_internert_connection(mainActivity,network)
            } else {
                // The progress flag takes priority, so while it is true neither the error message
                // nor the grid is composed.
                if (progresscheck.value) {
                    Progressbar2()
                } else {
                    // These two ifs are independent. When checknodata and check are both true, the
                    // error message and the grid are composed one after the other.
                    if (checknodata.value) {
                        SomethingWentWrongMessage(mainActivity, network)
                    }
                    if (check.value) {
                        val items = localdbCatogory.display()
                        // Tablets always get three columns. Other devices use cellscount, which
                        // defaults to utils.home_cardcount.
                        val Count =
                            if (utils.isTabDevice(context)) 3 else cellscount
                        // The grid leaves bottom padding of utils.home_bottom_padding dp.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(Count),
                            modifier = Modifier.padding(bottom = utils.home_bottom_padding.dp)
                        ) {
                            // Items are addressed by position only. The same index is passed to
                            // the card and ends up in the navigation route.
                            items(items.size) { index ->

                                if(categoryStyleid == 5) { ItemCardViews(
                                    navHostController,
                                    index,
                                    isdarkmode,
                                    items,
                                    darkmodeBgColor,
                                    normalBgColor,
                                    darkmodeTextColor,
                                    normalTextColor,
                                    borderStroke,
                                    categoryStyleid
                                )}
                                else{  ItemCardView(
                                    navHostController,
                                    index,
                                    isdarkmode,
                                    items,
                                    darkmodeBgColor,
                                    normalBgColor,
                                    darkmodeTextColor,
                                    normalTextColor,
                                    borderStroke,
                                    categoryStyleid
                                )}
                            }
                        }
                    }
                }
            }


        }
    )
    // BottomRow is emitted after the Scaffold, not inside it. Where it ends up on screen therefore
    // depends on the layout that hosts this composable.
    BottomRow(mainActivity,navHostController)
}
/**
 * Draws one category card for position index in list. The card has an image area on top and a
 * fixed-height coloured label strip below it. A tap navigates using that list entry.
 */
@Composable
fun ItemCardView(
    navHostController: NavHostController,
    index: Int,
    isdarkmode:Boolean,
    list: List<category_table>,
    darkmodeBgColor: Color,
    normalBgColor: Color,
    darkmodeTextColor: Color,
    normalTextColor: Color,
    borderStroke: BorderStroke,
    categoryStyleid:Int
) {
    val context = LocalContext.current

    // Neighbouring cards get mirrored diagonal corners
    val shape = if (index % 2 == 0) {
        RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 40.dp,
            bottomStart = 40.dp,
            bottomEnd = 0.dp
        )
    } else {
        RoundedCornerShape(
            topStart = 40.dp,
            topEnd = 0.dp,
            bottomStart = 0.dp,
            bottomEnd = 40.dp
        )
    }
  // Only style 3 uses the alternating diagonal shape. All other styles get uniform 10dp corners.
  val shape1 = if(categoryStyleid == 3) shape else RoundedCornerShape(10.dp)

    // The 10dp padding sits outside the height modifier, so the card itself is 215dp tall on
    // phones and 300dp on tablets.
    Card(modifier = Modifier
        .padding(10.dp)
        .height(if (utils.isTabDevice(context)) 300.dp else 215.dp)
        .width(utils.size220to320.dp)
        .noRippleClickable {
            // Only the exact string "1" opens page1. Any other value, including null, goes to
            // page2. The route is route/categoryId/index/flag/categoryName, with the name appended
            // URL-encoded as the last segment.
            if (list[index].is_sub_category_avalilable.equals("1")) {
                navHostController.navigate(navigate.page1.route + "/"+list[index].categoryId+ "/"+index+ "/"+ list[index].is_sub_category_avalilable+ "/"+ Uri.encode(list[index].categoryName))
            }
            else{
                // Example: for a category with flag "0", index 2 and the name "Wise Men", this
                // appends "/<categoryId>/2/0/Wise%20Men" to the page2 route.
                navHostController.navigate(navigate.page2.route + "/"+ list[index].categoryId+ "/"+index+ "/"+ list[index].is_sub_category_avalilable+ "/"+ Uri.encode(list[index].categoryName))
            }
                  },
        shape = shape1,
        border = borderStroke,
    elevation = 5.dp
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            Alignment.CenterHorizontally
        ) {
            // With weight 2f, this box takes whatever height the fixed label strip leaves. On
            // phones that is 215 - 65 = 150dp, and on tablets 300 - 80 = 220dp.
            Box(
                modifier = Modifier
                    .weight(2f)
                    .fillMaxWidth(),
                Alignment.TopStart
            ) {
                // Style 8 centres a circular image below a gap. Every other style pins a square
                // image of utils.home_cardimagesize dp to the top centre.
                if(categoryStyleid == 8)
                {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        Alignment.CenterHorizontally
                    ) {
                        // Padding of 18dp on an empty Spacer gives it a 36dp height, which pushes
                        // the circle 36dp below the top of the image area.
                        Spacer(modifier = Modifier.padding(18.dp))
                        // The same placeholder drawable is shown while the image loads and again
                        // if loading fails.
                        Image(
                            painter = rememberAsyncImagePainter(list[index].categoryImage,placeholder = painterResource(id =
                            utils.placeholderImage),
                                error = painterResource(id =
                                utils.placeholderImage) ),
                            contentDescription = "",
                            modifier = Modifier
                                .size(if( utils.isTabDevice(context))180.dp else 120.dp )
                                .clip(CircleShape),
                            contentScale = ContentScale.FillBounds
                        )
                    }

                }
                else{
                    Image(
                        painter = rememberAsyncImagePainter(list[index].categoryImage,  placeholder =
                        painterResource(id = utils.placeholderImage),
                            error =
                        painterResource(id = utils.placeholderImage) ),
                        contentDescription = "",
                        modifier = Modifier
                            .size(utils.home_cardimagesize.dp)
                            .align(Alignment.TopCenter),
                        contentScale = ContentScale.FillBounds
                    )
               }

            }
            // The label strip's height is fixed, so long names wrap inside it around the centre
            // instead of making the card taller.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (utils.isTabDevice(context)) 80.dp else 65.dp)
                    .background(if(isdarkmode)darkmodeBgColor else normalBgColor)
            ) {
                Text(text = list[index].categoryName,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(7.dp),
                    color = if(isdarkmode)darkmodeTextColor else normalTextColor,
                    fontSize = if (utils.isTabDevice(context)) 22.scaledSp else 15.scaledSp,
                    fontWeight = FontWeight.W800,
                    fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center,
                lineHeight = if(utils.isTabDevice(context)) 40.sp else 25.sp
                )
            }
        }
    }

}
/**
 * Draws the flat card for style 5. A rounded image panel (120dp on phones, 180dp on tablets) sits
 * on top, with the name 25dp below it. The card has no coloured label strip, so darkmodeBgColor
 * and normalBgColor go unused here. A tap builds the same page1/page2 route as ItemCardView.
 */
@Composable
fun ItemCardViews(
    navHostController: NavHostController,
    index: Int,
    isdarkmode:Boolean,
    list: List<category_table>,
    darkmodeBgColor: Color,
    normalBgColor: Color,
    darkmodeTextColor: Color,
    normalTextColor: Color,
    borderStroke: BorderStroke,
    categoryStyleid:Int
)
{
    val context = LocalContext.current
    val shape = RoundedCornerShape(10.dp)
    Card(modifier = Modifier
        .padding(10.dp)
        .height(if (utils.isTabDevice(context)) 260.dp else 220.dp)
        .width(utils.size220to320.dp)
        .noRippleClickable {
            // Logs the sub-category flag to standard output on every tap.
            System.out.println("sub cat avail ${list[index].is_sub_category_avalilable}")
             if (list[index].is_sub_category_avalilable.equals("1")) {
                navHostController.navigate(navigate.page1.route + "/"+list[index].categoryId+ "/"+index+ "/"+ list[index].is_sub_category_avalilable+ "/"+ Uri.encode(list[index].categoryName))
            }
            else{
                navHostController.navigate(navigate.page2.route + "/"+ list[index].categoryId+ "/"+index+ "/"+ list[index].is_sub_category_avalilable+ "/"+ Uri.encode(list[index].categoryName))
            }
                  },
        shape = shape,
        border = borderStroke,
    elevation = 5.dp
    ){
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            // The inner card has zero elevation and rounds only its top corners by 5dp. That clips
            // the image to the outer card's top edge.
            Card(modifier = Modifier
                .fillMaxWidth()
                .height(if (utils.isTabDevice(context)) 180.dp else 120.dp),
                shape = RoundedCornerShape(topStart = 5.dp,
                    topEnd = 5.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp),
                elevation = 0.dp
                ) {
                   Image(painter =
                   rememberAsyncImagePainter(list[index].categoryImage, placeholder =
                   painterResource(id = utils.placeholderImage),
                       error =
                   painterResource(id = utils.placeholderImage) ),
                       contentDescription ="",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                    )

                }

            Text(text = list[index].categoryName,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 25.dp),
                    color = if(isdarkmode)darkmodeTextColor else normalTextColor,
                fontSize = if (utils.isTabDevice(context)) 17.scaledSp else 15.scaledSp,
                fontWeight = FontWeight.W800,
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center
                )

        }
    }
    }
/**
 * Draws an empty top bar whose bottom corners are clipped to 10dp. In dark mode it is dark grey.
 * Otherwise its colour is the string stored under utils.TOP_THEME, parsed with
 * android.graphics.Color.parseColor, so that string must be in a form parseColor accepts, such as
 * "#RRGGBB".
 */
@Composable
fun CatScreenTopBar(isdarkmode:Boolean) {
    val context = LocalContext.current
    // The content lambda is empty, so the bar shows no title or actions. It draws only the
    // coloured, elevated band.
    TopAppBar(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 10.dp, bottomStart = 10.dp)),
        backgroundColor = if(isdarkmode)Color.DarkGray else (Color(android.graphics.Color.parseColor(
            utils.sharedHelper.getString(
                context,
                utils.TOP_THEME
            )
        ))),
        content = {},
        elevation = 20.dp

    )
}
