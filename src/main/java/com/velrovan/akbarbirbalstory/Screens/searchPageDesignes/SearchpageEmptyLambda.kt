package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

/**
 * Shared no-op handler; invoking it has no effect.
 */
object SearchpageEmptyLambda : () -> Unit {
    override fun invoke() {
        // This lambda is intentionally left empty
    }
}
