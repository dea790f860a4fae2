/*
 * Shows the questions of one subcategory as a numbered list of cards, reading them from a question
 * view model shared through the main activity. The caller owns the network, loading, no-data and
 * list flags, and their order picks what is shown: an offline message, a spinner, a no-data
 * message, or the list. Each card shows the question's position, its name, and read and favorite
 * markers from the same view model. Tapping a card packs the question's id, position, encoded
 * subcategory name, subcategory and version into a route and navigates to it. The bottom row is
 * drawn after the scaffold whichever state is shown.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionDesignes

import android.net.Uri
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.CustomeTopBar
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes.BottomRow
import com.velrovan.akbarbirbalstory.Screens.Navigation.navigate
import com.velrovan.akbarbirbalstory.Screens.No_datafound_message
import com.velrovan.akbarbirbalstory.Screens.No_internert_connection
import com.velrovan.akbarbirbalstory.Screens.Progressbar2
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.ui.theme.blue1
import com.velrovan.akbarbirbalstory.ui.theme.yellow
import com.velrovan.akbarbirbalstory.utills.utils

@Composable
fun questiondesign1(
    navHostController: NavHostController,
    mCheckedState: Boolean,
    mainActivity: MainActivity,
    network: MutableState<Boolean>,
    progresscheck: MutableState<Boolean>,
    check: MutableState<Boolean>,
    subcat: String,
    sub_cat_name: String,
    nodatafound : MutableState<Boolean>

) {

    // The provider is keyed on the activity, so every recomposition and every screen using that
    // activity as owner gets the same instance and sees the same question data.
    var localdb_question: dbviewmodel_question_page =
        ViewModelProvider(mainActivity)[dbviewmodel_question_page::class.java]


    // Dark mode forces black. Otherwise the color string saved under BOTTOM_THEME is parsed, and
    // parseColor throws if that string is not a color it recognizes.
    var topbottomcoloor  = if (mCheckedState) {
        Color.Black
    } else {
        Color(
            AndroidColor.parseColor(
                utils.sharedHelper.getString(
                    mainActivity,
                    utils.BOTTOM_THEME
                )
            )
        )
    }



    Scaffold(
        topBar = {
            CustomeTopBar(
                mCheckedState, sub_cat_name
                , navHostController
            )
        }, backgroundColor = topbottomcoloor
    ) {

        // The offline message appears only when there are also no stored questions for subcat.
        // With stored questions the checks fall through to the spinner, no-data and list branches
        // even without network.
        if ((network.value == false)
            && (localdb_question.displayquestionbyid(subcat).isNullOrEmpty()))
        {
            No_internert_connection(
                mainActivity,
                network
            )

        } else if (progresscheck.value == true) {
            // The spinner wins over the no-data and list branches whenever the loading flag is
            // set.
            Progressbar2()
        } else if (nodatafound.value == true)
        {
            // This is reached only when the loading flag is clear, and it is checked before the
            // list flag, so no data hides the list even if check is true.
            No_datafound_message(mCheckedState)
        } else if (check.value == true) {
            // The loading flag is cleared while the list is composed, so a later recomposition
            // does not fall back to the spinner while check stays true.
            progresscheck.value = false

            // The same lookup sizes the list, and history is indexed by the row index, so both
            // must have the same length.
            val history = localdb_question.displayquestionbyid(subcat)

            LazyColumn(
                modifier = Modifier
                    .padding(start = 6.dp, end = 6.dp,bottom =90.dp)
            ) {


                // The indices run from 0 to size minus one. Each index is used as the shown
                // number, as the position in the route, and to look up the item in history.
                items(localdb_question.displayquestionbyid(subcat).size) { index ->
                    ItemlazyColu(
                        onclick = {

                            var senderroute = ""

                            localdb_question.apply {
                                // A tap navigates only when categoryIdIsHere accepts subcat;
                                // otherwise it does nothing.
                                if (localdb_question.categoryIdIsHere(subcat)) {

                                    // Example: questionId 12 at index 0, sub_cat_name "Wise
                                    // Tales", subcat "5" and version 3 give page3's route followed
                                    // by "/12/0/Wise%20Tales/5/3". Encoding keeps spaces and
                                    // slashes in the name from breaking the path segments.
                                    senderroute =
                                        navigate.page3.route + "/${localdb_question.displayquestionbyid(
                                            subcat
                                        )[index].questionId}/${index}/${Uri.encode(sub_cat_name)}/${subcat}/${localdb_question.displayquestionbyid(
                                            subcat
                                        )[index].questionVersion}"
                                    navHostController.navigate(senderroute)
                                }
                            }

                        }, isDark = mCheckedState,
                        index = index
                        , history,localdb_question
                    )
                }
            }

        }
    }

    // This sits outside the Scaffold, so it is emitted next to it in the caller's layout rather
    // than inside the scaffold's content.
    BottomRow(mainActivity,navHostController)

}


/**
 * Draws one question card. The index must be valid for itemlist, and a click anywhere on the card
 * calls onclick.
 */
@Composable
fun ItemlazyColu(
    onclick: () -> Unit,
    isDark: Boolean,
    index: Int,
    itemlist: List<questionpage>,
    localdb_question : dbviewmodel_question_page
) {
    // The theme color is read through this context, because this composable gets no activity.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(7.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    onclick()
                },
            backgroundColor = if (isDark) {
                Color.DarkGray
            } else {
                Color.White
            }
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,

            ) {

                // A 50 dp circle holds the number. It is blue1 in dark mode, otherwise the color
                // saved under TOP_THEME, which makes parseColor throw if it cannot read it.
                Box(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .clip(CircleShape)
                        .size(50.dp)
                        .background(
                            if (isDark) {
                                blue1
                            } else {
                                Color(
                                    AndroidColor.parseColor(
                                        utils.sharedHelper.getString(
                                            context,
                                            utils.TOP_THEME
                                        )
                                    )
                                )
                            }
                        )
                ) {

                    // Shows the 1-based position, so index 0 is labeled "1".
                    Text(
                        text = (index + 1).toString(),
                        modifier = Modifier
                            .align(Alignment.Center),
                        color = Color.White
                        , fontSize = utils.size13to23.scaledSp
                    )
                }

                // The text column has weight 2 and the icon row 0.5, so the width left after the
                // badge is split four to one between them.
                Column(
                    modifier = Modifier
                        .weight(2f)
                        .heightIn(min = 90.dp, max = Dp.Infinity), // Set the desired height
                    verticalArrangement = Arrangement.Center // Align items in the center vertically
                )
                {

                    Text(
                        text = itemlist[index].questionName,
                        modifier = Modifier
                            .padding(10.dp),
                        color = if (isDark) {
                            Color.White
                        } else {
                            Color.Black
                        }
                        , fontSize = utils.card_text_size.scaledSp
                    )

                }

                // Icons are pushed to the end. The read and favorite checks are independent, so a
                // card can show both icons, one, or none.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(end = 10.dp, bottom = 10.dp)
                        .weight(0.5f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // marked read Icon
                    if (
                        localdb_question.getMarkasReadStatus(itemlist[index].questionId)){
                        // The read status is looked up by questionId each time the card is
                        // composed.
                        Icon(
                            painter = painterResource(id = R.drawable.check2),
                            contentDescription = "check",
                            modifier = Modifier
                                .size(utils.questionpage_markfavicon.dp),
                            tint = blue1
                        )

                    }


                    // favorite Icon
                    if (localdb_question.getFavoriteStatus(itemlist[index].questionId)) {
                        // The star uses the same size constant as the check icon, so both markers
                        // line up.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_star_rate_24),
                            contentDescription = "star",
                            modifier = Modifier
                                .size(utils.questionpage_markfavicon.dp),
                            tint = yellow
                        )
                    }
                }

            }
        }
    }
}
