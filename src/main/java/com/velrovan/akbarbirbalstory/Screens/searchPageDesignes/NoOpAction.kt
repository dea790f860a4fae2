package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

/**
 * Shared callback that does nothing, for handlers that must be supplied.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
