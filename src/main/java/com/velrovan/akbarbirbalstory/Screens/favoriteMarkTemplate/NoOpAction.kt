package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

/**
 * Empty click handler.
 */
internal val NoOpAction: () -> Unit = {}
