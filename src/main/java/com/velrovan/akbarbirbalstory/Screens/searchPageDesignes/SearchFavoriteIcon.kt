/*
 * Draws the favorite star for the story at sampleIndex and picks its click handler from local
 * database state. When checkIsQidAvailable is false, a tap inserts the question. Otherwise the
 * stored favorite flag chooses between removing and adding it. All three branches draw the same
 * 30dp yellow icon from favoriteIcons, so the picture follows that state while the handler follows
 * the database read. Since favoriteIcons and checkIsQidAvailable are read here, a change to either
 * by a handler recomposes this icon and makes the choice again.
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

class SearchFavoriteIcon(
    private val checkIsQidAvailable: MutableState<Boolean>,
    private val localdbQuestion: dbviewmodel_question_page,
    private val sampleIndex: MutableState<Int>,
    private val favoriteIcons: MutableState<Int>,
    private val context: Context,
    private val mainActivity: MainActivity,
    private val startAnimation: MutableState<Boolean>,
    private val toastMessage: MutableState<String>
) {
    /**
     * A new handler object is built on each composition, and it holds the same shared state
     * objects passed into this class.
     */
    @Composable
    operator fun invoke() {
        if (checkIsQidAvailable.value) {
            // This lookup runs during composition every time the icon recomposes. When
            // checkIsQidAvailable is true, get_questionid must return at least one row, or
            // indexing [0] throws.
            if (localdbQuestion.get_questionid(store.get(sampleIndex.value).question_id.toString())[0].favorite) {
                Icon(
                    painterResource(id = favoriteIcons.value), "",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable(
                            onClick = FavoriteRemoveClick(
                                favoriteIcons,
                                localdbQuestion,
                                sampleIndex,
                                context,
                                mainActivity
                            )
                        ),
                    tint = yellow
                )
            } else {
                // This branch is for a stored row whose favorite flag is false. Only the click
                // handler differs from the branch above, not the drawing.
                Icon(
                    painterResource(id = favoriteIcons.value), "",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable(
                            onClick = FavoriteAddedClick(
                                favoriteIcons,
                                localdbQuestion,
                                sampleIndex,
                                startAnimation,
                                toastMessage
                            )
                        ),
                    tint = yellow
                )
            }
        } else {
            // This is the only handler here given checkIsQidAvailable, because it must switch this
            // icon to the stored branch after its first tap.
            Icon(
                painterResource(id = favoriteIcons.value), "",
                modifier = Modifier
                    .size(30.dp)
                    .clickable(
                        onClick = FavoriteInsertClick(
                            favoriteIcons,
                            sampleIndex,
                            localdbQuestion,
                            startAnimation,
                            toastMessage,
                            checkIsQidAvailable
                        )
                    ),
                tint = yellow
            )
        }
    }
}
