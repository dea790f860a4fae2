package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

/**
 * Invoking this callback has no effect.
 */
internal object FavMarkTemplate1Kt_marklistdesign1_3_2_1_1 : Function0<Unit> {
    override fun invoke() {
    }
}
