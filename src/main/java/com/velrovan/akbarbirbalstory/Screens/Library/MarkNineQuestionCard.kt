/*
 * Draws one question row: the question text beside an arrow button, with a details panel
 * underneath. The panel shows only while expended is true and indexchanger equals this row's
 * index, so at most one index matches a given pair of states. The class holds no state of its own.
 * It reads the states it is given and passes them on to ToggleExpanded and Mark9Content.
 */
package com.velrovan.akbarbirbalstory.Screens.Library

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * MarkNineQuestionItem creates a new instance on every recomposition, so nothing is kept here
 * between frames.
 */
internal class MarkNineQuestionCard(private val expended: MutableState<Boolean>, private val indexchanger: MutableState<Int>, private val index: Int, private val questionname: List<questionpage>, private val mCheckedState: MutableState<Boolean>, private val rotationState: State<Float>, private val mainActivity: MainActivity, private val checkfavorite: MutableState<Boolean>, private val favoriteicons: MutableState<Int>, private val checkmark: MutableState<Boolean>, private val markasreadIcon: MutableState<Int>, private val context: Context, private val localdbQuestion: dbviewmodel_question_page, private val startAnimation: MutableState<Boolean>, private val toastmessage: MutableState<String>) {
    @Composable
    fun invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The arrow's click handler below is remembered with the state holders and the index
            // as keys, not their values. It is therefore rebuilt only when a different holder or
            // index arrives, not on every toggle.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The text colour pairs with the card background set in MarkNineQuestionItem. Even
                // rows always get white text. Odd rows get white only when mCheckedState is true,
                // because the card is then black. For example, index 3 with mCheckedState false
                // gives black text on a white card.
                Text(
                    text = questionname[index].questionName,
                    modifier = Modifier
                        .width(utils.size300to500.dp)
                        .padding(15.dp)
                        .align(Alignment.CenterStart),
                    color = if (index % 2 == 0) Color.White else if (mCheckedState.value) Color.White else Color.Black,
                    fontSize = utils.rateus_content.scaledSp,
                    textAlign = TextAlign.Justify,
                )
                // The icon turns as the item expands or collapses
                IconButton(onClick = remember(expended,
                    indexchanger,
                    index
                ) { ToggleExpanded(expended, indexchanger, index) }, modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .rotate(rotationState.value)) {
                    // ArrowIcon(mCheckedState) returns a composable, which is invoked here inside
                    // the rotated button.
                    ArrowIcon(mCheckedState)()
                }
            }
            // With indexchanger at 4 and expended true, only the row with index 4 opens its panel.
            AnimatedVisibility(visible = expended.value && indexchanger.value == index) {
                // Mark9Content returns a function of the AnimatedVisibility scope, so it is called
                // with this.
                Mark9Content(
                    mCheckedState,
                    mainActivity,
                    questionname,
                    index,
                    checkfavorite,
                    favoriteicons,
                    checkmark,
                    markasreadIcon,
                    context,
                    localdbQuestion,
                    startAnimation,
                    toastmessage
                )(this)
            }
        }
    }
}
