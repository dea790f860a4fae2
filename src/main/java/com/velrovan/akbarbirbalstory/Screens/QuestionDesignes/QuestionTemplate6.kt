/*
 * Builds the question list screen for one subcategory with Jetpack Compose. questiondesign5 reads
 * the caller's network, progress, no-data and check flags together with the activity-scoped
 * question view model, and picks which one body the Scaffold shows. When the list body is shown,
 * each row is drawn by Lazyitemss, which shows the question image and title and adds read and
 * favorite icons from the view model's status lookups. Tapping a row builds a page3 route from the
 * row's question data and navigates to it. This code reads the flags but never writes them; it
 * only passes network on to No_internert_connection.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionDesignes

import android.net.Uri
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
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

/**
 * The Scaffold body checks its branches in a fixed order: offline with no cached questions first,
 * then loading, then no data, then the list. The list appears only when check is true and none of
 * the earlier cases apply; if no flag matches, the body stays empty.
 */
@Composable
fun questiondesign5(
    navHostController: NavHostController,
    mCheckedState: Boolean,
    mainActivity: MainActivity,
    network: MutableState<Boolean>,
    progresscheck: MutableState<Boolean>,
    check: MutableState<Boolean>,
    subcat: String,
    sub_cat_name: String,
    nodatafound: MutableState<Boolean>,
    modifier: Modifier = Modifier

) {
    // Using mainActivity as the ViewModelStoreOwner returns the instance scoped to that activity,
    // so every screen asking the same activity gets the same view model.
    var localdb_question = ViewModelProvider(mainActivity).get(dbviewmodel_question_page::class.java);
    // Dark mode always uses black; otherwise the color string stored under BOTTOM_THEME is parsed,
    // and parseColor throws IllegalArgumentException for a string it cannot parse.
    var bottomcolor = if (mCheckedState) Color.Black else {
        Color(
            android.graphics.Color.parseColor(
                utils.sharedHelper.getString(
                    context = mainActivity,
                    utils.BOTTOM_THEME
                )
            )
        )
    }
    Scaffold(topBar = { CustomeTopBar(mCheckedState,sub_cat_name,navHostController) }, backgroundColor =bottomcolor , content = {
        // Offline with nothing cached for this subcategory
        if (!network.value && localdb_question.displayquestionbyid(subcat)
                    .isNullOrEmpty())
            {
                No_internert_connection(mainActivity, network) }
      else if (progresscheck.value) {
            Progressbar2()
        } else if (nodatafound.value) {
            No_datafound_message(mCheckedState = mCheckedState)
        } else if (check.value) {
            // Row indices come from this list, but the click handler queries displayquestionbyid
            // again at click time, so both queries must return rows in the same order for index i
            // to match.
            var list = localdb_question.displayquestionbyid(subcat);
            LazyColumn(
                modifier = Modifier.padding(
                    start = 6.dp, top = 0.dp,
                    end = 6.dp, bottom = 90.dp
                )
            ) {
                // A tap navigates only when categoryIdIsHere(subcat) is true; otherwise it does
                // nothing. Example: questionId 12, i 3, name "Wit & Wisdom", subcat 5 and version
                // 2 give route/12/3/Wit%20%26%20Wisdom/5/2. Only the name is passed through
                // Uri.encode, so the space and ampersand cannot break the path segments.
                items(list.size) { i ->
                    Lazyitemss(
                        mCheckedState, list, i, localdb_question, onclick = {
                            if (localdb_question.categoryIdIsHere(subcat))
                                navHostController.navigate(
                                    navigate.page3.route + "/"
                                            + "${localdb_question.displayquestionbyid(subcat).get(i).questionId}" + "/"
                                            + "${i}" + "/"
                                            + "${Uri.encode(sub_cat_name)}" + "/" + "${subcat}"
                                            + "/${localdb_question.displayquestionbyid(subcat).get(i).questionVersion}"
                                );

                        }, modifier
                    )

                }

            }

        }
    })
    // BottomRow is emitted after the Scaffold rather than inside it, so its position depends on
    // the layout that calls questiondesign5.
    BottomRow(mainActivity = mainActivity, navHostController = navHostController)

}

/**
 * Draws one card for itemlist[i]; i must be a valid index, or get(i) throws.
 */
@Composable
fun Lazyitemss(
    mCheckedState: Boolean,
    itemlist: List<questionpage>,
    i: Int,
    localdb_question: dbviewmodel_question_page,
    onclick: () -> Unit,
    modifier: Modifier = Modifier
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .padding(7.dp)
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onclick
                )
            ,
            backgroundColor = if (mCheckedState) {
                Color.DarkGray
            } else {
                Color.White
            }
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Coil loads questionImage from the model value, and shows the same placeholder
                // drawable while loading and when loading fails.
                var painter = rememberAsyncImagePainter(
                    model = itemlist.get(i).questionImage,
                    placeholder = painterResource(id = utils.placeholderImage),
                    error = painterResource(id = utils.placeholderImage)
                );
                Box(modifier = Modifier.padding(10.dp).clip(RectangleShape)) {
                    // The caller's modifier is applied only to this image, before the fixed size
                    // is set, so modifiers the caller passes in affect only the image.
                    androidx.compose.foundation.Image(
                        painter = painter,
                        contentDescription = "",
                        modifier = modifier
                            .size(utils.size70to80.dp),
                        contentScale = ContentScale.FillBounds
                    )

                }

                // The image box has no weight, so it is measured first. The remaining width is
                // then split 2 to 0.5 between the title and the icon row, which gives 80% and 20%.
                // The minimum height of 90.dp keeps short titles from making the card shorter than
                // that.
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .weight(2f)
                        .heightIn(
                            min = 90.dp,
                            max = Dp.Infinity
                        )
                ) {
                    Text(
                        text = itemlist.get(i).questionName,
                        modifier = Modifier.padding(5.dp),
                        color = if (mCheckedState) {
                            Color.White
                        } else {
                            Color.Black
                        }
                        , fontSize = utils.card_text_size.scaledSp
                    );
                }
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(end = 10.dp, bottom = 10.dp)
                        .weight(.5f),

                    ) {
                    // The read and favorite icons are checked separately by questionId each time
                    // the card is composed, so a row can show neither, one or both icons, with the
                    // check placed before the star.
                    if (localdb_question.getMarkasReadStatus(itemlist.get(i).questionId)) {
                        Icon(
                            painter = painterResource(id = R.drawable.check2),
                            contentDescription = "check",
                            Modifier.size(utils.questionpage_markfavicon.dp),
                            tint = blue1
                        )

                    }
                    if (localdb_question.getFavoriteStatus(itemlist.get(i).questionId))
                        Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_star_rate_24),
                            contentDescription = "star",
                            Modifier.size(utils.questionpage_markfavicon.dp),
                            tint = yellow
                        )


                }
            }
        }
    }
}
