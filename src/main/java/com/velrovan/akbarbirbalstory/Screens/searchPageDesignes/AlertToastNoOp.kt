/*
 * Singleton lambda that does nothing when invoked, so one shared instance serves every caller.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

internal object AlertToastNoOp : () -> Unit {
    override fun invoke() = Unit
}
