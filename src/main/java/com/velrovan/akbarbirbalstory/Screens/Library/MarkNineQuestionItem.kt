/*
 * Builds one lazy-list entry for a question. It seeds the favourite and read-mark states from the
 * stored row, animates the arrow's turn, picks the card colour and hands everything to
 * MarkNineQuestionCard. Tapping the card runs ToggleExpandAndScroll, while the arrow inside runs
 * ToggleExpanded. Both act on the same expended and indexchanger states. invoke must run inside a
 * lazy item, with an index that is valid for questionname.
 */
package com.velrovan.akbarbirbalstory.Screens.Library

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.noRippleClickable
import com.velrovan.akbarbirbalstory.utills.utils
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor values are passed unchanged to every invoke call. Only the two icon states and
 * the two flag states are created per call.
 */
internal class MarkNineQuestionItem(private val expended: MutableState<Boolean>, private val indexchanger: MutableState<Int>, private val mCheckedState: MutableState<Boolean>, private val mainActivity: MainActivity, private val questionname: List<questionpage>, private val focus: MutableState<Int>, private val coroutineScope: CoroutineScope, private val listState: LazyListState, private val context: Context, private val localdbQuestion: dbviewmodel_question_page, private val startAnimation: MutableState<Boolean>, private val toastmessage: MutableState<String>) {
    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        // index is a position in questionname, so it must lie within the list.
        // These four states are seeded once from the stored row. remember has no key, so a later
        // change to questionname[index] at the same position does not reset them.
        val favoriteicons = remember {
            mutableStateOf(if (questionname[index].favorite) R.drawable.ic_baseline_star_rate_24 else R.drawable.outlinedstar)
        }
        val markasreadIcon = remember {
            mutableStateOf(if (questionname[index].markasread) R.drawable.check2 else R.drawable.check)
        }
        val checkfavorite = remember {
            mutableStateOf(questionname[index].favorite)
        }
        val checkmark = remember {
            mutableStateOf(questionname[index].markasread)
        }
        // The target is 180 only for the open row, so its arrow points the other way while its
        // panel shows. animateFloatAsState moves between 0 and 180 smoothly instead of jumping.
        val rotationState =
            animateFloatAsState(targetValue = if (expended.value && indexchanger.value == index) 180f else 0f)
        // animateContentSize runs over 500 ms, so the card grows and shrinks smoothly as the panel
        // in MarkNineQuestionCard appears and disappears.
        Card(
            modifier = Modifier
                .padding(5.dp)
                .noRippleClickable(
                    ToggleExpandAndScroll(expended, indexchanger, index, focus, coroutineScope, listState)
                )
                .animateContentSize(
                    animationSpec = tween(
                        durationMillis = 500,
                        easing = LinearOutSlowInEasing
                    )
                ),
            backgroundColor =
            if (index % 2 == 0) {
                // On even rows the card is dark grey when mCheckedState is true. Otherwise it uses
                // the colour string stored under utils.TOP_THEME. parseColor throws
                // IllegalArgumentException for a string it cannot read, so the stored value must
                // be a colour such as #RRGGBB.
                if (mCheckedState.value)
                    Color.DarkGray
                else
                    Color(
                        android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.TOP_THEME))
                    )
            } else {
                // Odd rows are plain black or white, the inverse of the text colour chosen in
                // MarkNineQuestionCard.
                if (mCheckedState.value)
                    Color.Black
                else
                    Color.White
            },
        ) {
            // The card is rebuilt each time, but the four remembered states above keep their
            // values and are passed through.
            MarkNineQuestionCard(
                expended,
                indexchanger,
                index,
                questionname,
                mCheckedState,
                rotationState,
                mainActivity,
                checkfavorite,
                favoriteicons,
                checkmark,
                markasreadIcon,
                context,
                localdbQuestion,
                startAnimation,
                toastmessage
            ).invoke()
        }
    }
}
