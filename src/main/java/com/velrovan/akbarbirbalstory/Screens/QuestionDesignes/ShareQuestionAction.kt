/*
 * Builds a plain-text share message for one question and opens the system chooser so the user
 * picks the receiving app. The text joins the question title, a shortened plain-text description
 * and a localized message followed by the app's store page address.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionDesignes

import android.content.Context
import android.content.Intent

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity

import com.velrovan.akbarbirbalstory.R

import org.jsoup.Jsoup

class ShareQuestionAction(
    private val context: Context,
    private val questionDb: dbviewmodel_question_page,
    private val subcat: String,
    private val index: Int,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        val textIntent = Intent()
        textIntent.action = Intent.ACTION_SEND
        val questionName =
            questionDb.displayquestionbyid(subcat)[index].questionName
        // Plain-text preview of the description, cut to at most 200 characters
        val description = Jsoup.parse(
            questionDb.displayquestionbyid(subcat)[index].questionDescription
        ).body().text().take(200)
        // Seven dots follow the description whether or not it was actually cut at 200 characters.
        val message = "$questionName\n\n $description......." +
                "${mainActivity.resources.getString(R.string.sharemessage)}  https://play.google.com/store/apps/details?id=com.velrovan.akbarbirbalstory"
        textIntent.putExtra(Intent.EXTRA_TEXT, message)
        textIntent.type = "text/plain"
        // A null title leaves the chooser's heading to the system.
        val shareIntent = Intent.createChooser(textIntent, null)
        context.startActivity(shareIntent)
    }
}
