// Stand-in for compose-webview's WebViewState (the library's Android part isn't served): the
// state a web view screen keeps and saves: its content, loading state, last loaded URL, page
// title, the saved view state and the Android web view showing it.
package com.multiplatform.webview.web

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

sealed class WebContent {
    object NavigatorOnly : WebContent()

    /** An HTML file the web view loads; ASSET_RESOURCES files come from the app's assets. */
    data class File(val fileName: String, val readType: WebViewFileReadType) : WebContent()
}

enum class WebViewFileReadType { ASSET_RESOURCES }

sealed class LoadingState {
    object Initializing : LoadingState()
    data class Loading(val progress: Float) : LoadingState()
    object Finished : LoadingState()
}

class WebViewState(webContent: WebContent) {
    var content: WebContent by mutableStateOf(webContent)
    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)
    var lastLoadedUrl: String? by mutableStateOf(null)
    var pageTitle: String? by mutableStateOf(null)
    var viewState: Bundle? = null
    var webView: AndroidWebView? by mutableStateOf(null)
}

/** The Android web view behind a [WebViewState]. */
class AndroidWebView(val webView: android.webkit.WebView)
