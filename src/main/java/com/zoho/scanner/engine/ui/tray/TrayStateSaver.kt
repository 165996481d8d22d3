package com.zoho.scanner.engine.ui.tray

import android.os.Bundle
import android.view.View

import com.zoho.scanner.engine.core.session.ScanSession

import kotlin.coroutines.CoroutineContext

import androidx.compose.runtime.saveable.SaverScope
import app.webview.logging.WebViewLogger
import com.multiplatform.webview.web.WebViewState

/**
 * Several two-argument lambdas merged into one class; [kind] selects which one runs.
 */
internal class TrayStateSaver(val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        // Any kind other than 0, 1 or 2 runs the tray state saver branch.
        return when (kind) {
            // second must be a ScanSession.Entry; any other type throws ClassCastException.
            0 -> pageItemKey(first as Int?, second as ScanSession.Entry)
            // A coroutine context's string form: the elements joined with ", ".
            1 -> (first as String).let { acc -> if (acc.isEmpty()) second.toString() else "$acc, $second" }
            // Folding an element into a context: the context plus the element.
            2 -> (first as CoroutineContext) + (second as CoroutineContext.Element)
            else -> {
                val scope = first as SaverScope
                val tray = second as WebViewState
                val current = tray.webView
                val bundle: Bundle?
                if (current != null) {
                    val saved = Bundle()
                    // A null result from saveState drops the bundle instead of keeping an empty
                    // one.
                    bundle = if (current.webView.saveState(saved) == null) null else saved
                } else {
                    bundle = null
                }
                WebViewLogger.logger.logDebug { "WebViewStateSaver Save: ${tray.pageTitle}, ${tray.lastLoadedUrl}, $bundle" }
                // With no current web view, both bundle and scrollOffset are null. Otherwise
                // scrollOffset is the pair (scrollX, scrollY).
                mapOf(
                    "pagetitle" to tray.pageTitle,
                    "lastloaded" to tray.lastLoadedUrl,
                    "bundle" to bundle,
                    "scrollOffset" to tray.webView?.let {
                        val view: View = it.webView
                        view.scrollX to view.scrollY
                    },
                )
            }
        }
    }
}
