/*
 * An empty () -> Unit callback that can only be used inside this file.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

private object NoOpAction2: () -> Unit {
    override fun invoke() {
    }
}
