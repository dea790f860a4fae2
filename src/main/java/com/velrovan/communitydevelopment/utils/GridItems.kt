/*
 * Adds a grid helper to LazyListScope. It emits one lazy item per row and fills each row with
 * equal-weight cells, so rows are composed lazily while the cells within a row are not.
 */
package com.velrovan.communitydevelopment.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Lays out count cells in rows of nColumns inside a LazyColumn; content gets each cell's index.
 * A short last row is filled with empty space, so its cells keep the column width.
 */
fun LazyListScope.gridItems(
    count: Int,
    nColumns: Int,
    content: @Composable BoxScope.(Int) -> Unit
) {
    // Ceiling division: count 7 with nColumns 3 gives 1 + 6 / 3 = 3 rows, and count 0 gives none.
    // nColumns must be above zero.
    val rows = if (count == 0) 0 else 1 + (count - 1) / nColumns
    items(rows) { rowIndex ->
        Row {
            for (columnIndex in 0 until nColumns) {
                val itemIndex = rowIndex * nColumns + columnIndex
                if (itemIndex < count) {
                    Box(modifier = Modifier.weight(1f, fill = true), propagateMinConstraints = true) {
                        content(itemIndex)
                    }
                } else {
                    // For count 7 and nColumns 3, row 2 holds item 6 plus two spacers for indexes
                    // 7 and 8.
                    Spacer(Modifier.weight(1f, fill = true))
                }
            }
        }
    }
}
