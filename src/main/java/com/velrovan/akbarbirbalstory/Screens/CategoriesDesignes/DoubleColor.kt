/*
 * Groups two mutable Color values, topcol and botcol, into one data value.
 */
package com.velrovan.akbarbirbalstory.Screens.CategoriesDesignes

import androidx.compose.ui.graphics.Color

data class DoubleColor(
    var topcol: Color,
    var botcol: Color
)
