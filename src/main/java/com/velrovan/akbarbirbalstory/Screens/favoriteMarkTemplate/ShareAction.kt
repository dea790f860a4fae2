package com.velrovan.akbarbirbalstory.Screens.favoriteMarkTemplate

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

import org.jsoup.Jsoup

/**
 * Click handler for the share icon. Builds a plain-text `ACTION_SEND` intent containing the
 * current item's title, the first half of the HTML-stripped description, the share message,
 * and the Play Store link, then wraps it in `Intent.createChooser` so the user picks the share
 * target.
 */
internal class ShareAction(
    private val context: Context,
    private val checklist: List<questionpage>,
    private val sampleindex: MutableState<Int>,
    private val mainActivity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        // Jsoup parses the stored HTML and keeps only the visible body text, so tags never reach
        // the shared text.
        val text = Jsoup.parse(checklist[sampleindex.value].questionDescription).body().text()
        share.putExtra(
            Intent.EXTRA_TEXT,
            checklist[sampleindex.value].questionName +
                "\n\n " +
                text.substring(
                    0,
                    text.length / 2,
                ) +
                "......." +
                mainActivity.resources.getString(R.string.sharemessage) +
                "  https://play.google.com/store/apps/details?id=com.velrovan.akbarbirbalstory",
        )
        share.type = "text/plain"

        // A null title shows the chooser with its default heading. The user picks the target app
        // each time.
        val chooser = Intent.createChooser(share, null)
        context.startActivity(chooser)
    }
}
