package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_category
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.ui.theme.blue1
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Content of one LazyColumn item: the header card, the category button and two rows of category cards.
 */
@Composable
fun LazyItemScope.CategoryDesign15ItemContent(
    context: Context,
    isDark: Boolean,
    mainActivity: MainActivity,
    localdbCatogory: dbviewmodel_category,
    navHostController: NavHostController,
    set1List: List<HomeMenuItem>,
    set2List: MutableList<HomeMenuItem>,
    rateUs: MutableState<Boolean>,
    index: Int
) {
    // Padding on an empty Spacer adds 7.dp on every side, so this leaves about 14.dp of blank
    // space above the header card.
    Spacer(modifier = Modifier.padding(7.dp))
    // Tablets, as judged by utils.isTabDevice, get a header card fixed at 700.dp wide. Phones get
    // a card that spans the full item width.
    var modifier = if (utils.isTabDevice(context)) {
        Modifier.width(700.dp)
    } else {
        Modifier.fillMaxWidth()
    }

    // The padding is chained after the width, so on tablets the 10.dp sits inside the 700.dp. That
    // leaves 680.dp for the card itself.
    modifier = modifier
        .padding(10.dp)
        .wrapContentHeight()

    // In light mode the border colour comes from the stored theme string, which must be a colour
    // that parseColor accepts, or it throws IllegalArgumentException. Dark mode uses blue1 and
    // never parses it.
    val borderStroke = BorderStroke(
        width = 1.dp,
        color = if (isDark) blue1 else Color(
            android.graphics.Color.parseColor(
                utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)
            )
        )
    )
    // This radius matches the 10.dp corners used on the small category cards further down.
    val shape = RoundedCornerShape(10.dp)
    // The card background switches between black and white with isDark. The border follows the
    // separate theme-colour rule above.
    val cardBackgroundColor = if (isDark) Color.Black else Color.White
    Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = cardBackgroundColor,
        border = borderStroke,
    ) {
        // The header's own layout is defined in CategoryDesign15StoryLineHeader, which receives
        // isDark, mainActivity and context.
        CategoryDesign15StoryLineHeader(isDark, mainActivity, context)
    }


    // The gap before the button is larger on tablets: 15.dp of padding per side versus 10.dp on
    // phones.
    Spacer(
        modifier = Modifier.padding(
            if (utils.isTabDevice(context)) {
                15.dp
            } else {
                10.dp
            }
        )
    )

    // onClick is the function value returned by CategoryDesign15ItemClick, built from this item's
    // index. Its background uses the same dark/theme rule as the header border, so a stored theme
    // string that parseColor rejects throws here too.
    Button(
        onClick = CategoryDesign15ItemClick(localdbCatogory, index, navHostController),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (isDark) blue1 else Color(
                android.graphics.Color.parseColor(
                    utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)
                )
            )
        ),
    ) {
        // The button's contents come from CategoryDesign15Lambdas.readThroughButtonContent, which
        // is handed this button's RowScope.
        CategoryDesign15Lambdas.readThroughButtonContent(this)
    }

    // This uses the same tablet-dependent spacing as the gap above the button.
    Spacer(
        modifier = Modifier.padding(
            if (utils.isTabDevice(context)) {
                15.dp
            } else {
                10.dp
            }
        )
    )

    // The first row spreads its cards evenly across the full width with 5.dp padding. The second
    // row below leaves out that padding.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly,
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp)
    ) {

        // The lambda's index shadows the function's index parameter, so these cards use their
        // position in set1List, not the list item's index. With three entries, the cards get 0, 1
        // and 2.
        set1List.forEachIndexed { index, _ ->
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Because size comes before padding, each card is utils.size70to80.dp square with
                // the 5.dp padding included. The clickable is applied inside that padding, so taps
                // on the 5.dp margin do not fire. In light mode the theme string is parsed again
                // for every card.
                Card(
                    modifier = Modifier
                        .size(utils.size70to80.dp)
                        .padding(5.dp)
                        .clickable(
                            onClick = CategoryDesign15MenuItemClick(index, navHostController)
                        ),
                    shape = RoundedCornerShape(10.dp),
                    border = BorderStroke(
                        width = 1.dp,
                        color = if (isDark) blue1 else Color(
                            android.graphics.Color.parseColor(
                                utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)
                            )
                        )
                    )
                ) {
                    // CategoryDesign15MenuIcon picks the icon from set1List using this position.
                    CategoryDesign15MenuIcon(set1List, index, isDark, mainActivity)
                }

                // The label is read from the same list by position, so it always matches the card
                // above it.
                Text(
                    text = set1List[index].name,
                    color = if (isDark) Color.White else Color.Black,
                    fontSize = utils.styleselect_font.scaledSp,
                    fontWeight = FontWeight.W700
                )
            }
        }
    }

    // This gap is a fixed 10.dp with no tablet variant.
    Spacer(
        modifier = Modifier.padding(
            10.dp
        )
    )

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly,
        modifier = Modifier
            .fillMaxWidth()
    ) {

        // The same shadowing applies here: the index is the position in set2List. It is passed to
        // CategoryDesign15MenuAction, which also receives the rateUs state and mainActivity.
        set2List.forEachIndexed { index, _ ->
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Card(
                    modifier = Modifier
                        .size(utils.size70to80.dp)
                        .padding(5.dp)
                        .clickable(
                            onClick = CategoryDesign15MenuAction(index, navHostController, rateUs, mainActivity)
                        ),
                    shape = RoundedCornerShape(10.dp),
                    border = BorderStroke(
                        width = 1.dp,
                        color = if (isDark) blue1 else Color(
                            android.graphics.Color.parseColor(
                                utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)
                            )
                        )
                    )
                ) {
                    // This row uses CategoryDesign15MenuActionIcon instead of the first row's icon
                    // function.
                    CategoryDesign15MenuActionIcon(set2List, index, isDark, mainActivity)
                }

                // Label text, colour and font size follow the same rules as the first row.
                Text(
                    text = set2List[index].name,
                    color = if (isDark) Color.White else Color.Black,
                    fontSize = utils.styleselect_font.scaledSp,
                    fontWeight = FontWeight.W700
                )
            }
        }
    }

}
