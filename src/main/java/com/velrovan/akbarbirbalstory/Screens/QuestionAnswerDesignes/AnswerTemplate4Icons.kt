/*
 * White back-arrow icon contents for the fourth answer template, taken from the Material icon set,
 * each with an empty content description.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The two fields are separate lambda instances, so changing the tint of one does not affect the
 * other.
 */
object AnswerTemplate4Icons {
    // Back arrow icon content
    internal val headerBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "", tint = Color.White
        )
    }
    /**
     * Same content as headerBackIcon; either serves wherever a white back arrow is needed.
     */
    internal val backArrowIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "", tint = Color.White
        )
    }

}
