/*
 * Builds the five-tile action row of the reader's bottom bar. The composable only wires shared
 * state into helper composables and click objects. Each helper receives the same newindex,
 * checklist and icon holders, so a change to newindex recomposes every tile for the new question.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.utills.utils
import kotlinx.coroutines.CoroutineScope

/**
 * The card row of questionanswerdesign0's second-style BottomAppBar: previous, mark as read,
 * favourite, share and next tiles for the question at newindex in checklist. text is not read here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun bottomBarSecond(
    text: MutableState<String>,
    newindex: MutableState<Int>,
    context: Context,
    mainActivity: MainActivity,
    loadinDialogAds: MutableState<Boolean>,
    favoriteicons: MutableState<Int>,
    localdb_question: dbviewmodel_question_page,
    checklist: List<questionpage>,
    markasreadIcon: MutableState<Int>,
    scope: CoroutineScope,
    bannerAdRefresh: MutableState<Boolean>,
    mCheckedState: Boolean,
    startAnimation: MutableState<Boolean>,
    toastmessage: MutableState<String>
) {
    // SpaceEvenly spreads the five tiles with equal gaps, including at both ends.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The previous tile is disabled on the first question; for example, newindex 0 gives 0 - 1
        // = -1, which is below 0. Its size is 55dp on tablets and 45dp elsewhere.
        Card(
            onClick = PreviousPageClick(newindex, mainActivity, loadinDialogAds, favoriteicons, localdb_question, checklist, markasreadIcon, scope, bannerAdRefresh),
            modifier = Modifier.size(if (utils.isTabDevice(context)) 55.dp else 45.dp),
            enabled = newindex.value - 1 >= 0,
            shape = RoundedCornerShape(6.dp)
        ) {
            // PreviousArrowCardIcon returns a composable lambda, which the trailing () invokes
            // immediately inside the card.
            PreviousArrowCardIcon(newindex, context, mCheckedState)()
        }
        // Takes EmptyAction as its card-level click handler.
        Card(
            onClick = EmptyAction,
            modifier = Modifier.size(if (utils.isTabDevice(context)) 55.dp else 45.dp),
            shape = RoundedCornerShape(6.dp)
        ) {
            // Like the previous-arrow icon, this call builds the content and then invokes it.
            MarkAsReadCardIcon(checklist, localdb_question, newindex, markasreadIcon, context, startAnimation, toastmessage, mainActivity)()
        }
        // The favourite, share and next tiles build their own cards; only FavoriteCardContent and
        // NextArrowCard return lambdas that must be invoked here.
        FavoriteCardContent(context, checklist, localdb_question, newindex, favoriteicons, startAnimation, toastmessage, mainActivity)()
        // Called directly as a composable rather than through a returned lambda.
        ShareCard(context, checklist, newindex, mainActivity, mCheckedState)
        // Receives the same paging state as the previous tile plus checklist and the dark flag; no
        // enabled bound is set on it here.
        NextArrowCard(checklist, newindex, context, mainActivity, loadinDialogAds, favoriteicons, localdb_question, markasreadIcon, scope, bannerAdRefresh, mCheckedState)()
    }
}
