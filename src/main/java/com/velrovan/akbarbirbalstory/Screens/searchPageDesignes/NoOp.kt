/*
 * A function object whose invoke does nothing, for use as a () -> Unit callback.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

internal object NoOp : () -> Unit {
    override fun invoke() {
    }
}
