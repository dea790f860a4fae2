/*
 * Handles the search keyboard action: pulses apienable, sets progresscheck, then hides the
 * keyboard and drops focus.
 */
package com.velrovan.akbarbirbalstory

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class SearchSubmitAction(
    private val apienable: MutableState<Boolean>,
    private val progresscheck: MutableState<Boolean>,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        apienable.value = true
        if (apienable.value) {
            // apienable stays true for about 500 ms and is reset on the main thread; a second
            // submit inside that window is cut short by the first callback.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                apienable.value = false
            }, 500)
        }
        progresscheck.value = true
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}
