/*
 * Draws a 30 dp mark-as-read icon for the question at sampleIndex in the shared store list, and
 * flips that question's read flag in the local question database when clicked. Which of three
 * icons is drawn is decided at composition from check_is_qid_available and the stored markasread
 * value. Every click writes markasreadIcon, a shared state that invoke reads, so the change
 * recomposes this icon. Marking sets adshow, startAnimation and toastmessage for other
 * composables, while unmarking shows a Toast here.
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

/**
 * Every constructor value is a state holder or handle owned by the caller. This class only reads
 * and writes them, so its changes reach other composables only if those read these same instances.
 */
internal class MarkReadIconContent(
    private val check_is_qid_available: MutableState<Boolean>,
    private val localdb_question: dbviewmodel_question_page,
    private val sampleIndex: MutableState<Int>,
    private val markasreadIcon: MutableState<Int>,
    private val checkedState: MutableState<Boolean>,
    private val context: Context,
    private val mainActivity: MainActivity,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>
) {
    @Composable
    public operator fun invoke() {

        // Toggles the read flag; a question not yet stored locally is inserted first
        if (check_is_qid_available.value) {
            // Looks up the stored rows by the current question's id. Indexing [0] below needs at
            // least one row whenever check_is_qid_available is true.
            var check_status = localdb_question.get_questionid(store[sampleIndex.value].question_id.toString())
            // If the question is already read, the click clears the flag; otherwise the click sets
            // it.
            if (check_status[0].markasread) {

                // The tint follows checkedState in all three icons: black when it is true, white
                // otherwise.
                Icon(
                    painter = painterResource(id = markasreadIcon.value),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable {
                            // Changing markasreadIcon recomposes this block, and the branch is
                            // then chosen again from the stored flag.
                            markasreadIcon.value = R.drawable.check
                            localdb_question.get_markasread_update(
                                false,
                                store.get(sampleIndex.value).question_id.toString()
                            )
                            // Unmarking confirms with a system Toast that uses the localized
                            // Markasread string, unlike marking, which only fills toastmessage.
                            Toast.makeText(
                                context,
                                mainActivity.getResources().getString(R.string.Markasread),
                                Toast.LENGTH_SHORT
                            ).show()
                        },
                    tint = if (checkedState.value) Color.Black else Color.White

                )

            } else {

                Icon(
                    painter = painterResource(id = markasreadIcon.value),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable {
                            markasreadIcon.value = R.drawable.check2
                            localdb_question.get_markasread_update(
                                true,
                                store.get(sampleIndex.value).question_id.toString()
                            )

                            // Marking hides the ad, starts the animation and stores the
                            // confirmation text in toastmessage instead of showing a Toast here.
                            adshow.value = false
                            startAnimation.value = true
                            toastmessage.value = "Marked as Read"
                        },
                    tint = if (checkedState.value) Color.Black else Color.White

                )
            }
        } else {

            Icon(
                painter = painterResource(id = markasreadIcon.value),
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp)
                    .clickable {

                        markasreadIcon.value = R.drawable.check2

                        // Builds a new row from the store entry. favorite, markasread,
                        // notificationFilled and history all start false, and every timestamp gets
                        // the same click time.
                        var insert = questionpage(
                            0,
                            questionId = store.get(sampleIndex.value).question_id.toString(),
                            questionName = store.get(sampleIndex.value).question_name,
                            questionImage = store.get(sampleIndex.value).question_image,
                            questionDescription = store.get(sampleIndex.value).question_description,
                            questionShotDescription = store.get(sampleIndex.value).question_short_description,
                            favorite = false,
                            markasread = false,
                            favoriteCreatedat = System.currentTimeMillis(),
                            markasreadCreatedat = System.currentTimeMillis(),
                            questionCreatedat = System.currentTimeMillis(),
                            notificationFilled = false,
                            history = false,
                            historyCreatedat = System.currentTimeMillis(),
                            subcatid = store.get(
                                sampleIndex.value
                            ).category_id.toString(),
                            questionVersion = store.get(
                                sampleIndex.value
                            ).question_version
                        )

                        localdb_question.insert(insert)

                        // The row is inserted unread and then flagged read by its id, so the read
                        // state comes from this update and not from the insert.
                        localdb_question.get_markasread_update(
                            true,
                            store.get(sampleIndex.value).question_id.toString()
                        )

                        adshow.value = false
                        startAnimation.value = true
                            toastmessage.value = "Marked as Read"

                        // Setting this switches later compositions to the lookup branch above, so
                        // a second click toggles the flag instead of inserting the row again.
                        check_is_qid_available.value = true

                    },
                tint = if (checkedState.value) Color.Black else Color.White
            )

        }

    }
}
