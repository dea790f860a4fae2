package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.utills.utils

import kotlinx.coroutines.CoroutineScope

/**
 * Previous-item button. It moves newIndex back by one and, seven seconds later, asks for an
 * interstitial ad.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NewIndexCard(
    newIndex: MutableState<Int>,
    context: Context,
    mainActivity: MainActivity,
    loadinDialogAds: MutableState<Boolean>,
    favoriteIcons: MutableState<Int>,
    localdbQuestion: dbviewmodel_question_page,
    checklist: List<questionpage>,
    markasreadIcon: MutableState<Int>,
    scope: CoroutineScope,
    bannerAdRefreshDelegate: MutableState<Boolean>,
    mCheckedState: Boolean
) {
    // The button is disabled at index 0, and onClick repeats the same check, so newIndex never
    // drops below zero. The card is 55dp on tablets and 45dp otherwise.
    Card(
        onClick = {
            if (newIndex.value - 1 >= 0) {
                newIndex.value = newIndex.value - 1
                // The icon states are refreshed for the new index, so this call must come after
                // the decrement.
                utils.checkfavouriteicon(
                    newIndex.value,
                    favoriteIcons,
                    localdbQuestion,
                    checklist,
                    markasreadIcon
                )
                // Posted to the main looper with a 7000 ms delay. Every click schedules its own
                // call.
                Handler(Looper.getMainLooper()).postDelayed({
                    mainActivity.runOnUiThread(java.lang.Runnable { showMaxInterstitial(mainActivity, scope,loadinDialogAds, bannerAdRefreshDelegate){} })
                }, 7000)

            }
        },
        modifier = Modifier.size(if (utils.isTabDevice(context)) 55.dp else 45.dp),
        enabled = if (newIndex.value - 1 >= 0) true else false,
        shape = RoundedCornerShape(6.dp)
    ) {
        // The inner padding is 16dp on tablets and 11dp on phones.
        Image(
            painterResource(id = R.drawable.new_previous),
            contentDescription = "newprevious",
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Transparent)
                .padding(if (utils.isTabDevice(context)) 16.dp else 11.dp),
            colorFilter = ColorFilter.tint(if (mCheckedState) Color.Black else Color.Black)
        )

    }
}
