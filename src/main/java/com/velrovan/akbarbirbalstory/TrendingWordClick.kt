/*
 * Applies a tapped trending word as the search: fills the field with entry i of responce_trending,
 * sets the progress and apienable flags, hides keyboard and trending list, and saves the word
 * under utils.search.
 */
package com.velrovan.akbarbirbalstory

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.velrovan.akbarbirbalstory.utills.utils

class TrendingWordClick(
    private val text: MutableState<TextFieldValue>,
    private val i: Int,
    private val progresscheck: MutableState<Boolean>,
    private val apienable: MutableState<Boolean>,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val showtrendingword: MutableState<Boolean>,
    private val mainActivity: MainActivity
) : () -> Unit {

    override fun invoke() {
        // The collapsed TextRange puts the cursor after the word, e.g. at 5 for a five-letter
        // word; responce_trending must be non-null and i inside data, or this throws.
        text.value =
            TextFieldValue(
                responce_trending!!.data[i].trending_words,
                TextRange(responce_trending!!.data[i].trending_words.length)
            )

        progresscheck.value = true
        apienable.value = true

        if (apienable.value) {
            val handler = Handler(Looper.getMainLooper())
            // Resets apienable about 500 ms later on the main thread.
            handler.postDelayed({
                apienable.value = false
            }, 500)
        }

        store.clear()
        keyboardController?.hide()
        focusManager.clearFocus()

        showtrendingword.value = false

        utils.sharedHelper.putString(
            mainActivity,
            utils.search,
            responce_trending!!.data[i].trending_words
        )
    }
}
