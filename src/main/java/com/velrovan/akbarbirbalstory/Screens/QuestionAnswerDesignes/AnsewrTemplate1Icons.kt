/*
 * Share icon content for the first answer template, drawn from the share drawable with the default
 * tint.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.velrovan.akbarbirbalstory.R

/**
 * Being an object, the lambda is created once and shared.
 */
object AnsewrTemplate1Icons {
    // Share icon content
    internal val shareIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_share_24),
            contentDescription = ""
        )
    }

}
