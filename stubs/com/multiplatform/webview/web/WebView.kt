// Stand-in for compose-webview's Android WebView composable and WebViewNavigator (the library's
// Android part isn't served): an android.webkit.WebView in an AndroidView that loads the state's
// content, keeps its loading state, runs the navigator's scripts and carries the JS bridge.
package com.multiplatform.webview.web

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.multiplatform.webview.jsbridge.WebViewJsBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Sends scripts to the web view it is attached to; a script sent before that is dropped. */
class WebViewNavigator(val coroutineScope: CoroutineScope) {
    internal var webView: android.webkit.WebView? = null

    /**
     * The library's navigator also loads URLs, reloads and goes back and forward; this stub only
     * runs scripts, each launched on the given scope against whatever view is attached when the
     * coroutine runs.
     */
    fun evaluateJavaScript(script: String, callback: ((String) -> Unit)? = null) {
        coroutineScope.launch { webView?.evaluateJavascript(script) { callback?.invoke(it) } }
    }
}

@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    navigator: WebViewNavigator,
    webViewJsBridge: WebViewJsBridge? = null,
    onCreated: (android.webkit.WebView) -> Unit = {},
    onDispose: ((android.webkit.WebView) -> Unit)? = null,
) {
    val webView = state.webView?.webView
    BackHandler(captureBackPresses && webView?.canGoBack() == true) { webView?.goBack() }
    LaunchedEffect(webView, state.content) {
        val content = state.content
        if (webView != null && content is WebContent.File) {
            webView.loadUrl("file:///android_asset/${content.fileName}")
        }
    }
    AndroidView(
        factory = { context ->
            android.webkit.WebView(context).apply {
                // JavaScript is always on in this stub; the library applies the JavaScript setting
                // from its state's web settings, which this stub's state does not have.
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: android.webkit.WebView, url: String?, favicon: Bitmap?) {
                        state.loadingState = LoadingState.Loading(0f)
                        state.lastLoadedUrl = url
                    }

                    override fun onPageFinished(view: android.webkit.WebView, url: String?) {
                        state.loadingState = LoadingState.Finished
                        state.pageTitle = view.title
                        webViewJsBridge?.let { view.evaluateJavascript(it.pageScript(), null) }
                    }
                }
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: android.webkit.WebView, newProgress: Int) {
                        if (state.loadingState !is LoadingState.Finished) {
                            state.loadingState = LoadingState.Loading(newProgress / 100f)
                        }
                    }
                }
                webViewJsBridge?.attach(this, navigator)
                navigator.webView = this
                onCreated(this)
                state.webView = AndroidWebView(this)
            }
        },
        modifier = modifier,
        onRelease = {
            navigator.webView = null
            onDispose?.invoke(it)
        },
    )
}
