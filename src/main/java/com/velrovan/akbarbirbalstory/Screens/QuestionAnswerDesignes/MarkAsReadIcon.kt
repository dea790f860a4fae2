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

/**
 * Toggles the read status of the question at newIndex and keeps the icon in step with it.
 */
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
        // The branch follows the stored read status. markasreadIcon only supplies the drawable.
        if (!localdb_question.getMarkasReadStatus(checklist[newIndex.value].questionId)) {

            val pinnedMarkAsReadIcon = painterResource(id = markasreadIcon.value)
            val colorMark = if (mCheckedState) Color.White else Color.DarkGray

            Icon(
                painter = pinnedMarkAsReadIcon,
                "",
                modifier = Modifier
                    .size(30.dp)
                    .clickable {

                        // Marking as read switches the icon, stores true, then hides the ad and
                        // starts the animation with its message.
                        markasreadIcon.value = R.drawable.check2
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
            // The tint comes from the saved theme colour string. parseColor throws
            // IllegalArgumentException if that string is not a valid colour.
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

                        // Unmarking shows a Toast straight away instead of starting the animation.
                        markasreadIcon.value = R.drawable.check
                        localdb_question.get_markasread_update(
                            false,
                            checklist[newIndex.value].questionId
                        )
                        Toast
                            .makeText(context, (mainActivity.resources.getString(R.string.Markasread)), Toast.LENGTH_SHORT)
                            .show()
                    },
                tint = colorMark
            )
        }
    }

}
