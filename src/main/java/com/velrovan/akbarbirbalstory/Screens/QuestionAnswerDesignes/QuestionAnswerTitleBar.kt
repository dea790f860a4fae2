/*
 * Draws a full-width header with a white back arrow at the start and a one-line white title in the
 * center, and tapping the arrow pops the navigation back stack. The class only holds the title and
 * controller, and calling an instance as a function inside a composition emits the UI.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils

class QuestionAnswerTitleBar(private val title: String, private val navHostController: NavHostController)
{
    @Composable
    operator fun invoke(){
        Box(
            Modifier
                .fillMaxWidth(), contentAlignment = Alignment.TopStart
        ) {
            // navigateUp returns to the previous destination held by the supplied controller.
            IconButton(onClick = { navHostController.navigateUp() }, modifier = Modifier.align(
                Alignment.CenterStart).size(24.dp)) {
                Icon(imageVector = Icons.Filled.ArrowBack,contentDescription = "", tint = Color.White)
            }
            // The font size comes from utils.home_heading through scaledSp, and maxLines = 1 keeps
            // long titles to a single line.
            Text(text = title, Modifier.align(Alignment.Center), color = Color.White, fontSize = utils.home_heading.scaledSp, maxLines = 1)
        }
    }
}
