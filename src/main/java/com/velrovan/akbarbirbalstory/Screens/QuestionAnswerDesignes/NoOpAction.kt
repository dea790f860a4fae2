/*
 * A () -> Unit singleton that does nothing when invoked.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

object NoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
