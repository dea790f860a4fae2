/*
 * Wraps a NavHostController as a no-argument callback that pops the back stack when invoked.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.navigation.NavHostController

internal class SearchDesignPopBack(private val navHostController: NavHostController) :
    () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
