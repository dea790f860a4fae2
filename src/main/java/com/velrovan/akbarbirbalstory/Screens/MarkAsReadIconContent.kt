/*
 * Builds the mark-as-read toggle for the question at sampleIndex in the shared favmarkArray list.
 * Each tap keeps three copies of the read flag in step: the element's markasread field, the
 * checkMark state, and the row written through localdbQuestion.get_markasread_update, keyed by
 * that element's questionId. markasreadIcon is swapped alongside, so the caller's states decide
 * which handler and drawable the next recomposition uses. The two directions give feedback
 * differently. Unmarking shows a platform Toast built from a string resource through mainActivity,
 * while marking sets toastMessage and startAnimation for the caller and clears the shared adshow
 * flag. sampleIndex must be a valid index into favmarkArray when a tap happens, because each
 * handler indexes it directly.
 */
package com.velrovan.akbarbirbalstory.Screens

import android.content.Context
import android.widget.Toast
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
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.ui.theme.blue1

/**
 * Returns a composable lambda for the mark-as-read toggle. Nothing is drawn while favmarkArray is
 * empty.
 */
fun markAsReadIconContent(
    checkMark: MutableState<Boolean>,
    markasreadIcon: MutableState<Int>,
    sampleIndex: MutableState<Int>,
    localdbQuestion: dbviewmodel_question_page,
    context: Context,
    mainActivity: MainActivity,
    startAnimation: MutableState<Boolean>,
    toastMessage: MutableState<String>,

    ): @Composable () -> Unit =
    {

        if (favmarkArray.isNotEmpty()) {
            // checkMark chooses the click handler, and markasreadIcon chooses the drawable. Each
            // handler flips checkMark, so the next tap takes the other handler.
            if (checkMark.value) {
                // The question is currently read, so tapping unmarks it, sets the drawable to
                // check and writes false to the database. Feedback here is an immediate Toast
                // rather than the caller's animation.
                Icon(
                    painter = painterResource(id = markasreadIcon.value),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable(
                            onClick =
                            {
                                favmarkArray[sampleIndex.value].markasread =
                                    false
                                checkMark.value = false
                                markasreadIcon.value =
                                    R.drawable.check

                                localdbQuestion.get_markasread_update(
                                    false,
                                    favmarkArray[sampleIndex.value].questionId
                                )



                                Toast.makeText(
                                    context,
                                    mainActivity.resources.getString(
                                        R.string.Markasread
                                    ),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        ),
                    tint = blue1,

                    )

            } else {
                // The question is currently unread, so tapping marks it, sets the drawable to
                // check2 and writes true to the database. It also sets adshow to false and hands
                // the message to the caller through toastMessage, with startAnimation raised.
                Icon(
                    painter = painterResource(id = markasreadIcon.value),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable(
                            onClick =

                            {
                                favmarkArray[sampleIndex.value].markasread =
                                    true // Mark the current question as read
                                checkMark.value = true

                                markasreadIcon.value = R.drawable.check2
                                localdbQuestion.get_markasread_update(
                                    true,
                                    favmarkArray[sampleIndex.value].questionId
                                )
                                adshow.value = false
                                startAnimation.value =
                                    true
                                toastMessage.value = "Marked as Read"
                            }


                        ),
                    tint = blue1,
                )
            }
        }


    }
