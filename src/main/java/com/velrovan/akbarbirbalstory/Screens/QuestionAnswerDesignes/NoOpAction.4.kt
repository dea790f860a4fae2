package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

/**
 * Shared placeholder for click slots that must do nothing.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
