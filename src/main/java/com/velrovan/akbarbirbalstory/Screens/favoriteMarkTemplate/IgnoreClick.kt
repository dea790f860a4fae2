/*
 * A singleton no-op click callback that ignores every tap.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

/**
 * Zero-argument callback whose invoke does nothing.
 */
internal object IgnoreClick : () -> Unit {
    override fun invoke() {
    }
}
