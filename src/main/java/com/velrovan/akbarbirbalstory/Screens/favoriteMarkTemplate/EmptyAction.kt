/*
 * A no-op lambda of type () -> Unit, for callbacks that need no action.
 */
package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

val EmptyAction = { }
