package app.webview.logging

import r4.a_2
import r4.d_2
import r4.g_2
import r4.i_2
import r4.j_2

/**
 * Singleton logger tagged "ComposeWebView".
 */
class WebViewLogger(
    config: d_2,
    tag: String,
) : i_2(config, tag) {

    fun logDebug(msgLambda: () -> String) {
        val tag = c
        val logLevel = j_2.Debug
        // The message is only built when the configured minimum severity allows debug output
        if ((b as d_2).a.compareTo(logLevel) <= 0) {
            v0(null, tag, msgLambda(), logLevel)
        }
    }

    companion object {
        /**
         * Built once on first access; output goes to a single g_2 writer.
         */
        val logger: WebViewLogger = run {
            val logWriters = listOf(g_2())
            val params = d_2().apply {
                a = a_2.a
                b = logWriters
            }
            val result = WebViewLogger(params, "ComposeWebView")
            // The level first set from a_2.a is overwritten here; logDebug emits only when the
            // stored level compares at or below Debug.
            val defaultLevel = LogSeverity.Info
            val jLevel = when (defaultLevel) {
                LogSeverity.Verbose -> j_2.Verbose
                LogSeverity.Debug   -> j_2.Debug
                LogSeverity.Info    -> j_2.Info
                LogSeverity.Warn    -> j_2.Warn
                LogSeverity.Error   -> j_2.Error
                LogSeverity.Assert  -> j_2.Assert
            }
            synchronized(params) {
                params.a = jLevel
            }
            result
        }
    }
}
