/*
 * Update callback that loads webdata's current value into the WebView as UTF-8 HTML, re-reading it
 * on every call.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.webkit.WebView

import androidx.compose.runtime.MutableState

internal class WebViewLoader(
    private val webdata: MutableState<String>,
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.loadData(webdata.value, "text/html", "UTF-8")
    }
}
