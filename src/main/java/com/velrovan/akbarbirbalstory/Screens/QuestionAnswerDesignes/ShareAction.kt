/*
 * Builds a plain-text share intent for the current question and opens the system chooser with it.
 * The shared text is the question name, the start of the description with its HTML removed, a
 * message from string resources, and a store link.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState

import com.velrovan.akbarbirbalstory.Database.Question.questionpage
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

internal class ShareAction (
    private val context: Context,
    private val checklist: List<questionpage>,
    private val newindex: MutableState<Int>,
    private val mainActivity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        val myIntent = Intent()
        myIntent.action = Intent.ACTION_SEND
        val shareSub = checklist[newindex.value].questionName
        val document: Document =
            Jsoup.parse(checklist[newindex.value].questionDescription)
        // Jsoup strips the tags and decodes entities. The cut then keeps half the HTML length: a
        // 400-character source with 300 characters of text keeps 200, and with 150 characters of
        // text keeps all 150.
        val shareText =
            document.body()
                .text();
        // The plain text can be shorter than the HTML source, so the cut is clamped to it.
        val slicedstring= shareText.substring(0,(checklist[newindex.value].questionDescription.length/2).coerceAtMost(shareText.length))
        myIntent.putExtra(
            Intent.EXTRA_TEXT, "$shareSub" + "\n\n " +
                    slicedstring +
                    "......."+ mainActivity.resources.getString(
                        R.string.sharemessage)  +
                    "  https://play.google.com/store/apps/details?id=com.velrovan.akbarbirbalstory"
        )
        myIntent.type = "text/plain"
        // Passing a null title to createChooser leaves the chooser heading to the system.
        val shareIntent = Intent.createChooser(myIntent, null)
        context.startActivity(shareIntent)
    }
}
