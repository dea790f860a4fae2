package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

import org.jsoup.Jsoup
import com.velrovan.akbarbirbalstory.Database.Question.dbviewmodel_question_page

/**
 * Shares the current question's name, an excerpt of its description as plain
 * text and the share message with the store link through a chooser.
 */
internal class ShareQuestionAction(
    private val context: Context,
    private val checklist: List<questionpage>,
    private val increasingIndex: MutableState<Int>,
    private val mainActivity: MainActivity,
) : () -> Unit {

    override fun invoke() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND

        // The index is read when the action runs, so it shares whichever question is showing then.
        val htmlString = checklist[increasingIndex.value].questionDescription
        // The description is HTML, so it is parsed to plain text before cutting.
        val doc = Jsoup.parse(htmlString)
        val plainText = doc.body().text()
        val maxLength = 200
        // minOf keeps the cut in range for text shorter than 200 characters. Empty text gives "".
        val resultString = plainText.substring(0, minOf(maxLength, plainText.length))

        // The dots are always added, even when nothing was cut.
        val sendMessage: String = checklist[increasingIndex.value].questionName + "\n\n " + resultString + "......." + mainActivity.resources.getString(
            R.string.sharemessage
        ) + "  https://play.google.com/store/apps/details?id=com.velrovan.akbarbirbalstory"
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            sendMessage
        )
        sendIntent.type = "text/plain"
        val shareIntent = Intent.createChooser(sendIntent, null)
        context.startActivity(shareIntent)
    }
}

internal class ShareQuestionIndexAction(
    private val context: Context,
    private val localdbQuestion: dbviewmodel_question_page,
    private val subcatindex: String,
    private val index: Int,
    private val mainActivity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        val intent: Intent = Intent()

        intent.setAction(Intent.ACTION_SEND)
        // The text is the question name, a blank line, then the short description stripped of HTML
        // by Jsoup, with the share message appended directly. An index outside the list throws
        // IndexOutOfBoundsException.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "${
                localdbQuestion.displayquestionbyid(subcatindex).get(index).questionName
            }" + "\n" + "\n " + "${
                Jsoup.parse(
                    localdbQuestion.displayquestionbyid(subcatindex)
                        .get(index).questionShotDescription
                ).body().text()
            }" + mainActivity.resources.getString(R.string.sharemessage)
        )
        intent.setType("text/plain")
        // A null title leaves the chooser with its default heading.
        val shareIntent = Intent.createChooser(intent, null)
        context.startActivity(shareIntent)
    }
}
