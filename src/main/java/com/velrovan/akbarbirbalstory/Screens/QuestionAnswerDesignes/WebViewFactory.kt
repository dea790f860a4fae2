/*
 * Factory that builds each embedded WebView. The view fills the parent's width and sizes its
 * height to its content. It uses a plain client and a serif default font.
 */
package com.velrovan.akbarbirbalstory.Screens.QuestionAnswerDesignes

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import com.velrovan.akbarbirbalstory.MainActivity
import com.velrovan.akbarbirbalstory.utills.utils

internal class WebViewFactory(
    private val mainActivity: MainActivity,
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A bare WebViewClient keeps link loads inside this WebView instead of handing them to
            // another app.
            webViewClient = WebViewClient()
            settings.standardFontFamily = "Times New Roman"
            // textZoom is a percentage: tablets render text at 120, which is 20% larger, and other
            // devices stay at 100.
            settings.textZoom = if (utils.isTabDevice(mainActivity)) {
                120
            } else {
                100
            }
        }
    }
}
