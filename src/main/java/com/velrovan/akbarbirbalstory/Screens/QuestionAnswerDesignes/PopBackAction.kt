/*
 * Sets the questionapicall and subcatapicall flags to false and then pops the navigation back
 * stack. Because it is a () -> Unit, it can be passed wherever a callback is expected.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import androidx.navigation.NavHostController

import com.velrovan.akbarbirbalstory.questionapicall
import com.velrovan.akbarbirbalstory.subcatapicall

class PopBackAction(
    private val navHostController: NavHostController
): () -> Unit {
    override fun invoke() {
        questionapicall = false
        subcatapicall = false
        navHostController.popBackStack()
    }
}
