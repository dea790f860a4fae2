/*
 * Provides a shared lambda that does nothing and returns Unit when called.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

internal val FavMarkEmptyAction: () -> Unit = {}
