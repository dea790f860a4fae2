/*
 * Holds one reusable composable lambda for a button's content: a bold white label and a
 * white-tinted arrow in a padded row, typed as a RowScope extension so it fits the content slot of
 * a Compose Button.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.scaledSp
import com.velrovan.akbarbirbalstory.utills.utils

/**
 * Keeping the lambda in an object means every call site shares one instance.
 */
object CategoryDesign15Lambdas {
    // Button content: "Read Through" label followed by a white arrow
    internal val readThroughButtonContent: @Composable RowScope.() -> Unit =
        @Composable { Row(
            modifier =
                Modifier
                    .padding(4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The font size comes from utils.rateus_content passed through scaledSp, not from a
            // fixed sp value.
            Text(
                text = "Read Through",
                color = Color.White,
                fontSize = utils.rateus_content.scaledSp,
                fontWeight = FontWeight.W700,
            )
            // The Spacer has no size, so its 2.dp padding on each side leaves a 4.dp gap between
            // the label and the arrow.
            Spacer(modifier = Modifier.padding(2.dp))
            // ColorFilter.tint draws the drawable in solid white, whatever its own colours, to
            // match the label.
            Image(
                painter = painterResource(R.drawable.outlined_right_arrow),
                contentDescription = "arrow",
                colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(Color.White),
            )
        } }
}
