/*
 * Another no-op () -> Unit lambda, for click handlers that should do nothing.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

val EmptyClickAction = { }
