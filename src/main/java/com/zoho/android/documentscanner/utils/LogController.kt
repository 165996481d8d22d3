package com.zoho.android.documentscanner.utils

import android.content.Context
import timber.log.Timber
import java.io.File

/**
 * Sets up the app's logging once per process: the logs folder Log.getLogFileUri points into, and
 * the FileLoggingTree that hands Timber messages to the file logger.
 */
object LogController {

    @JvmStatic
    fun initialize(context: Context) {
        File(context.filesDir, "logs").mkdirs()
        if (Timber.forest().none { it is FileLoggingTree }) {
            Timber.plant(FileLoggingTree())
        }
    }
}
