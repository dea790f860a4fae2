package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

/**
 * A shared do-nothing lambda; one instance serves every caller.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
