/*
 * Runs when the keyboard's action key fires: hides the soft keyboard, if one is available, and
 * then drops focus from the focused text field.
 */
package com.velrovan.akbarbirbalstory

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusOnDone(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}
