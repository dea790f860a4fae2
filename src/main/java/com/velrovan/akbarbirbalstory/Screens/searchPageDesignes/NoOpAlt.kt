/*
 * A second function object whose invoke does nothing, also usable as a () -> Unit callback.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

internal object NoOpAlt : () -> Unit {
    override fun invoke() {
    }
}
