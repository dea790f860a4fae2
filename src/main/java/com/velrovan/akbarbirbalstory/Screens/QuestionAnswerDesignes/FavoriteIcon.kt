/*
 * Draws a 30dp favorite toggle for the question at newindex in checklist, with its tint and click
 * action picked from the favorite flag stored in localdbQuestion. It reads newindex and
 * favoriteicons as Compose state, so changing either redraws the icon for the current question and
 * image. The add branch passes the animation and toast states to AddFavoriteAction. The remove
 * branch passes the subcategory, context and activity to FavoriteRemoveCurrentAction.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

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
import com.velrovan.akbarbirbalstory.ui.theme.yellow

/**
 * The icon only forwards most constructor values: mCheckedState picks a white or dark grey tint,
 * and the rest go to whichever action the current branch builds.
 */
internal class FavoriteIcon(
    val localdbQuestion: dbviewmodel_question_page,
    val checklist: List<questionpage>,
    val newindex: MutableState<Int>,
    val favoriteicons: MutableState<Int>,
    private val mCheckedState: Boolean,
    val startAnimation: MutableState<Boolean>,
    val toastmessage: MutableState<String>,
    val subcatindex: String,
    private val context: Context,
    private val mainActivity: MainActivity, ) {
    /**
     * The branch is chosen again on each recomposition, and a new action object is built each
     * time.
     */
    @Composable
    operator fun invoke() {
        // newindex.value must be a valid index into checklist, or this lookup throws. Any result
        // other than false, not only true, selects the favorite branch.
        if (localdbQuestion.getFavoriteStatus(checklist[newindex.value].questionId)==false) {
            // Not yet a favorite: tint follows mCheckedState, and a click runs
            // AddFavoriteAction.
            Icon(
                painter = painterResource(favoriteicons.value),
                contentDescription ="",
                modifier = Modifier
                    .size(30.dp)
                    .clickable(
                        onClick = AddFavoriteAction(
                            favoriteicons,
                            localdbQuestion,
                            checklist,
                            newindex,
                            startAnimation,
                            toastmessage
                        )
                    ),
                tint = if (mCheckedState) Color.White else Color.DarkGray
            )
        } else {
            // Already a favorite: yellow tint, and a click runs FavoriteRemoveCurrentAction, which
            // sets the stored flag back to false.
            Icon(
                painter = painterResource(favoriteicons.value),
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp)
                    .clickable(
                        onClick = FavoriteRemoveCurrentAction(favoriteicons,
                            localdbQuestion,
                            subcatindex,
                            newindex,
                            context,
                            mainActivity)
                    ),
                tint = yellow
            )
        }
    }
}
