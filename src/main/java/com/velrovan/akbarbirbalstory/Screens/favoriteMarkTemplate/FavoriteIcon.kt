/*
 * Shows a yellow star that toggles the current story's favourite flag in the local database. The
 * branch is chosen from the stored status of checklist[sampleindex.value], but the image drawn
 * comes from favoriteicons, so each click updates both the database flag and that shared icon
 * state. Adding a favourite also clears adshow and sets startAnimation and toastmessage for the
 * caller. Removing one shows a Toast at once.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import com.velrovan.akbarbirbalstory.utills.utils

@Composable
fun FavoriteIcon(
    checklist: List<questionpage>,
    localdbQuestion: dbviewmodel_question_page,
    sampleindex: MutableState<Int>,
    favoriteicons: MutableState<Int>,
    context: Context,
    startAnimation: MutableState<Boolean>,
    toastmessage: MutableState<String>,
    mainActivity: MainActivity

) {
    // Nothing is drawn for an empty list, which also keeps the index lookups below from failing.
    if(checklist.isNotEmpty()) {
        // The status is read from the database on every recomposition. False means the story is
        // not yet a favourite, so this branch adds it.
        if (!localdbQuestion.getFavoriteStatus(checklist[sampleindex.value].questionId)) {
            Icon(
                painter = painterResource(id = favoriteicons.value),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(if (utils.isTabDevice(context)) 16.dp else 11.dp)
                    .clickable {
                        // Switches to the filled star at once, so the icon changes on the click
                        // itself.
                        favoriteicons.value = R.drawable.ic_baseline_star_rate_24
                        localdbQuestion.get_favorite_update(
                            true,
                            checklist[sampleindex.value].questionId
                        )
                        // Clears the shared adshow flag and tells the caller, through
                        // startAnimation and toastmessage, to run the animation and show this
                        // message.
                        adshow.value = false
                        startAnimation.value = true
                        toastmessage.value = "Added to Favourite"
                    },
                tint = yellow
            )
        } else {
            Icon(
                painter = painterResource(id = favoriteicons.value),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(if (utils.isTabDevice(context)) 16.dp else 11.dp)
                    .clickable {
                        // Switches back to the outlined star and clears the stored flag for the
                        // same questionId.
                        favoriteicons.value = R.drawable.outlinedstar
                        localdbQuestion.get_favorite_update(
                            false,
                            checklist[sampleindex.value].questionId
                        )
                        // Removal shows its own short Toast with the favorite string instead of
                        // using toastmessage.
                        Toast.makeText(
                            context,
                            "${mainActivity.resources.getString(R.string.favorite)}",
                            Toast.LENGTH_SHORT
                        ).show()
                    },
                tint = yellow
            )
        }
    }
}
