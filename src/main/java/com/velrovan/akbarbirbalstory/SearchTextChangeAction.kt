/*
 * Handles each edit of the search field: stores the new value, saves its text under utils.search
 * and shows or hides trending words by whether it is empty.
 */
package com.velrovan.akbarbirbalstory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.velrovan.akbarbirbalstory.utills.utils

class SearchTextChangeAction(
    private val textState: MutableState<TextFieldValue>,
    private val showtrendingword: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val apienable: MutableState<Boolean>,
    private val check: MutableState<Boolean>
) : (TextFieldValue) -> Unit {

    override fun invoke(it: TextFieldValue) {
        textState.value = it

        // The checks exclude each other: typing "a" hides trending words via the second branch;
        // deleting back to "" shows them again here.
        if (textState.value.text.isNullOrEmpty()) {
            showtrendingword.value = true
            utils.sharedHelper.putString(mainActivity, utils.search, textState.value.text)

            store.clear()

            apienable.value = false
            showtrendingword.value = true
        }

        if (textState.value.text.length > 0) {
            utils.sharedHelper.putString(mainActivity, utils.search, textState.value.text)

            check.value = false
            showtrendingword.value = false
        }
    }
}
