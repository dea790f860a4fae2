/*
 * Shares a search result as plain text through the system chooser. The text is the title, the
 * start of the story with its HTML stripped by Jsoup, a share message from resources, and a store
 * link.
 */
package com.velrovan.akbarbirbalstory.Screens.SearchTemplate

import android.content.Context
import android.content.Intent
import com.velrovan.akbarbirbalstory.DataClass.search.Data
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import org.jsoup.Jsoup

class SearchShareAction(
    private val context: Context,
    private val questionname: ArrayList<Data>,
    private val index: Int,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        // Jsoup body text drops the markup, and take(200) keeps at most 200 characters, so a
        // shorter story is shared whole, still followed by the dots.
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            // Title, then the first 200 characters of the plain-text story
            putExtra(
                Intent.EXTRA_TEXT,
                "${questionname[index].question_name}\n\n ${
                    (Jsoup.parse(questionname[index].question_description).body()
                        .text().take(200))
                }......." +
                        mainActivity.resources.getString(R.string.sharemessage) +
                        "  https://play.google.com/store/apps/details?id=com.velrovan.akbarbirbalstory"
            )
            type = "text/plain"
        }
        // Null title leaves the chooser's heading to the system.
        val shareIntent = Intent.createChooser(intent, null)
        context.startActivity(shareIntent)
    }
}
