/*
 * Builds the WebView used to show text, sized full-width with height following its content. It
 * enables JavaScript and sets a default serif family.
 */
package com.velrovan.akbarbirbalstory.Screens

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.velrovan.akbarbirbalstory.utills.utils

object TextWebViewFactory : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        val myWebView = WebView(context)
        myWebView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Without a client, navigations would be handed to an outside browser instead of loading
        // in this view.
        myWebView.webViewClient = WebViewClient()
        myWebView.settings.javaScriptEnabled = true
        myWebView.settings.standardFontFamily = "Times New Roman"
        // textZoom is a percentage, so tablets render text 20% larger than phones, which stay at
        // 100.
        myWebView.settings.textZoom = if(utils.isTabDevice(context)) 120 else 100
        return myWebView
    }

}
