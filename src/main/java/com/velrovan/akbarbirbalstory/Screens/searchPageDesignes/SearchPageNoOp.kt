/*
 * Singleton lambda that does nothing when invoked, so one shared instance needs no allocation.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

internal object SearchPageNoOp : () -> Unit {
    override fun invoke() = Unit
}
