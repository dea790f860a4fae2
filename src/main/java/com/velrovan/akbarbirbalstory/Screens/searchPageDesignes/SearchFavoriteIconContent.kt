/*
 * Draws the favorite star for the question at store[sampleindex] and picks its tap handler from
 * two conditions. The first is whether the question is already stored locally, per
 * checkIsQidAvailable, and the second is whether that stored row is marked favorite. All three
 * branches show the same 30dp yellow icon taken from favoriteicons, so only the click handler
 * differs. The handlers receive the shared MutableStates and change them, which triggers
 * recomposition and can move this composable to another branch.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import android.content.Context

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
import com.velrovan.akbarbirbalstory.store
import com.velrovan.akbarbirbalstory.ui.theme.yellow

@Composable
internal fun SearchFavoriteIconContent(
    checkIsQidAvailable: MutableState<Boolean>,
    localdbQuestion: dbviewmodel_question_page,
    sampleindex: MutableState<Int>,
    favoriteicons: MutableState<Int>,
    context: Context,
    mainActivity: MainActivity,
    startAnimation: MutableState<Boolean>,
    toastmessage: MutableState<String>


) {
    // FavoriteInsertAction sets this flag to true, so after the first insert the next
    // recomposition lands here and reads the row back from the database.
    if (checkIsQidAvailable.value) {
        // Question already stored locally: toggle its favorite flag
        val questionidfav = localdbQuestion.get_questionid(
            store[sampleindex.value].question_id.toString()
        )
        // Only the first row is read, so the lookup must return at least one row whenever
        // checkIsQidAvailable is true. The lookup also runs again on every recomposition.
        if (questionidfav[0].favorite) {
            // Stored as favorite: tapping runs FavoriteClearAction, which clears the flag.
            Icon(
                painter = painterResource(id = favoriteicons.value),
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp)
                    .clickable(
                        onClick = FavoriteClearAction(
                            favoriteicons,
                            localdbQuestion,
                            sampleindex,
                            context,
                            mainActivity
                        )

                    ),
                tint = yellow
            )
        } else {
            // Stored but not favorite: tapping runs FavoriteSetAction, which sets the flag.
            Icon(
                painter = painterResource(id = favoriteicons.value),
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp)
                    .clickable(
                        onClick = FavoriteSetAction(
                            favoriteicons,
                            localdbQuestion,
                            sampleindex,
                            startAnimation,
                            toastmessage
                        )

                    ),
                tint = yellow
            )
        }
    } else {
        // Not stored yet: a tap inserts the question and marks it favorite in one step.
        Icon(
            painter = painterResource(id = favoriteicons.value),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp)
                .clickable(
                    onClick = FavoriteInsertAction(
                        favoriteicons,
                        sampleindex,
                        localdbQuestion,
                        startAnimation,
                        toastmessage,
                        checkIsQidAvailable
                    )

                ),
            tint = yellow
        )
    }
}
