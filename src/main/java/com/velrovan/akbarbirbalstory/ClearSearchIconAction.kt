/*
 * Clears the field from the clear icon: calls clear() on store, shows the trending words again and
 * empties the search text.
 */
package com.velrovan.akbarbirbalstory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class ClearSearchIconAction(
    private val showtrendingword: MutableState<Boolean>,
    private val text: MutableState<TextFieldValue>
) : () -> Unit {

    override fun invoke() {
        store.clear()
        showtrendingword.value = true
        text.value = TextFieldValue("")
    }
}
