/*
 * Writes a message to Android's log at a priority chosen from the LEVEL_ constants, and uses a
 * fixed tag when the given tag is empty.
 */
package com.zoho.workdrive.webservice.utils

import android.util.Log

object Logger {
    @JvmStatic
    fun log(level: Int, msg: String, tag: String) {
        var logLevel = Log.VERBOSE
        // Unknown level values keep the VERBOSE default.
        when (level) {
            LEVEL_INFO -> logLevel = Log.INFO
            LEVEL_WARN -> logLevel = Log.WARN
            LEVEL_ERROR -> logLevel = Log.ERROR
        }
        Log.println(
            logLevel,
            when (tag.length) {
                0 -> "-----LOG----"
                else -> tag
            },
            msg
        )
    }

    const val LEVEL_INFO = 1
    const val LEVEL_WARN = 2
    const val LEVEL_ERROR = 3
}
