/*
 * Sends the current question to another app as plain text when run as a click callback. It builds
 * an ACTION_SEND intent with the title, a short plain-text excerpt of the HTML description, a
 * resource message and a store link. The user then picks the receiving app from the system
 * chooser.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

import org.jsoup.Jsoup

internal class ShareQuestion(private val context: Context, private val checklist: List<questionpage>, private val newIndex: MutableState<Int>,
                            private val mainActivity: MainActivity
): () -> Unit {
    override fun invoke() {
        val share = Intent()
        // Jsoup strips the description's HTML first. Text longer than 200 characters is cut to its
        // first 200, and shorter text is cut to half its length. So a 150-character description
        // shares 75 characters, and an empty one shares nothing before the dots.
        share.action = Intent.ACTION_SEND
        // Title followed by a shortened plain-text version of the description
        share.putExtra(
            Intent.EXTRA_TEXT,
            checklist[newIndex.value].questionName + "\n\n " + Jsoup.parse(checklist[newIndex.value].questionDescription).body().text().substring(
                0,
                if ((Jsoup.parse(checklist[newIndex.value].questionDescription).body().text().length) > 200) 200 else (Jsoup.parse(checklist[newIndex.value].questionDescription).body().text().length) / 2
            ) + "......." + mainActivity.resources.getString(
                R.string.sharemessage
            ) + "  https://play.google.com/store/apps/details?id=com.velrovan.akbarbirbalstory"
        )
        share.type = "text/plain"
        // Passing null as the chooser title leaves the system's default heading.
        val shareIntent = Intent.createChooser(share, null)
        context.startActivity(shareIntent)
    }
}
