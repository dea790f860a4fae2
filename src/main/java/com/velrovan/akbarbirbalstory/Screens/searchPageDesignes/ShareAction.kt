/*
 * Builds a plain-text share message for the item at the shared index and opens the system share
 * chooser with it.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.store
import org.jsoup.Jsoup

class ShareAction(
    private val context: Context,
    private val increasingIndex: MutableState<Int>,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent()
        val sendIntent = intent.apply {
            action = Intent.ACTION_SEND
            val questionName = store[increasingIndex.value].question_name
            // The description holds HTML; Jsoup reduces it to body text, and the first 200
            // characters are kept, or all of it if shorter.
            val excerpt =
                Jsoup.parse(store[increasingIndex.value].question_description).body().text()
                    .take(200)
            // Message layout: name, blank line, excerpt, dots, the share string from resources,
            // then a fixed store link.
            putExtra(
                Intent.EXTRA_TEXT,
                questionName + "\n\n " + excerpt + "......." +
                        mainActivity.resources.getString(R.string.sharemessage)
                        + "  https://play.google.com/store/apps/details?id=com.velrovan.akbarbirbalstory"
            )

            type = "text/plain"
        }
        // A null title lets the system use its default chooser heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        context.startActivity(shareIntent)
    }
}
