/*
 * Leaves the answer screen by resetting the global questionapicall and subcatapicall flags to
 * false, then popping one entry off the navigation back stack.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.questionapicall
import com.velrovan.akbarbirbalstory.subcatapicall

class ExitAnswerScreenAction(private val navHostController: NavHostController) : () -> Unit {

    override fun invoke() {
        questionapicall = false
        subcatapicall = false
        navHostController.popBackStack()
    }

}
