package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument callback whose invoke does nothing.
 */
internal object FavMarkTemplate1Lambda7 : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
    }
}
