/*
 * Builds the favourite toggle for the favmarkArray entry at sampleIndex: a 30 dp icon tinted
 * yellow that draws whatever drawable favoriteIcon currently holds. When checkFavorite is true, a
 * click goes to RemoveFavorite, which receives the context and mainActivity. Otherwise it goes to
 * AddFavorite, which receives the animation and toast states instead. The lambda reads
 * favmarkArray, checkFavorite and favoriteIcon each time it composes, so changing any of them
 * redraws the icon with the matching handler.
 */
package com.velrovan.akbarbirbalstory.Screens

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
import com.velrovan.akbarbirbalstory.ui.theme.yellow

/**
 * Returns a composable lambda for the favourite toggle. Nothing is drawn while favmarkArray is
 * empty, so sampleIndex is only used to index a non-empty list.
 */
fun favmarkFavoriteIconContent(
    checkFavorite: MutableState<Boolean>,
    favoriteIcon: MutableState<Int>,
    sampleIndex: MutableState<Int>,
    localdbQuestion: dbviewmodel_question_page,
    context: Context,
    mainActivity: MainActivity,
    startAnimation: MutableState<Boolean>,
    toastMessage: MutableState<String>,
): @Composable () -> Unit = {
    if (favmarkArray.isNotEmpty()) {
        // checkFavorite picks which click handler is attached, and favoriteIcon picks the
        // drawable. Neither handler factory is passed checkFavorite.
        if (checkFavorite.value) {
            // RemoveFavorite(...) is built during composition, and that instance becomes onClick.
            Icon(
                painter =painterResource(id = favoriteIcon.value),
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp)
                    .clickable(
                        onClick = RemoveFavorite(
                            sampleIndex,
                            favoriteIcon,
                            localdbQuestion,
                            context,
                            mainActivity
                        )
                    ),

                tint = yellow


            )
        } else {
            // Only this branch passes startAnimation and toastMessage, so only adding a favourite
            // can drive those states. Apart from the handler, the icon looks the same as in the
            // other branch.
            Icon(
                painter =painterResource(id = favoriteIcon.value),
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp)
                    .clickable(
                        onClick = AddFavorite(
                            sampleIndex,
                            favoriteIcon,
                            localdbQuestion,
                            startAnimation,
                            toastMessage,
                        )
                    ),

                tint = yellow


            )
        }
    }
}
