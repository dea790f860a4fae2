/*
 * Draws the read-state toggle icon for the current item of checklist and chooses its click handler
 * from check_mark: UnmarkAsReadAction when the item is marked and MarkAsReadAction when it is not.
 * Both handlers are given the MutableState holders themselves, not their current values, so they
 * share sampleindex, check_mark and markasreadIcon with this composable and with whoever created
 * them. Because those states are read here during composition, a change made by a handler redraws
 * the icon with the other branch. While checklist is empty nothing is drawn, so no handler is
 * attached.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import android.content.Context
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
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Read-state icon.
 *
 * Branches on [check_mark] (item is already marked as read or not) and draws [markasreadIcon].
 * When marked, the icon is tinted with the saved top theme color; otherwise it is White when
 * [mCheckedState] is set and DarkGray when it is not.
 */
internal class CheckMarkIconContent(
    private val checklist: List<questionpage>,
    private val check_mark: MutableState<Boolean>,
    private val markasreadIcon: MutableState<Int>,
    private val mainActivity: MainActivity,
    private val mCheckedState: MutableState<Boolean>,
    private val sampleindex: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val context: Context,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
) : @Composable () -> Unit {
    /**
     * Reading check_mark, markasreadIcon and mCheckedState below subscribes this composition to
     * them, so any write to them recomposes the icon.
     */
    @Composable
    override fun invoke() {
        // An empty list draws nothing, so no click handler exists that could index checklist with
        // sampleindex.
        if (checklist.isNotEmpty()) {
            // Only the tint and the handler depend on check_mark; the drawable comes from
            // markasreadIcon, a separate state.
            if (check_mark.value) {
                // In the marked branch, UnmarkAsReadAction gets context and mainActivity. The tint
                // is parsed from the saved TOP_THEME string, and Color.parseColor throws
                // IllegalArgumentException for an unrecognized color string.
                Icon(
                    painter = painterResource(id = markasreadIcon.value),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable(
                            onClick =
                                UnmarkAsReadAction(
                                    checklist = checklist,
                                    sampleindex = sampleindex,
                                    check_mark = check_mark,
                                    markasreadIcon = markasreadIcon,
                                    localdb_question = localdb_question,
                                    context = context,
                                    mainActivity = mainActivity,
                                ),
                        ),
                    tint = Color(
                        android.graphics.Color.parseColor(
                            utils.sharedHelper.getString(mainActivity, utils.TOP_THEME),
                        ),
                    ),
                )
            } else {
                // In the unmarked branch, MarkAsReadAction gets startAnimation and toastmessage
                // instead of context and mainActivity.
                Icon(
                    painter = painterResource(id = markasreadIcon.value),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable(
                            onClick =
                                MarkAsReadAction(
                                    checklist = checklist,
                                    sampleindex = sampleindex,
                                    markasreadIcon = markasreadIcon,
                                    check_mark = check_mark,
                                    localdb_question = localdb_question,
                                    startAnimation = startAnimation,
                                    toastmessage = toastmessage,
                                ),
                        ),
                    tint =
                        if (mCheckedState.value) {
                            // mCheckedState only affects the tint of the unmarked icon.
                            Color.White
                        } else {
                            // This tint is used when mCheckedState is false.
                            Color.DarkGray
                        },
                )
            }
        }
    }
}
