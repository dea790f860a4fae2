/*
 * Back handler that pops the navigation back stack and then sets the global utils.searchprogress
 * flag to true.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import androidx.navigation.NavHostController

import com.velrovan.akbarbirbalstory.utills.utils

internal class CustomTopAppBarBackAction(
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
        utils.searchprogress = true
    }
}
