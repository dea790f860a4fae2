/*
 * Resets the search: writes an empty string under utils.search through sharedHelper, empties the
 * shared text field, then pops the top destination off the back stack.
 */
package com.velrovan.akbarbirbalstory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import com.velrovan.akbarbirbalstory.utills.utils

class ClearSearchAction(
    private val mainActivity: MainActivity,
    private val text: MutableState<TextFieldValue>,
    private val navHostController: NavHostController
) : () -> Unit {

    override fun invoke() {
        utils.sharedHelper.putString(mainActivity, utils.search, "")
        text.value = TextFieldValue("")
        navHostController.popBackStack()
    }
}
