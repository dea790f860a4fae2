/*
 * Click handler that does nothing, for clickables needing no action.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

object NoOpClick : () -> Unit {
    override fun invoke() {}
}
