/*
 * Named Compose colours for the app, written as 32-bit ARGB literals whose top byte is alpha.
 * Theme.kt builds its palettes from the purple and teal values.
 */
package com.velrovan.akbarbirbalstory.ui.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFF8F65C0)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)

val blue1= Color(0xFF4285F4)
val blue2= Color(0xFF0051D6)

val lightblue= Color(0xFFB7C9C3)

val yellow= Color(0xFFFFC41F)

/**
 * Alpha F2 makes this colour slightly translucent, while every other colour here is fully opaque.
 */
val blue3= Color(0xF2EBF5FF)

val blue5= Color(0xFF769ADA)

val green=Color(0xFF548036)

val darkvoilet=Color(0xFF313074)

val lightvoilet=Color(0xFF7675A1)

val yellow2=Color(0xFFFFDD09)

val skyblue=Color(0xFF54C9FE)

val lightwhite=Color(0xFFEFEFEF)

val cardcolor=Color(0xFFFEFDF9)

val topred=Color(0xFFC21D17)

val color1=Color(0xFFF1F9FB)
val color2=Color(0xFFD0ECDE)

val color3=Color(0xFFFFF2E1)

val color4=Color(0xFFFEEBE7)

/**
 * Same value as color2, so the two draw identically.
 */
val color5=Color(0xFFD0ECDE)

val color6=Color(0xFFF0F0F8)

val bluenew=Color(0xFF7AB6E2)

val rowBgColor=Color(0xFFFAF5F5)

val liteblue=Color(0xFF3E7EE7)
