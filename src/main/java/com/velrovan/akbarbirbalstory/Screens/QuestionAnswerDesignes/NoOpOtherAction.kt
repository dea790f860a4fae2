/*
 * A separate do-nothing () -> Unit singleton that behaves the same as NoOpAction.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

object NoOpOtherAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
