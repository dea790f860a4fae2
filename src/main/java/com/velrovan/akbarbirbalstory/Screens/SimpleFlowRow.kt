/*
 * A custom flow layout that measures every child once, groups the children greedily into rows by
 * width, and places the rows from top to bottom with the given spacing.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Lays its children out left to right and starts a new row when the next child no longer fits in
 * the width. Each row is placed by horizontalAlignment within that width.
 */
@Composable
fun SimpleFlowRow(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    horizontalSpacing: Dp = 0.dp,
    verticalSpacing: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val hSpace = horizontalSpacing.roundToPx()
        val vSpace = verticalSpacing.roundToPx()
        // Zero minimums let each child take its natural size, while the parent's maximums still
        // cap it; a child wider than maxWidth gets a row to itself.
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }

        // Split the children into rows that fit in the available width.
        val rows = mutableListOf<MutableList<Placeable>>()
        var rowWidth = 0
        // A child starts a new row when the gap plus its width would exceed maxWidth. For example,
        // with maxWidth 100, hSpace 8 and widths 40, 40, 30: 40, then 40 + 8 + 40 = 88, then 88 +
        // 8 + 30 = 126 > 100, so the 30 starts row two.
        placeables.forEach { placeable ->
            if (rows.isEmpty() || rowWidth + hSpace + placeable.width > constraints.maxWidth) {
                rows.add(mutableListOf(placeable))
                // The width of a new row counts no leading gap.
                rowWidth = placeable.width
            } else {
                rows.last().add(placeable)
                rowWidth += hSpace + placeable.width
            }
        }

        // Each row's width includes its inner gaps; this is the width passed to alignment.
        val rowWidths = rows.map { row -> row.sumOf { it.width } + hSpace * (row.size - 1) }
        // Every row is created with one child, so maxOf never sees an empty row.
        val rowHeights = rows.map { row -> row.maxOf { it.height } }
        // A bounded width uses the full maxWidth so that alignment spans it; an unbounded width
        // uses the widest row, but no less than minWidth.
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth
        else (rowWidths.maxOrNull() ?: 0).coerceAtLeast(constraints.minWidth)
        // Gaps are added only between rows; with zero rows, coerceAtLeast(0) stops a negative gap,
        // and the total is clamped to the constraints.
        val height = (rowHeights.sum() + vSpace * (rows.size - 1).coerceAtLeast(0))
            .coerceIn(constraints.minHeight, constraints.maxHeight)

        layout(width, height) {
            var y = 0
            // Alignment is computed for left-to-right, and placeRelative then mirrors x in
            // right-to-left layouts.
            rows.forEachIndexed { i, row ->
                var x = horizontalAlignment.align(rowWidths[i], width, LayoutDirection.Ltr)
                row.forEach { placeable ->
                    placeable.placeRelative(x, y)
                    // Advances x past the child plus one gap, matching the gap counted in
                    // rowWidths.
                    x += placeable.width + hSpace
                }
                // Each row advances y by its tallest child plus the vertical gap.
                y += rowHeights[i] + vSpace
            }
        }
    }
}
