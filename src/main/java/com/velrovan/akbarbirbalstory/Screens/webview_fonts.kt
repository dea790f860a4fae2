/*
 * Pairs a display text with a Compose FontFamily; both fields stay reassignable.
 */
package com.velrovan.akbarbirbalstory.Screens

import androidx.compose.ui.text.font.FontFamily

data class webview_fonts (var text: String,
                          var font: FontFamily
)
