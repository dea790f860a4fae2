package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.velrovan.akbarbirbalstory.R

object ComposableSingletonsAnsewrTemplate1Kt {
    // Share icon content
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_share_24),
            contentDescription = ""
        )
    }

}
