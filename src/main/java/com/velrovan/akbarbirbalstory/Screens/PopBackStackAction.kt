/*
 * Pops the current destination off the nav back stack when invoked.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.navigation.NavHostController

class PopBackStackAction(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }

}
