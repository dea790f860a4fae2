/*
 * Wraps Compose content in a Material theme built from a colour palette, the typography value and
 * Shapes. The two palettes share primaryVariant and secondary and differ only in primary.
 */
package com.velrovan.akbarbirbalstory.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

private val DarkColorPalette = darkColors(
    primary = Purple200,
    primaryVariant = Purple700,
    secondary = Teal200,
    )

private val LightColorPalette = lightColors(
    primary = Purple500,
    primaryVariant = Purple700,
    secondary = Teal200,
    )

/**
 * darkTheme follows the system setting unless the caller passes a value.
 */
@Composable
fun QuestionTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable() () -> Unit) {
    // The light palette is used whatever darkTheme is.
    MaterialTheme(
        colors = LightColorPalette,
        typography = typography,
        shapes = Shapes,
        content = content
    )
}
