/*
 * Builds the rows of a lazy question list, one expandable card per entry in itemlist, for use as a
 * LazyColumn content block. All cards share two states: the expended flag and the selected index
 * in indexchanger. A card counts as open only when expended is true and indexchanger holds its own
 * index, so at most one card is open at a time. That open check drives both the arrow's rotation
 * and whether the card's answer body is shown.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionDesignes

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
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
import com.velrovan.akbarbirbalstory.noRippleClickable
import com.velrovan.akbarbirbalstory.utills.utils
import kotlinx.coroutines.CoroutineScope

/**
 * Implements (LazyListScope) -> Unit, so an instance can be passed directly wherever a LazyColumn
 * content lambda is expected, and every value the rows need arrives through the constructor.
 */
class QuestionListContent(private val itemlist:List<questionpage>, private val expended: MutableState<Boolean>, private val indexchanger: MutableState<Int>, private val mCheckedState: Boolean, private val mainActivity: MainActivity, private val focus: MutableState<Int>, private val coroutineScope: CoroutineScope, private val listState:LazyListState, private val localdbQuestion: dbviewmodel_question_page, private val subcat:String, private val context: Context, private val startAnimation: MutableState<Boolean>, private val toastmessage: MutableState<String>):(LazyListScope) -> Unit {
    /**
     * Receives the list scope and adds one item per element of itemlist.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // Creates items by count rather than by key, so each row is identified only by its
        // position; the index is used for colours, the text lookup and the open check.
        lazyColumn.items(
            itemlist.size,
            itemContent = { index ->
                val rotationState = animateFloatAsState(if(expended.value && indexchanger.value == index) 180f else 0f)

                Card(
                    modifier = Modifier
                        .padding(5.dp)
                        .noRippleClickable(ExpandAndFocusAction(expended, indexchanger, index, focus, coroutineScope, listState))
                        .animateContentSize(
                            animationSpec = tween(
                                durationMillis = 500,
                                easing = LinearOutSlowInEasing
                            )
                        ),
                    backgroundColor = if (index % 2 == 0) if (mCheckedState) Color.DarkGray
                    else Color(
                        android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME))
                    ) else if (mCheckedState) Color.Black else Color.White
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The question text fills the left of the box and the arrow button sits
                        // centred on the right edge of the same box.
                        Box(modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.TopStart
                        ) {

                            // The text is read from displayquestionbyid(subcat) at the same
                            // position rather than from itemlist. That result must therefore have
                            // at least itemlist.size entries, or indexing fails for the last rows.
                            Text(
                                text = localdbQuestion.displayquestionbyid(subcat)[index].questionName,
                                modifier = Modifier.width(utils.size300to500.dp)
                                    .padding(15.dp).align(Alignment.CenterStart),
                                color = if (index % 2 == 0) Color.White else if (mCheckedState) Color.White else Color.Black,
                                fontSize =  utils.rateus_content.scaledSp,
                                textAlign = TextAlign.Justify,
                            )

                            // remember is keyed on expended, indexchanger and index, so the toggle
                            // action is rebuilt only when one of them changes. The arrow is
                            // rotated 180 degrees while this card is open; for example, with
                            // expended true and indexchanger at 3, only row 3's arrow is turned.
                            IconButton(
                                onClick = remember(expended, indexchanger, index) { ToggleExpandAction(expended, indexchanger, index) },
                                modifier = Modifier.align(Alignment.CenterEnd).rotate(rotationState.value)
                            ) {
                                // CheckedArrowIcon(mCheckedState) returns a composable that is
                                // invoked immediately to draw the arrow.
                                CheckedArrowIcon(mCheckedState)()
                            }
                        }
                            // The body appears and disappears with animation and uses the same
                            // open check as the arrow. It passes the shared itemlist and this
                            // index to QuestionDesignContent, which draws the expanded content.
                            AnimatedVisibility(visible = expended.value && indexchanger.value == index,
                                content = { with(QuestionDesignContent(localdbQuestion,itemlist,index, mCheckedState, mainActivity, subcat, context,startAnimation, toastmessage)) { Content() } }
                            )
                        }
                    }

            })
    }
}
