/*
 * Draws a small card holding the favorite icon for the question that newindex currently points to
 * in checklist. On each composition it asks localdbQuestion whether that question's id is stored
 * as a favorite and picks the click handler from the answer: FavoriteAction when it is not,
 * RemoveFavoriteAction when it is. Both branches draw the same icon resource from favoriteicons
 * and pass on the shared MutableState objects, so this card only chooses which action a tap runs.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.ui.theme.yellow
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Holds the shared state objects that the chosen click action receives; the card reads newindex
 * and favoriteicons while it draws.
 */
class FavoriteCardContent(private val context: Context,
                          private val checklist: List<questionpage>,
                          private val localdbQuestion: dbviewmodel_question_page,
                          private val newindex: MutableState<Int>,
                          private val favoriteicons: MutableState<Int>,
                          private val startAnimation: MutableState<Boolean>,
                          private val toastmessage: MutableState<String>,
                          private val mainActivity: MainActivity) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        val shape = RoundedCornerShape(6.dp)
        // Tablets get a 55 dp card and other devices a 45 dp card.
        val modifier = Modifier.size(if (utils.isTabDevice(context)) 55.dp else 45.dp)

        // The empty onClick leaves the card itself inert; taps are handled by the clickable icon
        // inside it.
        Card(
            onClick = {},
            modifier = modifier,
            shape = shape
        ) {
            // With an empty list there is no question to index, so the card stays blank rather
            // than reading checklist[newindex.value].
            if (checklist.isNotEmpty()) {
                // newindex.value must be a valid index into checklist. The status is read again on
                // every recomposition, so the handler always matches the stored state.
                if (!localdbQuestion.getFavoriteStatus(checklist[newindex.value].questionId)) {
                    Icon(
                        painter = painterResource(favoriteicons.value),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(if (utils.isTabDevice(context)) 16.dp else 11.dp)
                            .clickable(
                                onClick = FavoriteAction(
                                    favoriteicons,
                                    localdbQuestion,
                                    checklist,
                                    newindex,
                                    startAnimation,
                                    toastmessage
                                )),
                        tint = yellow
                    )
                } else {
                    // Unlike the add branch, the remove action also receives context and
                    // mainActivity.
                    Icon(
                        painter = painterResource(favoriteicons.value),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(if (utils.isTabDevice(context)) 16.dp else 11.dp)
                            .clickable(
                                onClick = RemoveFavoriteAction(
                                    favoriteicons,
                                    localdbQuestion,
                                    checklist,
                                    newindex,
                                    context,
                                    mainActivity
                                )),
                        tint = yellow
                    )
                }
            }
        }
    }
}
