/*
 * Draws one 30 dp mark-as-read icon for the selected search result and picks its click handler
 * from two pieces of state. If checkIsQidAvailable is false, a click builds a row from the store
 * entry, inserts it, marks it read and sets the flag true. If the flag is true, the stored row's
 * markasread value chooses between an unmark handler that shows an Android Toast and a mark
 * handler that drives the shared animation and toast state. The image always comes from
 * markasreadIcon, and each handler swaps it before writing.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow
import com.velrovan.akbarbirbalstory.store
import com.velrovan.akbarbirbalstory.ui.theme.blue1

// Mark-as-read toggle for the selected search result; the question is stored locally first if it isn't saved yet
private class MarkAsReadIcon(
    private val checkIsQidAvailable: MutableState<Boolean>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val sampleindex: MutableState<Int>,
    private val markasreadIcon: MutableState<Int>,
    private val checkedState: MutableState<Boolean>,
    private val context: Context,
    private val mainActivity: MainActivity,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>
) {
    /**
     * As a composable, the whole body runs again on each recomposition, including the database
     * lookup. Reading markasreadIcon and checkedState here makes changes to those states trigger
     * it.
     */
    @Composable
    operator fun invoke() {
        // True means a local row is expected for the selected question, which the lookup below
        // relies on. False sends clicks down the insert path.
        if (checkIsQidAvailable.value) {
            run {
                // Only the first row returned for this id is consulted, so at least one must exist
                // whenever the flag is true. Its markasread value picks the branch: true gives the
                // unmark handler and false gives the mark handler.
                if (localdbQuestion.get_questionid(store[sampleindex.value].question_id
                        .toString())[0].markasread
                ) {
                    // Already read: a click swaps the image to check and passes false to the
                    // mark-as-read update. It reports through a short Toast with the Markasread
                    // string resource instead of toastmessage, so no animation runs. Here the tint
                    // stays blue1 whatever checkedState holds.
                    run {
                        Icon(
                            painter = painterResource(id = markasreadIcon.value),
                            contentDescription = "",
                            modifier = Modifier
                                .size(30.dp)
                                .clickable(onClick = {
                                    markasreadIcon.value = R.drawable.check
                                    localdbQuestion.get_markasread_update(
                                        false,
                                        store[sampleindex.value].question_id.toString()
                                    )
                                    Toast
                                        .makeText(
                                            context,
                                            mainActivity.resources.getString(R.string.Markasread),
                                            Toast.LENGTH_SHORT
                                        )
                                        .show()
                                }),
                            tint = blue1
                        )
                    }
                } else {
                    // Not yet read: a click swaps to check2 and passes true. It then sets adshow
                    // false, startAnimation true and toastmessage, the same feedback sequence the
                    // favorite actions use. Tint follows checkedState: white when true, dark gray
                    // when false.
                    run {
                        Icon(
                            painter = painterResource(id = markasreadIcon.value),
                            contentDescription = "",
                            modifier = Modifier
                                .size(30.dp)
                                .clickable(onClick = {
                                    markasreadIcon.value = R.drawable.check2
                                    localdbQuestion.get_markasread_update(
                                        true,
                                        store[sampleindex.value].question_id.toString()
                                    )

                                    adshow.value = false
                                    startAnimation.value = true
                                    toastmessage.value = "Marked as Read"
                                }),
                            tint = if (checkedState.value) Color.White else Color.DarkGray
                        )
                    }
                }
            }
        } else {
            // No row yet: a click builds a row with favorite, markasread, history and
            // notificationFilled false, and every timestamp is taken from the current time. It
            // inserts the row first, then passes true to the mark-as-read update for the same id.
            run {
                // Once the feedback state is set, checkIsQidAvailable becomes true. The next
                // composition then reads the stored row and shows a handler chosen by its
                // markasread value.
                Icon(
                    painter = painterResource(id = markasreadIcon.value),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable(onClick = {
                            markasreadIcon.value = R.drawable.check2
                            val questionPage = questionpage(
                                id = 0,
                                questionId = store[sampleindex.value].question_id.toString(),
                                questionName = store[sampleindex.value].question_name,
                                questionImage = store[sampleindex.value].question_image,
                                questionDescription = store[sampleindex.value].question_description,
                                questionShotDescription = store[sampleindex.value].question_short_description,
                                favorite = false,
                                markasread = false,
                                favoriteCreatedat = System.currentTimeMillis(),
                                markasreadCreatedat = System.currentTimeMillis(),
                                questionCreatedat = System.currentTimeMillis(),
                                notificationFilled = false,

                                history = false,
                                historyCreatedat = System.currentTimeMillis(),

                                subcatid = store[sampleindex.value].category_id.toString(),
                                questionVersion = store[sampleindex.value].question_version
                            )
                            localdbQuestion.insert(questionPage)
                            localdbQuestion.get_markasread_update(
                                true,
                                store[sampleindex.value].question_id.toString()
                            )

                            adshow.value = false
                            startAnimation.value = true
                            toastmessage.value = "Marked as Read"
                            checkIsQidAvailable.value = true
                        }),
                    tint = if (checkedState.value) Color.White else Color.DarkGray
                )
            }
        }
    }
}
