/*
 * Wraps a NavHostController as a no-argument function that pops its back stack when invoked.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.navigation.NavHostController

class NavPopBackLambda(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
