/*
 * A shared callback to pass where a click must do nothing.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

/**
 * Invoking this callback has no effect.
 */
internal object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
