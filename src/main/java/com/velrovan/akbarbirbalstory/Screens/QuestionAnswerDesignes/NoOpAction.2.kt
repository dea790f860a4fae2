package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

/**
 * Zero-argument action that does nothing when invoked.
 */
private object NoOpAction: Function0<Unit> {
    override fun invoke() {
    }
}
