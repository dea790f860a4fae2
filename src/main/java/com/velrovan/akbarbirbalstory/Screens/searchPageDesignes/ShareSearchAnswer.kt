package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.store

import org.jsoup.Jsoup

/**
 * Implements () -> Unit so an instance can be passed directly as a button's onClick.
 */
class ShareSearchAnswer(var context: Context, var sampleindex: MutableState<Int>, var mainActivity: MainActivity) :
    () -> Unit {
    override fun invoke() {
        val sendIntent = Intent()
        // Set action to perform
        sendIntent.action = Intent.ACTION_SEND
        // Set type for intent
        sendIntent.type = "text/plain"
        // Create chooser from intent to show list of installed apps

        var name: String? = store[sampleindex.value].question_name
        // Jsoup reduces the stored HTML description to plain body text, so no markup ends up in
        // the shared message.
        var des: String =
            org.jsoup.Jsoup.parse(store[sampleindex.value].question_description).body().text()
        // Caps the excerpt at 200 characters without overrunning short text: 500 chars gives the
        // first 200, 50 chars gives all 50.
        var excerpt = des.substring(0, minOf(200, des.length))
        // A null title lets the system use its default chooser heading.
        val chooser = Intent.createChooser(
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                name + "\n\n " + excerpt + "......." + mainActivity.resources.getString(R.string.sharemessage) + "  https://play.google.com/store/apps/details?id=com.velrovan.akbarbirbalstory"
            ),
            null
        )
        // Start the activity to perform action
        context.startActivity(chooser)
    }
}
