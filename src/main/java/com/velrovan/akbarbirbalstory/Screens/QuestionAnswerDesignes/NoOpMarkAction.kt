/*
 * Supplies a shared do-nothing handler wherever a () -> Unit action is required.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

internal object NoOpMarkAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
