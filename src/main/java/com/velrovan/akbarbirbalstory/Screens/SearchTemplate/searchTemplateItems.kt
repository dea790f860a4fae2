/*
 * Draws one search result as a card for each search template. search01Item alternates row colours,
 * using a theme colour read from shared preferences. The other seven variants all forward to
 * searchResultCard and differ only in their parameter lists; mainActivity is not passed on. Every
 * row opens the reader through a SearchResultClick built with the row's own index and attached via
 * noRippleClickable.
 */
package com.velrovan.akbarbirbalstory.Screens.SearchTemplate

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velrovan.akbarbirbalstory.DataClass.search.Data
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.noRippleClickable
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * One search result row: the story title on a card. As in the question list, even rows take the
 * theme colour (dark grey in dark mode) and odd rows follow dark mode. A tap opens the reader on
 * this result.
 */
@Composable
fun search01Item(option: Int, mCheckedState: MutableState<Boolean>, navHostController: NavHostController, questionname: ArrayList<Data>, mainActivity: MainActivity) {
    // option is both the row's index into questionname and its parity for colouring. For example,
    // option 4 takes the theme colour, while option 5 is white, or black in dark mode.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp)
            .noRippleClickable(SearchResultClick(navHostController, questionname, option)),
        backgroundColor = if (option % 2 == 0) {
            // The colour string stored under utils.TOP_THEME is read on each composition and
            // parsed by parseColor, which throws IllegalArgumentException for a string it cannot
            // parse.
            if (mCheckedState.value) Color.DarkGray else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)))
        } else {
            // Odd rows ignore the theme and follow only the dark-mode flag.
            if (mCheckedState.value) Color.Black else Color.White
        }
    ) {
        // Text on even rows is always white, to stand out against the theme or dark-grey
        // background; odd rows use white in dark mode and black otherwise. The text is justified.
        Text(
            text = questionname[option].question_name,
            modifier = Modifier.padding(15.dp),
            color = if (option % 2 == 0) Color.White else if (mCheckedState.value) Color.White else Color.Black,
            fontSize = utils.rateus_content.scaledSp,
            textAlign = TextAlign.Justify
        )
    }
}

/**
 * Plain result row of the other templates: the title on a card that follows dark mode. A tap opens
 * the reader on this result.
 */
@Composable
private fun searchResultCard(option: Int, mCheckedState: MutableState<Boolean>, navHostController: NavHostController, questionname: ArrayList<Data>) {
    // Dark mode gives a dark-grey card with white text; otherwise the card is white with black
    // text.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp)
            .noRippleClickable(SearchResultClick(navHostController, questionname, option)),
        backgroundColor = if (mCheckedState.value) Color.DarkGray else Color.White
    ) {
        // Uses the same font size as search01Item, but without justification.
        Text(
            text = questionname[option].question_name,
            modifier = Modifier.padding(15.dp),
            color = if (mCheckedState.value) Color.White else Color.Black,
            fontSize = utils.rateus_content.scaledSp
        )
    }
}

/**
 * Accepts mainActivity but does not forward it.
 */
@Composable
fun search02Item(option: Int, mCheckedState: MutableState<Boolean>, navHostController: NavHostController, questionname: ArrayList<Data>, mainActivity: MainActivity) {
    searchResultCard(option, mCheckedState, navHostController, questionname)
}

/**
 * Forwards straight to searchResultCard.
 */
@Composable
fun search03Item(option: Int, mCheckedState: MutableState<Boolean>, navHostController: NavHostController, questionname: ArrayList<Data>) {
    searchResultCard(option, mCheckedState, navHostController, questionname)
}

/**
 * Forwards straight to searchResultCard.
 */
@Composable
fun search04Item(option: Int, mCheckedState: MutableState<Boolean>, navHostController: NavHostController, questionname: ArrayList<Data>) {
    searchResultCard(option, mCheckedState, navHostController, questionname)
}

/**
 * Same as search02Item, with mainActivity taken as the fourth parameter.
 */
@Composable
fun search05Item(option: Int, mCheckedState: MutableState<Boolean>, navHostController: NavHostController, mainActivity: MainActivity, questionname: ArrayList<Data>) {
    searchResultCard(option, mCheckedState, navHostController, questionname)
}

/**
 * Forwards straight to searchResultCard.
 */
@Composable
fun search06Item(option: Int, mCheckedState: MutableState<Boolean>, navHostController: NavHostController, questionname: ArrayList<Data>) {
    searchResultCard(option, mCheckedState, navHostController, questionname)
}

/**
 * Forwards straight to searchResultCard.
 */
@Composable
fun search07Item(option: Int, mCheckedState: MutableState<Boolean>, navHostController: NavHostController, questionname: ArrayList<Data>) {
    searchResultCard(option, mCheckedState, navHostController, questionname)
}

/**
 * Accepts mainActivity but does not forward it.
 */
@Composable
fun search08Item(option: Int, mCheckedState: MutableState<Boolean>, navHostController: NavHostController, questionname: ArrayList<Data>, mainActivity: MainActivity) {
    searchResultCard(option, mCheckedState, navHostController, questionname)
}
