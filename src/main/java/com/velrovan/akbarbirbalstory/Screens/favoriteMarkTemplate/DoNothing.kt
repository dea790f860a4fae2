/*
 * A singleton no-op callback, for wherever a handler is required.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

/**
 * Zero-argument callback whose invoke does nothing.
 */
internal object DoNothing : () -> Unit {
    override fun invoke() {
    }
}
