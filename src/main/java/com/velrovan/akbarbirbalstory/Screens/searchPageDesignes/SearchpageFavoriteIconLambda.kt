/*
 * Draws the 30dp favourite star on the search page and picks its click handler from the local
 * database state of the current question. checkIsQidAvailable says whether a stored row exists. If
 * it does, that row's favorite flag chooses between FavoriteRemoveClick and FavoriteAddedClick;
 * otherwise FavoriteInsertClick receives the click together with checkIsQidAvailable. The drawable
 * always comes from favoriteicons, so the handlers change the picture by writing that state, while
 * the tint is chosen here. Because the class is a composable function type, an instance can go
 * wherever a @Composable () -> Unit content slot is expected.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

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
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.store
import com.velrovan.akbarbirbalstory.ui.theme.yellow

/**
 * Content for the favourite star. Which click handler it gets depends on whether the current
 * question has a local database row and whether that row is marked favourite.
 */
class SearchpageFavoriteIconLambda(
    private val checkIsQidAvailable: MutableState<Boolean>, private val localdbQuestion: dbviewmodel_question_page,
    private val sampleindex: MutableState<Int>, private val favoriteicons: MutableState<Int>, private val mCheckedState: MutableState<Boolean>,
    private val context: Context, private val mainActivity: MainActivity, private val startAnimation: MutableState<Boolean>, private val toastmessage: MutableState<String>,
) : @Composable () -> Unit {

    /**
     * checkIsQidAvailable, sampleindex, favoriteicons and mCheckedState are all read during
     * composition, so a change to any of them redraws the star and rebinds its handler. The
     * get_questionid lookup runs again on every recomposition.
     */
    @Composable
    override fun invoke() {
        // Example: a stored row whose favorite is true gets a yellow star bound to
        // FavoriteRemoveClick. A stored row whose favorite is anything other than true gets
        // FavoriteAddedClick, because the test is == true. No stored row gets FavoriteInsertClick.
        if (checkIsQidAvailable.value) {
            // Indexing [0] relies on checkIsQidAvailable being true only when this question id has
            // at least one stored row.
            if (localdbQuestion.get_questionid(store[sampleindex.value].question_id.toString())[0].favorite == true) {
                // The question is a stored favourite, so it is always tinted yellow regardless of
                // mCheckedState.
                Icon(
                    painter = painterResource(id = favoriteicons.value),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable(
                            onClick = FavoriteRemoveClick(favoriteicons, localdbQuestion, sampleindex, context, mainActivity)
                        ),
                    tint = yellow
                )
            } else {
                // The question is stored but not a favourite, so the tint follows mCheckedState:
                // white when true, dark grey otherwise.
                Icon(
                    painter = painterResource(id = favoriteicons.value),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable(
                            onClick = FavoriteAddedClick(
                                favoriteicons, localdbQuestion, sampleindex, startAnimation, toastmessage
                            )
                        ),
                    tint = if (mCheckedState.value == true) Color.White else Color.DarkGray
                )
            }
        } else {

            // There is no local row yet, so the click goes to UnfavoriteClickLambda. It also
            // receives checkIsQidAvailable.
            Icon(
                painter = painterResource(id = favoriteicons.value),
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp)
                    .clickable(
                        onClick = FavoriteInsertClick(
                            favoriteicons, sampleindex, localdbQuestion, startAnimation, toastmessage, checkIsQidAvailable
                        )
                    ),
                tint = if (mCheckedState.value == true) Color.White else Color.DarkGray
            )
        }
    }
}
