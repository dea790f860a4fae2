/*
 * Renders the library list rows as cards that open the reader. Every public entry point forwards
 * to the private markItem, which does all the drawing and click handling. The variants differ only
 * in two ways: whether the dark-mode flag arrives as a plain Boolean or as a MutableState, and
 * whether a MainActivity parameter is accepted. markItem never receives mainActivity.
 */
package com.velrovan.akbarbirbalstory.Screens.Library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * One row of a library tab: the story's name on a card. A tap stores favmarkval in utils.favmark
 * ("1" favourites, "0" read list), so the reader pages through the list of the tab the row came
 * from, and opens that reader at this row's index.
 */
@Composable
fun Mark1Item(
    mCheckedState: Boolean,
    favmarkval: String,
    navHostController: NavHostController,
    mainActivity: MainActivity,
    questionname: List<questionpage>,
    index: Int
) = markItem(mCheckedState, favmarkval, navHostController, questionname, index)

/**
 * index must be a valid position in questionname, or the lookup below throws
 * IndexOutOfBoundsException while composing. When mCheckedState is true the card is dark grey with
 * white text; otherwise it is white with black text.
 */
@Composable
private fun markItem(
    mCheckedState: Boolean,
    favmarkval: String,
    navHostController: NavHostController,
    questionname: List<questionpage>,
    index: Int
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp)
            .clickable {
                // utils.favmark is written before navigating so the destination already sees this
                // tab's value when it first composes.
                utils.favmark = favmarkval
                // The index is appended as a path segment; for example, index 3 gives
                // markasread_list.route + "/3".
                navHostController.navigate(navigate.markasread_list.route + "/" + index)
            },
        backgroundColor = if (mCheckedState) Color.DarkGray else Color.White
    ) {
        // The font size comes from utils.rateus_content, converted through the scaledSp extension,
        // so it follows that shared setting.
        Text(
            text = questionname[index].questionName,
            modifier = Modifier.padding(15.dp),
            color = if (mCheckedState) Color.White else Color.Black,
            fontSize = utils.rateus_content.scaledSp
        )
    }
}

/**
 * Takes the same arguments as Mark1Item and behaves identically.
 */
@Composable
fun mark2Item(mCheckedState: Boolean, favmarkval: String, navHostController: NavHostController, mainActivity: MainActivity, questionname: List<questionpage>, index: Int) =
    markItem(mCheckedState, favmarkval, navHostController, questionname, index)

/**
 * Reading mCheckedState.value here subscribes this call to the state, so toggling dark mode
 * recomposes the row.
 */
@Composable
fun mark3Item(mCheckedState: MutableState<Boolean>, favmarkval: String, navHostController: NavHostController, questionname: List<questionpage>, index: Int) =
    markItem(mCheckedState.value, favmarkval, navHostController, questionname, index)

/**
 * Unwraps the MutableState flag exactly as mark3Item does.
 */
@Composable
fun mark4Item(mCheckedState: MutableState<Boolean>, favmarkval: String, navHostController: NavHostController, questionname: List<questionpage>, index: Int) =
    markItem(mCheckedState.value, favmarkval, navHostController, questionname, index)

/**
 * Accepts mainActivity but does not pass it on.
 */
@Composable
fun mark5Item(mCheckedState: MutableState<Boolean>, favmarkval: String, navHostController: NavHostController, mainActivity: MainActivity, questionname: List<questionpage>, index: Int) =
    markItem(mCheckedState.value, favmarkval, navHostController, questionname, index)

/**
 * Same behaviour as mark3Item.
 */
@Composable
fun mark6Item(mCheckedState: MutableState<Boolean>, favmarkval: String, navHostController: NavHostController, questionname: List<questionpage>, index: Int) =
    markItem(mCheckedState.value, favmarkval, navHostController, questionname, index)

/**
 * Same behaviour as mark3Item.
 */
@Composable
fun mark7Item(mCheckedState: MutableState<Boolean>, favmarkval: String, navHostController: NavHostController, questionname: List<questionpage>, index: Int) =
    markItem(mCheckedState.value, favmarkval, navHostController, questionname, index)

/**
 * Accepts mainActivity but does not pass it on.
 */
@Composable
fun mark8Item(mCheckedState: MutableState<Boolean>, favmarkval: String, navHostController: NavHostController, mainActivity: MainActivity, questionname: List<questionpage>, index: Int) =
    markItem(mCheckedState.value, favmarkval, navHostController, questionname, index)
