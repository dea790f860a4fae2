/*
 * Builds a plain-text share intent for the current store entry. The text holds the entry's name,
 * the first 200 characters of its description with the HTML stripped by Jsoup, the sharemessage
 * string and the store link. It then opens the system chooser from context.
 */
package com.velrovan.akbarbirbalstory.Screens.searchPageDesignes

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import com.velrovan.akbarbirbalstory.store
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

class SearchpageShareLambda(private val context: Context, private val sampleindex: MutableState<Int>, private val mainActivity: MainActivity
) : () -> Unit {

    override fun invoke() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        val questionName = store[sampleindex.value].question_name
        // Parsing the description as HTML and reading the body's text drops the tags, so only
        // readable text is shared.
        val content = Jsoup.parse(store[sampleindex.value].question_description)
        val bodyhtml: Element = content.body()
        val htmltoText = bodyhtml.text()
        // take(200) returns the whole text when it is shorter, so a short description is sent in
        // full.
        val shorthtml = htmltoText.take(200)

        sendIntent.putExtra(Intent.EXTRA_TEXT,
            questionName
                    + "\n" + "\n" + " " + shorthtml + "......." +
                    mainActivity.resources.getString(R.string.sharemessage) + "  https://play.google.com/store/apps/details?id=com.velrovan.akbarbirbalstory")
        sendIntent.type = "text/plain"
        // A null title leaves the chooser heading to the system default.
        val shareIntent = Intent.createChooser(sendIntent, null)
        context.startActivity(shareIntent)
    }
}
