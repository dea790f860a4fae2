package com.velrovan.akbarbirbalstory.Screens

import android.content.Context
import android.content.Intent

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

import org.jsoup.Jsoup

/**
 * This is a plain function value, so it can be passed wherever a click handler is expected.
 */
internal class ShareAction(
    private val context: Context,
    private val localdbQuestion: dbviewmodel_question_page,
    private val qid: String,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent()
        val questionDb = localdbQuestion
        val questionId = qid
        val activity: MainActivity = mainActivity
        intent.action = "android.intent.action.SEND"
        // The text is the title, a blank line, the description with its HTML stripped and cut to
        // 200 characters, then the share message and store link. A 500-character description keeps
        // 200.
        intent.putExtra(
            "android.intent.extra.TEXT",
            "" + questionDb.get_questionid(questionId)
                .get(0).questionName + "\n\n " + Jsoup.parse(
                questionDb.get_questionid(questionId)
                    .get(0).questionDescription
            ).body().text().take(
                200
            ) + "......." + activity.resources.getString(
                R.string.sharemessage
            ) + "  https://play.google.com/store/apps/details?id=com.velrovan.akbarbirbalstory"
        )
        intent.type = "text/plain"
        val chooser = Intent.createChooser(intent, null)
        context.startActivity(chooser)
    }
}
