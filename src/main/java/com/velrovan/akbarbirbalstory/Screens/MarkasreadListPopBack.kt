/*
 * Callable object that pops the NavHostController's back stack each time it is invoked.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.navigation.NavHostController

internal class MarkasreadListPopBack(private val navHostController: NavHostController) :
    Function0<Unit> {
    override operator fun invoke() {
        navHostController.popBackStack()
    }
}
