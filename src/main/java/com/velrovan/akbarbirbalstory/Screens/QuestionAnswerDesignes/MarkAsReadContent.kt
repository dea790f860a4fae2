/*
 * Draws a 30 dp blue read-marker icon for the question at newindex in checklist and flips that
 * question's read flag when it is tapped. Like the favourite icon, it is a composable lambda that
 * takes the caller's MutableStates. The database view model's stored flag picks the click action.
 * Marking as read writes the shared icon, animation and toast-text states, while unmarking shows a
 * Toast itself.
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.Screens.adshow
import com.velrovan.akbarbirbalstory.ui.theme.blue1

internal class MarkAsReadContent(
    private val checklist: List<questionpage>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val newindex: MutableState<Int>,
    private val markasreadIcon: MutableState<Int>,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
    private val context: Context,
    private val mainActivity: MainActivity,
) : @Composable () -> Unit  {
    @Composable
    override fun invoke() {
        // Without this check an empty list would be indexed by newindex.value.
        if (checklist.isNotEmpty()){

            // The stored read flag chooses the branch, and markasreadIcon supplies the image in
            // both branches.
            if (!localdbQuestion.getMarkasReadStatus(checklist[newindex.value].questionId)) {
                Icon(  painter = painterResource(markasreadIcon.value),
                    contentDescription ="" ,
                    modifier = Modifier
                        .size(30.dp)
                        .clickable {
                            // The icon state changes before the database write, so the next
                            // recomposition shows check2 for the question indexed at tap time.
                            markasreadIcon.value = R.drawable.check2

                            localdbQuestion.get_markasread_update(true,checklist[newindex.value].questionId)
                            // The request to stop showing ads, the animation and the message are
                            // left for other composables to react to.
                            adshow.value=false
                            startAnimation.value=true
                            toastmessage.value="Marked as Read"


                        }  , tint = blue1)

            }else{

                Icon(  painter = painterResource(markasreadIcon.value),
                    contentDescription ="" ,
                    modifier = Modifier
                        .size(30.dp)
                        .clickable {
                            // Unmarking goes back to the plain check drawable and stores false for
                            // the current question.
                            markasreadIcon.value = R.drawable.check

                            localdbQuestion.get_markasread_update(false,checklist[newindex.value].questionId)

                            // This path gives feedback through a short Toast with a string
                            // resource instead of setting toastmessage, so no animation starts.
                            Toast.makeText(context,mainActivity.resources.getString(R.string.Markasread),Toast.LENGTH_SHORT).show()


                        }  , tint = blue1)

            }



        }
    }
}
