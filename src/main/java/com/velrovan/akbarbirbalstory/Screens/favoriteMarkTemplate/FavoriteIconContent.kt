/*
 * Draws the favorite star for the current item of checklist and chooses its click handler from
 * check_favorite: RemoveFavoriteAction when it is set and AddFavoriteAction when it is not. Either
 * handler reads checklist[sampleindex.value] at click time, sets that item's favorite flag, writes
 * check_favorite and favoriteicons, and persists the flag through get_favorite_update. Since this
 * composable reads those states, the write recomposes it into the opposite branch with the new
 * drawable, tint and handler. Removing shows a Toast right away, while adding only sets
 * startAnimation and toastmessage for the caller to display.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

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
 * Favorite (star) icon.
 *
 * Branches on [check_favorite] (whether the current item is favorited) and draws
 * [favoriteicons]. Color is yellow when favorited, otherwise White when [mCheckedState] is set
 * and DarkGray when it is not.
 */
internal class FavoriteIconContent(
    private val checklist: List<questionpage>,
    private val check_favorite: MutableState<Boolean>,
    private val favoriteicons: MutableState<Int>,
    private val mCheckedState: MutableState<Boolean>,
    private val sampleindex: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val context: Context,
    private val mainActivity: MainActivity,
    private val startAnimation: MutableState<Boolean>,
    private val toastmessage: MutableState<String>,
) : @Composable () -> Unit {
    /**
     * Reading check_favorite, favoriteicons and mCheckedState during composition means the
     * handlers' writes redraw this icon.
     */
    @Composable
    override fun invoke() {
        // An empty list draws nothing, so no handler can index checklist with sampleindex.
        if (checklist.isNotEmpty()) {
            // A click on either branch flips check_favorite, so each click moves the icon to the
            // other branch.
            if (check_favorite.value) {
                // RemoveFavoriteAction sets the outlinedstar drawable and shows a Toast itself,
                // which is why it needs context and mainActivity. The tint here is always yellow.
                Icon(
                    painter = painterResource(id = favoriteicons.value),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable(
                            onClick =
                                RemoveFavoriteAction(
                                    checklist = checklist,
                                    sampleindex = sampleindex,
                                    check_favorite = check_favorite,
                                    favoriteicons = favoriteicons,
                                    localdb_question = localdb_question,
                                    context = context,
                                    mainActivity = mainActivity,
                                ),
                        ),
                    tint = yellow,
                )
            } else {
                // AddFavoriteAction sets the filled star drawable, sets adshow to false and fills
                // toastmessage and startAnimation instead of showing a Toast.
                Icon(
                    painter = painterResource(id = favoriteicons.value),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable(
                            onClick =
                                AddFavoriteAction(
                                    checklist = checklist,
                                    sampleindex = sampleindex,
                                    check_favorite = check_favorite,
                                    favoriteicons = favoriteicons,
                                    localdb_question = localdb_question,
                                    startAnimation = startAnimation,
                                    toastmessage = toastmessage,
                                ),
                        ),
                    tint =
                        if (mCheckedState.value) {
                            // mCheckedState only affects the tint of the unfavorited star.
                            Color.White
                        } else {
                            // This tint is used when mCheckedState is false.
                            Color.DarkGray
                        },
                )
            }
        }
    }
}
