/*
 * Callback that shares the question at sampleindex as plain text through the system share chooser.
 * It sends the question's name and a short plain-text excerpt of its HTML description.
 */
package com.velrovan.akbarbirbalstory.Screens

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

import org.jsoup.Jsoup

class ShareQuestionAction(
    private val context: Context,
    private val sampleindex: MutableState<Int>,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            // sampleindex must be a valid index into favmarkArray.
            val questionname: String = favmarkArray[sampleindex.value].questionName
            // Share a preview of at most 200 characters of the plain-text description
            val preview = Jsoup.parse(favmarkArray[sampleindex.value].questionDescription).body().text().take(200)
            // The text is the name, a blank line, the preview, seven dots, the share message
            // resource and the store link; a 500-character description contributes only its first
            // 200 characters.
            putExtra(Intent.EXTRA_TEXT, "$questionname\n\n $preview"  + "......." + mainActivity.resources.getString(R.string.sharemessage) + "  https://play.google.com/store/apps/details?id=com.velrovan.akbarbirbalstory")
            type = "text/plain"
        }

        // A null title leaves the chooser's heading to the system default.
        val shareIntent = Intent.createChooser(sendIntent, null)
        context.startActivity(shareIntent)
    }
}
