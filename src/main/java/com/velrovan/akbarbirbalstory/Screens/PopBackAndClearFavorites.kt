/*
 * Leaves the screen by popping the back stack, then empties the shared favmarkArray list.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.navigation.NavHostController

class PopBackAndClearFavorites(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack();
        favmarkArray.clear()
    }

}
