/*
 * Supplies the empty click handler that the wide search-page buttons share.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

/**
 * Does nothing, so the wide button only reacts through its icon's clickable.
 */
internal object SearchFabNoOpClick : () -> Unit {
    override fun invoke() = Unit
}
