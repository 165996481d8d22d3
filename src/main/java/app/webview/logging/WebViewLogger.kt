package app.webview.logging

import co.touchlab.kermit.mutableLoggerConfigInit
import co.touchlab.kermit.Logger
import co.touchlab.kermit.MutableLoggerConfig
import co.touchlab.kermit.platformLogWriter
import co.touchlab.kermit.Severity
import com.multiplatform.webview.util.KLogSeverity

/**
 * Singleton logger tagged "ComposeWebView".
 */
class WebViewLogger(
    config: MutableLoggerConfig,
    tag: String,
) : Logger(config, tag) {

    fun logDebug(msgLambda: () -> String) {
        val tag = tag
        val logLevel = Severity.Debug
        // The message is only built when the configured minimum severity allows debug output
        if ((config as MutableLoggerConfig).minSeverity.compareTo(logLevel) <= 0) {
            processLog(logLevel, tag, null, msgLambda())
        }
    }

    companion object {
        /**
         * Built once on first access; output goes to a single platform writer.
         */
        val logger: WebViewLogger = run {
            val logWriters = listOf(platformLogWriter())
            val params = mutableLoggerConfigInit(logWriters)
            val result = WebViewLogger(params, "ComposeWebView")
            // The config's default level is overwritten here; logDebug emits only when the
            // stored level compares at or below Debug.
            val defaultLevel = KLogSeverity.Info
            val jLevel = when (defaultLevel) {
                KLogSeverity.Verbose -> Severity.Verbose
                KLogSeverity.Debug   -> Severity.Debug
                KLogSeverity.Info    -> Severity.Info
                KLogSeverity.Warn    -> Severity.Warn
                KLogSeverity.Error   -> Severity.Error
                KLogSeverity.Assert  -> Severity.Assert
            }
            synchronized(params) {
                params.minSeverity = jLevel
            }
            result
        }
    }
}
