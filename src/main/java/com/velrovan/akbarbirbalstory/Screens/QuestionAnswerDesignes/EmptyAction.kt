/*
 * A no-op function object for anywhere a () -> Unit is expected.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
