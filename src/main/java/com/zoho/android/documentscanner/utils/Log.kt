/*
 * Wraps Timber so callers can log with a tag and a message in one static-style call. Each level
 * method first sets a tag with Timber.tag and then logs at that level, and the short names e, d, i
 * and logWarn forward to these methods. getLogFileUri only builds a file Uri for
 * logs/scannerlog.txt under the app's files directory.
 */
package com.zoho.android.documentscanner.utils

import timber.log.Timber
import android.content.Context
import android.net.Uri
import java.io.File

class Log {
    companion object {
        private const val DEBUG = 3
        private const val ERROR = 6
        private val NEW_LINE = System.getProperty("line.separator")
        private const val MAXIMUM_LOGS = 10000


        fun logError(tag: String, message: String) {
            // Timber.tag applies only to the next log call on the same thread, so the tag and the
            // log call must stay together and in this order.
            Timber.tag(tag)
            Timber.e(message)
        }


        fun logErrorWithThrowable(tag: String, message: String, t: Throwable) {
            Timber.tag(tag)
            Timber.e(t, message)
        }


        fun logDebug(tag: String, message: String) {
            Timber.tag(tag)
            Timber.d(message)
        }


        fun logWarning(tag: String, message: String) {
            Timber.tag(tag)
            Timber.w(message)
        }

        /**
         * No tag is set, so this entry uses whatever tag the planted tree chooses by default.
         */
        fun logException(e: Exception) {
            Timber.e(e)
        }

        fun logException(tag: String, message: String, t: Throwable) = logErrorWithThrowable(tag, message, t)

        fun getLogFileUri(context: Context): Uri {
            return Uri.fromFile(File("${context.filesDir}/logs${File.separator}scannerlog.txt"))
        }

        fun logInfo(tag: String, message: String) {
            Timber.tag(tag)
            Timber.i(message)
        }

        /** The short names some callers use for the levels above. */
        fun e(tag: String, message: String) = logError(tag, message)

        fun d(tag: String, message: String) = logDebug(tag, message)

        fun i(tag: String, message: String) = logInfo(tag, message)

        fun logWarn(tag: String, message: String) = logWarning(tag, message)
    }
}
