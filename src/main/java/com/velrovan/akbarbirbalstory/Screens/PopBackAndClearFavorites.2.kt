package com.velrovan.akbarbirbalstory.Screens

import androidx.navigation.NavHostController

/**
 * Pops one destination, then empties the shared favmarkArray list.
 */
internal class PopBackAndClearFavorites(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
        favmarkArray.clear()
    }
}
