/*
 * Draws a clickable mark-as-read toggle for the current question in two layouts: a fixed 30 dp
 * icon and a card icon that fills its slot. Each composable reads the stored read status of
 * checklist[newIndex] to pick a branch, and takes the image from the shared markasreadIcon state.
 * Because that state is read during composition, a click that changes it makes Compose recompose
 * and read the status again. Marking sets check2, writes true and reports through startAnimation
 * and toastmessage. Unmarking sets check, writes false and shows a platform Toast directly.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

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
import com.velrovan.akbarbirbalstory.utills.utils
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding

class MarkAsReadIcon(
    private val localdb_question: dbviewmodel_question_page,
    private val checklist: List<questionpage>,
    private val newIndex: MutableState<Int>,
    private val markasreadIcon: MutableState<Int>,
    private val mCheckedState: Boolean,
    private val mainActivity: MainActivity,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
    private val context: Context
) {

    @Composable
    operator fun invoke() {
        // checklist is indexed with no emptiness check, so callers must make sure newIndex.value
        // is a valid position; the card variant below guards against an empty list.
        if (!localdb_question.getMarkasReadStatus(checklist[newIndex.value].questionId)) {

            // The drawable comes from state rather than from the read status, so it shows whatever
            // the last click or navigation action set.
            val pinnedMarkAsReadIcon = painterResource(id = markasreadIcon.value)
            // mCheckedState only picks the tint of the unread icon: White when true, DarkGray when
            // false.
            val colorMark = if (mCheckedState) Color.White else Color.DarkGray

            Icon(
                painter = pinnedMarkAsReadIcon,
                "",
                modifier = Modifier
                    .size(30.dp)
                    .clickable {

                        markasreadIcon.value = R.drawable.check2
                        // newIndex.value is read at click time, so the update applies to the
                        // question shown at the moment of the click, not the one shown when the
                        // icon was composed.
                        localdb_question.get_markasread_update(
                            true,
                            checklist[newIndex.value].questionId
                        )
                        adshow.value = false
                        startAnimation.value = true
                        toastmessage.value = "Marked as Read"
                    },
                tint = colorMark
            )

        } else {
            val pinnedMarkAsReadIcon = painterResource(id = markasreadIcon.value)
            // In the read branch the tint follows the string stored under utils.TOP_THEME;
            // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on anything else.
            val colorMark = Color(
                android.graphics.Color.parseColor(
                    utils.sharedHelper.getString(mainActivity, utils.TOP_THEME)
                )
            )

            Icon(
                painter = pinnedMarkAsReadIcon,
                "",
                modifier = Modifier
                    .size(30.dp)
                    .clickable {

                        markasreadIcon.value = R.drawable.check
                        localdb_question.get_markasread_update(
                            false,
                            checklist[newIndex.value].questionId
                        )
                        // Unmarking confirms at once with a short Toast showing the
                        // R.string.Markasread text, unlike the marking path, which goes through
                        // toastmessage.
                        Toast
                            .makeText(context, (mainActivity.resources.getString(R.string.Markasread)), Toast.LENGTH_SHORT)
                            .show()
                    },
                tint = colorMark
            )
        }
    }

}

/**
 * Card form of the same toggle: it fills its parent, pads 16 dp on tablets and 11 dp elsewhere,
 * and keeps Icon's default tint because none is passed.
 */
internal class MarkAsReadCardIcon(

    private val checklist: List<questionpage>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val newindex: MutableState<Int>,
    private val markasreadIcon: MutableState<Int>,
    private val context: Context,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
    private val mainActivity: MainActivity
) {

    @Composable
    operator fun invoke() {
        // With an empty checklist nothing is drawn, so checklist[newindex.value] is never indexed
        // when there is no data.
        if (checklist.isNotEmpty()) {
            if (!localdbQuestion.getMarkasReadStatus(checklist[newindex.value].questionId)) {
                Icon(
                    painter = painterResource(markasreadIcon.value),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(if (utils.isTabDevice(context)) 16.dp else 11.dp)
                        .clickable(onClick = {
                            markasreadIcon.value = R.drawable.check2
                            localdbQuestion.get_markasread_update(
                                true, checklist[newindex.value].questionId
                            )

                            adshow.value = false
                            startAnimation.value = true
                            toastmessage.value = "Marked as Read"
                        })
                )
            } else {
                Icon(
                    painter = painterResource(markasreadIcon.value),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(if (utils.isTabDevice(context)) 16.dp else 11.dp)
                        .clickable(onClick = {
                            markasreadIcon.value = R.drawable.check
                            localdbQuestion.get_markasread_update(
                                false, checklist[newindex.value].questionId
                            )

                            Toast.makeText(
                                context, mainActivity.resources.getString(R.string.Markasread),
                                Toast.LENGTH_SHORT
                            ).show()
                        })
                )
            }
        }
    }
}
