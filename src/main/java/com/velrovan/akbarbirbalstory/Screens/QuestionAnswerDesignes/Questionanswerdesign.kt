/*
 * Shows an HTML string inside an Android WebView hosted in Compose, on a black or white background
 * depending on dark mode. The factory creates and sets up the WebView once. The update block then
 * loads webdata through loadHtmlContent, which wraps the encoded HTML in a data: URI.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView

import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.utills.utils

@Composable
fun CustomeWebView(isDarkMode:Boolean, mainActivity: MainActivity,webdata:String,modifier: Modifier= Modifier){

    System.out.println("CustomeWebView Call")
    val  modifierwebview= modifier.background(color = if(isDarkMode) Color.Black else Color.White)
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // The width matches the parent and the height wraps the content, so the view grows
                // with the loaded HTML.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Setting a plain WebViewClient keeps page loads inside this view instead of
                // handing them to another app.
                webViewClient = WebViewClient()
                settings.apply {

                    standardFontFamily = "Times New Roman"
                    // Tablet devices, as judged by utils.isTabDevice, get 120% text zoom, and all
                    // other devices get 100%.
                    if (utils.isTabDevice(mainActivity)) textZoom =
                        120 else textZoom = 100
                    javaScriptEnabled = true
                }
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                settings.defaultTextEncodingName = "UTF-8"
            }
        },
        modifier = modifierwebview,
        update = { webView ->
            webView.loadHtmlContent(webdata)
        }
    )


}

fun WebView.loadHtmlContent(htmlContent: String) {
    // Characters such as % and # would break the data URI, so they are escaped first, and
    // "<p>50%</p>" becomes "%3Cp%3E50%25%3C%2Fp%3E".
    val encodedHtml = Uri.encode(htmlContent)
    val dataUri = "data:text/html;charset=UTF-8,$encodedHtml"
    loadUrl(dataUri)
}
