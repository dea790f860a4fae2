/*
 * Lays out the bottom bar's five square tiles in one row, spread evenly and centred vertically, in
 * the order previous, mark as read, favourite, share, next. Every tile gets the same sampleindex,
 * checklist and icon states. A press on previous or next changes the shared index and icons, and
 * the other tiles recompose for the new question. Only the two navigation tiles take scope,
 * loadinDialogAds, webdata and bottomAdRefresh. startAnimation and toastmessage go to the
 * mark-as-read and favourite tiles.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The card row of marklistdesign1's BottomAppBar: previous, mark as read, favourite, share and
 * next tiles for the question at sampleindex in checklist.
 */
@Composable
internal fun marklistdesign1BottomAppBarContent(
    expanded: MutableState<String>,
    sampleindex: MutableState<Int>,
    context: Context,
    scope: CoroutineScope,
    mainActivity: MainActivity,
    loadinDialogAds: MutableState<Boolean>,
    favoriteicons: MutableState<Int>,
    localdb_question: dbviewmodel_question_page,
    checklist: List<questionpage>,
    markasreadIcon: MutableState<Int>,
    webdata: MutableState<String>,
    mCheckedState: MutableState<Boolean>,
    bottomAdRefresh: MutableState<Boolean>,
    startAnimation: MutableState<Boolean>,
    toastmessage: MutableState<String>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Arguments are positional, and the two navigation tiles take them in different orders
        // (PreviousCard has localdb_question before checklist, NextCard has checklist first), so
        // match each signature when adding or moving one.
        PreviousCard(sampleindex, context, scope, mainActivity, loadinDialogAds, favoriteicons, localdb_question, checklist, markasreadIcon, webdata, mCheckedState, bottomAdRefresh)
        MarkAsReadCard(context, checklist, localdb_question, sampleindex, markasreadIcon, startAnimation, toastmessage, mainActivity)
        FavoriteCard(context, checklist, localdb_question, sampleindex, favoriteicons, startAnimation, toastmessage, mainActivity)
        FavMarkShareCard(context, checklist, sampleindex, mainActivity, mCheckedState)
        NextCard(checklist, sampleindex, context, scope, mainActivity, loadinDialogAds, favoriteicons, localdb_question, markasreadIcon, webdata, mCheckedState, bottomAdRefresh)
    }
}
