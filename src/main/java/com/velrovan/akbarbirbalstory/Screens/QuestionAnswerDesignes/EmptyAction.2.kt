package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

/**
 * Shared no-op callback for places that take an action but need none.
 */
internal object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}
