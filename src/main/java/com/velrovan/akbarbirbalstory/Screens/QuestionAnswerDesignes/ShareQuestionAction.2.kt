package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import android.content.Intent

import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

import org.jsoup.Jsoup

internal class ShareQuestionAction(
    private val context: Context,
    private val localdbQuestion: dbviewmodel_question_page,
    private val subcatindex: String,
    private val index: Int,
    private val mainActivity: MainActivity,
) : Function0<Unit> {
    override fun invoke() {
        val intent: Intent = Intent()

        intent.setAction(Intent.ACTION_SEND)
        // The text is the question name, a blank line, then the short description stripped of HTML
        // by Jsoup, with the share message appended directly. A null list or entry throws
        // NullPointerException.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "${
                localdbQuestion.displayquestionbyid(subcatindex)!!.get(index)!!.questionName
            }" + "\n" + "\n " + "${
                Jsoup.parse(
                    localdbQuestion.displayquestionbyid(subcatindex)!!
                        .get(index)!!.questionShotDescription
                ).body().text()
            }" + mainActivity.resources.getString(R.string.sharemessage)
        )
        intent.setType("text/plain")
        // A null title leaves the chooser with its default heading.
        val shareIntent = Intent.createChooser(intent, null)
        context.startActivity(shareIntent)
    }
}
