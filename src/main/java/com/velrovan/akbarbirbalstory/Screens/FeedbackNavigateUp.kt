/*
 * Function object that pops the given navigation back stack when invoked.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.navigation.NavHostController

internal class FeedbackNavigateUp(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
