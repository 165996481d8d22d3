package com.zoho.scanner.utils

import java.io.File

/**
 * Logger of the scanner SDK: writes to logcat and, once [setConfigInstance] has named a folder,
 * appends each line to a log file there.
 */
class Log {
    companion object {
        private const val FILE_NAME = "scanner_log.txt"
        private const val MAX_FILE_BYTES = 1L shl 20

        @Volatile
        private var logFile: File? = null

        @JvmStatic
        fun setConfigInstance(folderPath: String) {
            logFile = File(folderPath, FILE_NAME)
        }

        @JvmStatic
        fun d(tag: String?, message: String?) {
            android.util.Log.d(tag, message ?: "")
            write("D", tag, message)
        }

        @JvmStatic
        @JvmOverloads
        fun e(tag: String?, message: String?, t: Throwable? = null) {
            android.util.Log.e(tag, message ?: "", t)
            write("E", tag, if (t == null) message else "$message\n${android.util.Log.getStackTraceString(t)}")
        }

        private fun write(level: String, tag: String?, message: String?) {
            com.zoho.scanner.zocr.ZohoScanEngine.log("$level/$tag: $message")
            val file = logFile ?: return
            try {
                // The file starts over once it passes the size cap.
                if (file.length() > MAX_FILE_BYTES) file.delete()
                file.appendText("${System.currentTimeMillis()} $level/$tag: $message\n")
            } catch (_: Exception) {
            }
        }
    }
}
