/*
 * Supplies the factory and update lambdas that an AndroidView needs to show the feedback page. The
 * factory makes a full-size WebView with JavaScript enabled, writes load progress into the shared
 * state and starts the load. The update step does nothing.
 */
package com.velrovan.akbarbirbalstory.Screens

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import com.velrovan.akbarbirbalstory.MainActivity

/**
 * Builds the feedback WebView and loads url once; page progress goes to progressstate.
 */
class FeedbackWebFactory(
    private val mainActivity: MainActivity,
    private val url: String,
    private val progressstate: MutableState<Int>
) : (Context) -> WebView {
    /**
     * Runs once, when the view is created, so loadUrl is called only here.
     */
    override fun invoke(context: Context): WebView {
        val webView = WebView(context)
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView.settings.javaScriptEnabled = true
        // The form posts back to the server inside this WebView rather than in a browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            // newProgress runs from 0 to 100, so a screen can show a bar until the state reaches
            // 100.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressstate.value = newProgress
            }
        }
        webView.loadUrl(url)
        return webView
    }
}

/**
 * The page is loaded by the factory only, so recompositions don't reload it.
 */
object FeedbackWebUpdate : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
    }
}
