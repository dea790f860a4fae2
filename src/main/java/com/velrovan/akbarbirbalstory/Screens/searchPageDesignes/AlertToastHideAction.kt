/*
 * Click handler that hides the alert toast by writing false into the shared startAnimation state.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.compose.runtime.MutableState

internal class AlertToastHideAction(
    private val startAnimation: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        startAnimation.value = false
    }
}
