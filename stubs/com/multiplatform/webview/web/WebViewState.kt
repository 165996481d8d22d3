// Stand-in for compose-webview's WebViewState (the library's Android part isn't served): the
// state a web view screen keeps and saves: its content, last loaded URL, page title, the saved
// view state and the Android web view showing it.
package com.multiplatform.webview.web

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

sealed class WebContent {
    object NavigatorOnly : WebContent()
}

class WebViewState(webContent: WebContent) {
    var content: WebContent by mutableStateOf(webContent)
    var lastLoadedUrl: String? by mutableStateOf(null)
    var pageTitle: String? by mutableStateOf(null)
    var viewState: Bundle? = null
    var webView: AndroidWebView? by mutableStateOf(null)
}

/** The Android web view behind a [WebViewState]. */
class AndroidWebView(val webView: android.webkit.WebView)
