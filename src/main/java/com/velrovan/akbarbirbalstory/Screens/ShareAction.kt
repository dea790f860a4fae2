/*
 * Sends the question qid names to the system share sheet as plain text. The text holds its name,
 * the first 200 characters of its description's visible text, an ellipsis, the sharemessage string
 * and a Play Store link. An instance is itself a no-argument function, so it can be passed
 * wherever a () -> Unit click handler is expected.
 */
package com.velrovan.akbarbirbalstory.Screens

import android.content.Context
import android.content.Intent

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

import org.jsoup.Jsoup

internal class ShareAction(
    private val context: Context,
    private val localdbQuestion: dbviewmodel_question_page,
    private val qid: String,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // Jsoup reduces the HTML description to its body text before take(200) truncates it, so
        // the limit counts visible characters rather than markup.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            localdbQuestion.get_questionid(qid)
                .get(0).questionName + "\n\n " + Jsoup.parse(
                localdbQuestion.get_questionid(qid)
                    .get(0).questionDescription
            ).body().text().take(
                200
            ) + "......." + mainActivity.resources.getString(
                R.string.sharemessage
            ) + "  https://play.google.com/store/apps/details?id=com.velrovan.akbarbirbalstory"
        )
        intent.type = "text/plain"
        val chooser = Intent.createChooser(intent, null)
        context.startActivity(chooser)
    }
}
