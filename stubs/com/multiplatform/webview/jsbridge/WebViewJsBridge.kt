// Stand-in for compose-webview's JS bridge (the library's Android part isn't served): the page
// calls window.kmpJsBridge.callNative(methodName, params, callback); the message reaches the
// registered handler for that method on the main thread, and the handler's reply goes back to
// the page's callback.
package com.multiplatform.webview.jsbridge

import android.webkit.JavascriptInterface
import com.multiplatform.webview.web.WebViewNavigator
import kotlinx.coroutines.launch
import org.json.JSONObject

class JsMessage(val callbackId: Int, val methodName: String, val params: String)

interface IJsMessageHandler {
    fun methodName(): String

    fun canHandle(methodName: String): Boolean = methodName() == methodName

    fun handle(message: JsMessage, navigator: WebViewNavigator?, callback: (String) -> Unit)
}

class WebViewJsBridge(val jsBridgeName: String = "kmpJsBridge") {
    private val handlers = mutableListOf<IJsMessageHandler>()

    fun register(handler: IJsMessageHandler) {
        handlers.add(handler)
    }

    /** Hands [message] to the first handler for its method; its reply goes to the page's callback. */
    fun dispatch(message: JsMessage, navigator: WebViewNavigator?) {
        handlers.firstOrNull { it.canHandle(message.methodName) }?.handle(message, navigator) { result ->
            if (message.callbackId >= 0) {
                navigator?.evaluateJavaScript("window.$jsBridgeName.onCallback(${message.callbackId}, ${JSONObject.quote(result)});")
            }
        }
    }

    internal fun attach(webView: android.webkit.WebView, navigator: WebViewNavigator) {
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun call(request: String) {
                val json = JSONObject(request)
                val message = JsMessage(json.optInt("callbackId", -1), json.getString("methodName"), json.optString("params"))
                navigator.coroutineScope.launch { dispatch(message, navigator) }
            }
        }, "${jsBridgeName}Native")
    }

    /** The page side of the bridge, added to each page once it has loaded. */
    internal fun pageScript() = """
        window.$jsBridgeName = {
            callbacks: {}, nextId: 0,
            callNative: function(methodName, params, callback) {
                var id = -1;
                if (typeof callback === 'function') { id = this.nextId++; this.callbacks[id] = callback; }
                window.${jsBridgeName}Native.call(JSON.stringify({callbackId: id, methodName: methodName, params: params}));
            },
            onCallback: function(id, data) {
                var callback = this.callbacks[id];
                delete this.callbacks[id];
                if (callback) callback(data);
            }
        };
    """.trimIndent()
}
