/*
 * Draws a 30 dp yellow favourite icon for the question at newindex in checklist and flips that
 * question's favourite flag when it is tapped. The class is itself a composable lambda, so a
 * caller can pass an instance wherever content is expected. On each composition it asks the
 * database view model for the stored flag to decide which click action applies. Adding a favourite
 * only writes shared states (icon, animation, toast text) for other code to act on, while removing
 * one shows a platform Toast directly.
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
import com.velrovan.akbarbirbalstory.ui.theme.yellow

/**
 * The MutableState parameters belong to the caller, so every write in the click handlers
 * recomposes whatever else reads them.
 */
internal class FavoriteIconContent(
    private val checklist: List<questionpage>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val newindex: MutableState<Int>,
    private val favoriteicons: MutableState<Int>,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
    private val context: Context,
    private val mainActivity: MainActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // An empty list draws nothing, and this guard also keeps checklist[newindex.value] from
        // being indexed.
        if (checklist.isNotEmpty()) {

            // The branch comes from the stored flag for the current questionId, while the drawn
            // image still comes from favoriteicons.value.
            if (!localdbQuestion.getFavoriteStatus(checklist[newindex.value].questionId)) {
                Icon(
                    painter = painterResource(favoriteicons.value),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable {
                            // newindex is read when the tap happens, not at composition, so the
                            // update targets whichever question is showing then.
                            favoriteicons.value = R.drawable.favorite
                            localdbQuestion
                                .get_favorite_update(
                                    true,
                                    checklist[newindex.value].questionId
                                )
                            // These three writes only signal other code; this composable shows no
                            // message or animation on this path.
                            adshow.value = false
                            startAnimation.value = true
                            toastmessage.value = "Added to Favorite"
                        },
                    tint = yellow
                )
            } else {
                Icon(
                    painter = painterResource(favoriteicons.value),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable {
                            favoriteicons.value = R.drawable.favorite_border
                            localdbQuestion
                                .get_favorite_update(
                                    false,
                                    checklist[newindex.value].questionId
                                )
                            // Removal gives its feedback here through a string resource and leaves
                            // startAnimation and toastmessage untouched.
                            Toast
                                .makeText(
                                    context,
                                    mainActivity.resources.getString(R.string.Removefavorite),
                                    Toast.LENGTH_SHORT
                                )
                                .show()
                        },
                    tint = yellow
                )
            }
        }
    }
}
