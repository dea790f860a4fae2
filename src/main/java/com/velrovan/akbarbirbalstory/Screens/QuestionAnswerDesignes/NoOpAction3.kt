/*
 * Another file-private callback whose invoke does nothing at all when called.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

private object NoOpAction3: () -> Unit {
    override fun invoke() {
    }
}
