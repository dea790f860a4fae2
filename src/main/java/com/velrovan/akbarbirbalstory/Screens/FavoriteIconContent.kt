/*
 * Draws a 30dp yellow star that toggles the favorite flag of the question qid identifies, writing
 * the change through localdbQuestion. The drawable comes from favoriteicons, while the click
 * handler is chosen from the stored flag, so each tap writes the opposite of the stored value.
 * Each tap also swaps the drawable, sets toastmessage and raises startAnimation so the caller can
 * show feedback. Nothing is drawn when the lookup returns null or an empty list.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.ui.theme.yellow

/**
 * The caller owns the three MutableState parameters, and this composable writes them only inside
 * click handlers, which then trigger recomposition.
 */
@Composable
internal fun FavoriteIconContent(
    localdbQuestion: dbviewmodel_question_page,
    qid: String,
    subcat: String,
    favoriteicons: MutableState<Int>,
    startAnimation: MutableState<Boolean>,
    toastmessage: MutableState<String>
) {
    // This lookup runs on every recomposition, and only the first row is consulted below.
    val questionList = localdbQuestion.get_questionid(qid)
    if (questionList != null && !questionList.isEmpty()) {
        // The click action depends on the favorite flag of the story qid names
        if (!questionList.get(0).favorite) {
            // Not yet a favorite, so tapping stores true and shows the filled star drawable.
            Icon(
                painter = painterResource(id = (favoriteicons.value)),
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp)
                    .clickable(
                        onClick = {
                            localdbQuestion.get_favorite_update(true, qid)
                            favoriteicons.value = R.drawable.ic_baseline_star_rate_24
                            toastmessage.value = "Added to Favourite"
                            startAnimation.value = true
                        }
                    ),
                tint = yellow
            )
            // The early return keeps the unfavorite icon below from also being drawn.
            return
        }
        // Already a favorite, so tapping stores false and switches back to the outlined star.
        Icon(
            painter = painterResource(id = (favoriteicons.value)),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp)
                .clickable(
                    onClick = {
                        localdbQuestion.get_favorite_update(false, qid)
                        favoriteicons.value = R.drawable.outlinedstar
                        toastmessage.value = "Removed from Favourite"
                        startAnimation.value = true
                    }
                ),
            tint = yellow
        )
    }
}
