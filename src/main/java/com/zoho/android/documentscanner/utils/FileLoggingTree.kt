/*
 * Forwards Timber log calls to an SLF4J logger, with the tag prepended to the message. Verbose
 * messages are dropped, priorities other than debug, info, warn and error produce no output, and
 * the throwable is not passed on.
 */
package com.zoho.android.documentscanner.utils

import android.util.Log
import org.slf4j.LoggerFactory
import timber.log.Timber

class FileLoggingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE) {
            return
        }

        // A null tag appears as the literal text null.
        val fullMessage = "$tag: $message"
        when (priority) {
            Log.DEBUG -> mLogger.debug(fullMessage)
            Log.INFO -> mLogger.info(fullMessage)
            Log.WARN -> mLogger.warn(fullMessage)
            Log.ERROR -> mLogger.error(fullMessage)
        }
    }

    companion object {
        private val mLogger =
            LoggerFactory.getLogger(FileLoggingTree::class.java)
        private const val LOG_PREFIX = "zscannerlog"
    }
}
