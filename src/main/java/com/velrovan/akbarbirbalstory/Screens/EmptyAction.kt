/*
 * A do-nothing callback for places that require a () -> Unit action.
 */
package com.velrovan.akbarbirbalstory.Screens

object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}
