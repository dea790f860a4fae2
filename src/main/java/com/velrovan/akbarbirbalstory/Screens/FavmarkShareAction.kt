/*
 * Returns a tap action that shares the selected favourite story as plain text through the system
 * chooser. The text holds the story name, a short plain-text excerpt, a message from resources and
 * the store listing link.
 */
package com.velrovan.akbarbirbalstory.Screens

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.R
import org.jsoup.Jsoup

/**
 * favmarkArray and sampleIndex are read when the lambda runs, not when it is built, so the share
 * uses the item selected at tap time.
 */
fun favmarkShareAction(
    context: Context,
    sampleIndex: MutableState<Int>,
    mainActivity: MainActivity
): () -> Unit {
    // create share intent
    return {
        // For a story named "Lion" with a 500-character description, the text is "Lion", two
        // newlines and a space, the first 200 plain characters, seven dots, then the message and
        // the link.
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // Jsoup strips the HTML from the description, and only its first 200 characters of plain
        // text are sent.
        intent.putExtra(Intent.EXTRA_TEXT,

            favmarkArray[sampleIndex.value].questionName + "\n\n " +
                    Jsoup.parse(favmarkArray[sampleIndex.value].questionDescription)
                        .body().text().take(200) +
                    "......." +
                    mainActivity.resources.getString(R.string.sharemessage) +
                    "  https://play.google.com/store/apps/details?id=com.velrovan.akbarbirbalstory"
        )
        // The plain-text type limits the chooser to apps that accept text/plain.
        intent.type = "text/plain"
        // A null title makes the chooser use its default heading.
        val shareIntent = Intent.createChooser(intent, null)
        // The chooser intent is started, not the bare ACTION_SEND intent, so the user always picks
        // the target app.
        context.startActivity(shareIntent)
    }
}
