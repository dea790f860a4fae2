/*
 * Draws the forward-navigation card of the question screen and, on click, moves the shared
 * question index on through a list of questionpage entries. The caller owns every MutableState
 * passed in, and the click writes newindex, favoriteicons, markasreadIcon and bannerAdRefresh, so
 * any composable reading them recomposes. The order of steps matters: intertialNextPressCall runs
 * first, then the index moves, then both icons are looked up in localdb_question for the new
 * question, and last a coroutine in scope pulses the banner flag.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.utills.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NextArrowCard(
    private val checklist: List<questionpage>,
    private val newindex: MutableState<Int>,
    private val context: Context,
    private val mainActivity: MainActivity,
    private val loadinDialogAds: MutableState<Boolean>,
    private val favoriteicons: MutableState<Int>,
    private val localdb_question: dbviewmodel_question_page,
    private val markasreadIcon: MutableState<Int>,
    private val scope: CoroutineScope,
    private val bannerAdRefresh: MutableState<Boolean>,
    private val mCheckedState: Boolean
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        val buttonShape: Shape = RoundedCornerShape(6.dp)
        // The card is enabled only while a next question exists; with 5 questions and newindex 3,
        // 5 > 4 holds, but after moving to index 4, 5 > 5 fails and the card disables.
        val isEnabled = checklist.size > newindex.value + 1
        // Tablets get a 55 dp card and phones 45 dp, as decided by utils.isTabDevice.
        val sizeModifier = if (utils.isTabDevice(context)) Modifier.size(55.dp) else Modifier.size(45.dp)

        Card(
            onClick = {
                if (checklist.size > newindex.value + 1) {
                    intertialNextPressCall(mainActivity, loadinDialogAds)

                    // The index must move before the lookups below so the icons describe the
                    // question now shown.
                    newindex.value += 1
                    favoriteicons.value =
                        if (localdb_question.getFavoriteStatus(checklist[newindex.value].questionId)) {
                            R.drawable.ic_baseline_star_rate_24
                        } else {
                            R.drawable.outlinedstar
                        }
                    markasreadIcon.value =
                        if (localdb_question.getMarkasReadStatus(checklist[newindex.value].questionId)) {
                            R.drawable.check2
                        } else {
                            R.drawable.check
                        }

                    // Turn the banner off, then back on after 500 ms
                    scope.launch {
                        // The false-then-true sequence gives observers of bannerAdRefresh a change
                        // to react to even when the flag was already true, and running it in scope
                        // lets onClick return at once.
                        bannerAdRefresh.value = false
                        delay(500)
                        bannerAdRefresh.value = true
                    }
                }
            },
            sizeModifier,
            enabled = isEnabled,
            shape = buttonShape
        ) {
            // Uses the same bound as isEnabled: next2 while a further question exists, next once
            // the last question is shown.
            if (checklist.size > newindex.value + 1) {
                Icon(
                    painter = painterResource(id = R.drawable.next2),
                    contentDescription = "right arrow",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(if (utils.isTabDevice(context)) 16.dp else 11.dp),
                    tint = Color.Black,
                )
            } else {
                Icon(
                    painter = painterResource(id = R.drawable.next),
                    contentDescription = "left disabled arrow",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(if (utils.isTabDevice(context)) 16.dp else 11.dp),
                    tint = Color.Black,
                )
            }
        }
    }
}
