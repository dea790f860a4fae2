/*
 * Shows a small square card with an icon that toggles whether the current question is marked as
 * read. It takes the question at sampleIndex from checklist, asks localdbQuestion for that
 * question's stored read status, and picks one of two click handlers. Each handler writes the
 * opposite status back and swaps the drawable in markAsReadIcon. The function keeps no state of
 * its own: every value it changes is passed in by the caller, except adshow, which is held outside
 * it.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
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
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun MarkAsReadCard(
    context: Context,
    checklist: List<questionpage>,
    localdbQuestion: dbviewmodel_question_page,
    sampleIndex: MutableState<Int>,
    markAsReadIcon: MutableState<Int>,
    startAnimation: MutableState<Boolean>,
    toastMessage: MutableState<String>,
    mainActivity: MainActivity
) {
    // The card is 55dp on tablet-sized devices and 45dp otherwise.
    Card(
        onClick = {},
        modifier = Modifier.size(if (utils.isTabDevice(context)) 55.dp else 45.dp),
        shape = RoundedCornerShape(6.dp)
    ) {
        // With an empty list, the card renders with no icon, so checklist is never indexed. When
        // the list is not empty, sampleIndex must lie within its bounds.
        if (checklist.isNotEmpty()) {
            // Tapping the icon toggles the read mark of the current question
            if (!localdbQuestion.getMarkasReadStatus(checklist[sampleIndex.value].questionId)) {
                // Unread branch: the drawn image comes from markAsReadIcon, not from the database
                // status, so the branch only decides what a click does. Here a click stores true,
                // sets check2, clears adshow, starts the animation and passes the toast text
                // through state.
                Icon(
                    painter = painterResource(markAsReadIcon.value),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(if (utils.isTabDevice(context)) 16.dp else 11.dp)
                        .clickable(
                            onClick = {
                                markAsReadIcon.value = R.drawable.check2
                                localdbQuestion.get_markasread_update(
                                    true, checklist[sampleIndex.value].questionId
                                )
                                adshow.value = false
                                startAnimation.value = true
                                toastMessage.value = "Marked as Read"
                            })
                )

            } else {
                // Read branch: a click stores false and restores the check drawable. It shows a
                // Toast directly from the Markasread string resource instead of setting
                // toastMessage.
                Icon(
                    painter = painterResource(markAsReadIcon.value),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(if (utils.isTabDevice(context)) 16.dp else 11.dp)
                        .clickable(
                            onClick = {

                                markAsReadIcon.value = R.drawable.check
                                localdbQuestion.get_markasread_update(
                                    false, checklist[sampleIndex.value].questionId
                                )
                                Toast.makeText(
                                    context,
                                    mainActivity.resources.getString(R.string.Markasread),
                                    Toast.LENGTH_SHORT
                                ).show()
                            })
                )
            }
        }


    }
}
