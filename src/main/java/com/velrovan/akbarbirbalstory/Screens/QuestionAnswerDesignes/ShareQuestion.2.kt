package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import org.jsoup.Jsoup

/**
 * Shares the current question's title and a plain-text excerpt through the system share sheet.
 */
private class ShareQuestion(
    private val context: Context,
    private val checklist: List<questionpage>,
    private val newindex: MutableState<Int>,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        // Jsoup strips the HTML and the text is cut to 200 characters, so a 500-character
        // description gives only its first 200, then the dots, message and store link.
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            checklist[newindex.value].questionName + "\n\n " + Jsoup.parse(
                checklist[newindex.value].questionDescription
            )
                .body().text().take(200) + "......." +
                mainActivity.resources.getString(R.string.sharemessage) +
                "  https://play.google.com/store/apps/details?id=com.velrovan.akbarbirbalstory"
        )
        sharingIntent.type = "text/plain"
        // With a null title the chooser still opens, letting the user pick the target app each
        // time.
        val intent = Intent.createChooser(sharingIntent, null)
        context.startActivity(intent)
    }
}
