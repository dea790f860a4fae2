/*
 * Draws the forward arrow inside a Row: next2 while another entry follows sampleIndex in store,
 * otherwise next, using the same bound test as SearchNextClickAction. The tint follows
 * mCheckedState, black when it is set and white when it is not.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.store

internal class SearchNextIconContent(
  private val sampleIndex: MutableState<Int>,
  private val mCheckedState: MutableState<Boolean>,
) {
  /**
   * An extension on RowScope, so callers invoke it from inside a Row's content lambda.
   */
  @Composable
  operator fun RowScope.invoke(): Unit {
    if (store.size > sampleIndex.value + 1) {
      Icon(
        painter = painterResource(R.drawable.next2),
        contentDescription = "right arrow",
        tint = if (mCheckedState.value) Color.Black else Color.White
      )
    } else {
      Icon(
        painter = painterResource(R.drawable.next),
        contentDescription = "left disabled arrow",
        tint = if (mCheckedState.value) Color.Black else Color.White
      )
    }
  }
}
