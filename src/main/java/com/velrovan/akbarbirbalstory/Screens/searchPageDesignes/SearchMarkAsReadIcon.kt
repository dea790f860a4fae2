/*
 * Draws the mark-as-read icon for the story at sampleIndex, in the same three-way shape as
 * SearchFavoriteIcon. It reads the stored markasread flag instead and draws from markAsReadIcon
 * tinted blue1. When checkIsQidAvailable is false, a tap goes to InsertMarkReadAction. Otherwise
 * the flag picks MarkUnreadAction for read rows and MarkReadAction for unread ones. The handlers
 * receive the shared icon, index, animation and toast states, so any feedback they give reaches
 * the screen through those states.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.store
import com.velrovan.akbarbirbalstory.ui.theme.blue1

class SearchMarkAsReadIcon(
    private val checkIsQidAvailable: MutableState<Boolean>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val sampleIndex: MutableState<Int>,
    private val markAsReadIcon: MutableState<Int>,
    private val context: Context,
    private val mainActivity: MainActivity,
    private val startAnimation: MutableState<Boolean>,
    private val toastMessage: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        if (checkIsQidAvailable.value) {
            // The query runs on each recomposition. It needs at least one row for this question id
            // whenever checkIsQidAvailable is true, otherwise indexing [0] throws.
            if (localdbQuestion.get_questionid(store.get(sampleIndex.value).question_id.toString())[0].markasread) {
                // As with FavoriteRemoveClick, only the handler for already-marked rows receives
                // context and mainActivity. The other two receive startAnimation and toastMessage
                // instead.
                Icon(
                    painterResource(id = markAsReadIcon.value), "",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable(
                            onClick = MarkUnreadAction(
                                markAsReadIcon,
                                localdbQuestion,
                                sampleIndex,
                                context,
                                mainActivity
                            )
                        ),
                    tint = blue1
                )
            } else {
                Icon(
                    painterResource(id = markAsReadIcon.value), "",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable(
                            onClick = MarkReadAction(
                                markAsReadIcon,
                                localdbQuestion,
                                sampleIndex,
                                startAnimation,
                                toastMessage
                            )
                        ),
                    tint = blue1
                )
            }
        } else {
            // InsertMarkReadAction alone gets checkIsQidAvailable, matching how
            // FavoriteInsertClick flips that flag after its insert.
            Icon(
                painterResource(id = markAsReadIcon.value), "",
                modifier = Modifier
                    .size(30.dp)
                    .clickable(
                        onClick = InsertMarkReadAction(
                            markAsReadIcon,
                            sampleIndex,
                            localdbQuestion,
                            startAnimation,
                            toastMessage,
                            checkIsQidAvailable
                        )
                    ),
                tint = blue1
            )
        }
    }
}
