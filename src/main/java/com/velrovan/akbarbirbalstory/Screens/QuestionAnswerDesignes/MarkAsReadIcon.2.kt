package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Mark-as-read toggle for the question at newindex. When checklist is non-empty, newindex.value
 * must be a valid index.
 */
internal class MarkAsReadIcon(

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
        // An empty checklist draws nothing.
        if (checklist.isNotEmpty()) {
            // The stored read status chooses the handler. markasreadIcon only chooses the
            // drawable.
            if (!localdbQuestion.getMarkasReadStatus(checklist[newindex.value].questionId)) {
                // The click looks up the question at the newindex current at click time. It sets
                // the icon to check2, stores true, clears the global adshow, and reports through
                // toastmessage with startAnimation.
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
                // Unmarking sets the icon to check and stores false. It reports through a system
                // Toast with the Markasread string and leaves adshow and startAnimation unchanged.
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
