/*
 * Callback that pops the top destination off the NavHostController's back stack, returning to the
 * previous screen.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.navigation.NavHostController

internal class NavigateBackAction(
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
