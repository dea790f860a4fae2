/*
 * Shares one story as plain text through the system chooser; the message joins the title, a
 * plain-text excerpt of its HTML description, the app's share message and a store link.
 */
package com.velrovan.akbarbirbalstory.Screens.Library

import android.content.Context
import android.content.Intent
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import org.jsoup.Jsoup

class ShareQuestion(
    private val context: Context,
    private val questionname: List<questionpage>,
    private val index: Int,
    private val mainActivity: MainActivity
): ()->Unit{
    override fun invoke() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        val quesname =  questionname[index].questionName
        // Jsoup parses the stored HTML and body().text() keeps only the visible text, so no tags
        // reach the shared message.
        val description = Jsoup.parse(questionname[index].questionDescription).body().text()
        // Shared text carries at most the first 200 characters of the description
        val htmlToText =description.take(200)
        intent.putExtra(Intent.EXTRA_TEXT, quesname + "\n\n "+ htmlToText + "......."+mainActivity.resources.getString(R.string.sharemessage)+
                "  https://play.google.com/store/apps/details?id=com.velrovan.akbarbirbalstory")

        intent.type = "text/plain"
        // A null title leaves the chooser with the platform's default heading.
        val shareIntent = Intent.createChooser(intent, null)
        context.startActivity(shareIntent)
    }
}
