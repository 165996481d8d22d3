package com.zoho.android.documentscanner.utils

import Af.d_2
import Hf.b_2
import android.util.Log

/**
 * VERBOSE is dropped, and priorities other than DEBUG through ERROR, such as ASSERT, fall through
 * the when unwritten.
 */
class FileLoggingTree : b_2() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE) {
            return
        }

        // Only the tag and message are written, never the throwable. A null tag prints as "null".
        val fullMessage = "$tag: $message"
        when (priority) {
            Log.DEBUG -> mLogger.g(fullMessage)
            Log.INFO -> mLogger.h(fullMessage)
            Log.WARN -> mLogger.i(fullMessage)
            Log.ERROR -> mLogger.c(fullMessage)
        }
    }

    companion object {
        private val mLogger =
            d_2.b(FileLoggingTree::class.java)
        private const val LOG_PREFIX = "zscannerlog"
    }
}
