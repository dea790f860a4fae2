package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

import org.jsoup.Jsoup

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
