/*
 * Renders one expandable card in a lazy list of search results, together with its detail panel.
 * The class holds the list's shared state and dependencies, and invoke is called once per item
 * with that item's index. Expansion depends on two shared states, so at most one card is open at a
 * time. Tapping the card opens or closes it, and opening also records focus and scrolls the list.
 * The open card shows SearchTemplateSearch09Content, which receives favorite and read icon states
 * that are first set from the local database here.
 */
package com.velrovan.akbarbirbalstory.Screens.SearchTemplate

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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrovan.akbarbirbalstory.DataClass.search.Data
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.noRippleClickable
import com.velrovan.akbarbirbalstory.utills.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * expended and indexchanger are shared by every item: an item counts as expanded only when
 * expended is true and indexchanger equals its index.
 */
class SearchItemContent(
    val expended: MutableState<Boolean>,
    val indexchanger: MutableState<Int>,
    val mCheckedState:MutableState<Boolean>,
    val mainActivity: MainActivity,
    val localdb_question: dbviewmodel_question_page,
    val questionname: ArrayList<Data>,
    val dbviewmodelobject: dbviewmodel_question_page,
    val focus:MutableState<Int>,
    val coroutineScope: CoroutineScope,
    val listState: LazyListState,
    val toastmessage:MutableState<String>,
    val startAnimation:MutableState<Boolean>,
    val context:Context
    ) {
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {

        // Starts as the result of checkfav for the question id, passed as a string; remember keeps
        // the value across recompositions without querying again.
        var favState= remember {
            mutableStateOf(localdb_question.checkfav(questionname[index].question_id.toString()))
        }

        // The arrow rotates to 180 degrees only on the expanded item, and every other item
        // animates back to 0.
        val rotation = animateFloatAsState(
            targetValue = if(expended.value && indexchanger.value==index) 180f else 0f)
        // The filled star is chosen only when checkfav and getFavoriteStatus both return true. For
        // example, a question that checkfav finds but that is not a favorite gets the outlined
        // star.
        var favoriteIcon = remember {
            mutableStateOf(
            if (localdb_question.checkfav(questionname[index].question_id.toString())) {
                if (dbviewmodelobject.getFavoriteStatus(questionname[index].question_id.toString()))
                    R.drawable.ic_baseline_star_rate_24
                else R.drawable.outlinedstar
            }
            else R.drawable.outlinedstar
        ) }


        // Follows the same two-step check as favoriteIcon, using getMarkasReadStatus to choose
        // check2 over check.
        var markAsReadIcon =remember {
            mutableStateOf(
            if (localdb_question.checkfav(questionname[index].question_id.toString())) {
                if (dbviewmodelobject.getMarkasReadStatus(questionname[index].question_id.toString()))
                    R.drawable.check2
                else R.drawable.check
            }
            else R.drawable.check
            )
        }


        Card(
            modifier = Modifier
                .padding(5.dp)
                // toggles the expanded item and scrolls it into view
                .noRippleClickable {
                    // Tapping the open card closes it and resets indexchanger to 0; because
                    // expended is now false, item 0 is not shown as expanded.
                    if(expended.value && indexchanger.value ==index){
                        expended.value=false
                        indexchanger.value=0
                    }else{
                        indexchanger.value=index
                        expended.value=true
                        focus.value = index
                        // Scrolls to the row before the tapped one so the row above stays visible.
                        // For example, index 5 scrolls to item 4, while index 0 stays at 0.
                        val scrollToIndex: Int = if (index > 0) index - 1 else index
                        // scrollToItem is a suspend function, so it runs in the supplied coroutine
                        // scope rather than inside the click handler.
                        coroutineScope.launch {
                            listState.scrollToItem(
                                index = scrollToIndex
                            )

                        }
                    }
                }
                .animateContentSize(
                    animationSpec = tween(
                        durationMillis = 500,
                        easing = LinearOutSlowInEasing
                    )
                )
            ,
            backgroundColor = if(index%2==0){if (mCheckedState.value) Color.DarkGray else Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)))}else{if (mCheckedState.value) Color.Black else Color.White}
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Even rows always get white text on the TOP_THEME colour read from shared
                    // preferences, or on dark gray when mCheckedState is true. Odd rows switch
                    // between white on black and black on white.
                    Text(text = questionname[index].question_name,
                        modifier = Modifier.width(utils.size300to500.dp).padding(15.dp).align(Alignment.CenterStart),
                        color =if(index%2==0) Color.White else if (mCheckedState.value) Color.White else Color.Black,
                        fontSize =utils.rateus_content.scaledSp,
                        textAlign = TextAlign.Justify)

                    // Keyed on expended, indexchanger and index, so a new handler is built only
                    // when one of these changes.
                    val onClick= remember(expended,indexchanger,index) {
                         SearchToggleExpanded(expended,indexchanger,index)
                    }
                    IconButton(
                        onClick = onClick,
                        modifier = Modifier
                            .align(Alignment.CenterEnd).
                            rotate(rotation.value)
                        ,
                        content = { SearchArrowIcon(mCheckedState)() }
                    )
                }

                // Only the expanded card shows this content. It receives the same MutableState
                // objects, so the content and this card share them.
                AnimatedVisibility(
                    visible=expended.value && indexchanger.value ==index,

                    content = { with(SearchTemplateSearch09Content(toastmessage,startAnimation,mainActivity,mCheckedState, questionname,index,
                        favState,
                        dbviewmodelobject, favoriteIcon, markAsReadIcon,context, localdb_question)) { Content() } }
                )

            }


        }
    }
}
