/*
 * A click callback whose invoke does nothing and returns Unit.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

internal object SearchEmptyClick : () -> Unit {
    override fun invoke() = Unit
}
