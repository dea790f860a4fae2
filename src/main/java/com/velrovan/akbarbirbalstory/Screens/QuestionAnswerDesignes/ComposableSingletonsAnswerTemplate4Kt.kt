package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ComposableSingletonsAnswerTemplate4Kt {
    // Back arrow icon content
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "", tint = Color.White
        )
    }
    /**
     * Same content as lambda-1; either serves wherever a white back arrow is needed.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "", tint = Color.White
        )
    }

}
