/*
 * Creates the report folder on construction and keeps whichever uncaught-exception handler is the
 * default at that moment. On a crash it turns the stack trace into text, passes it to
 * Log.logException and writes it to DocScannerCrashReport.txt. It then hands the exception on to
 * the saved handler, so construct it before registering it as the default.
 */
package com.zoho.android.documentscanner.utils

import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer

class CustomizedExceptionHandler(private val folderPath: String) : Thread.UncaughtExceptionHandler {
    /**
     * Null when no default handler was set. In that case the crash is only logged and written.
     */
    private val defaultUEH: Thread.UncaughtExceptionHandler?

    init {
        this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler()

        if (!File(folderPath).exists()) {
            val dir = File(folderPath)
            dir.mkdirs()
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        val stackTrace = StringWriter()
        val printWriter = PrintWriter(stackTrace)
        e.printStackTrace(printWriter)
        val errorReport = stackTrace.toString()
        // Closing the PrintWriter after toString has no effect on the captured text.
        printWriter.close()
        Log.logException(Exception(errorReport))
        try {
            val crashReportPath =
                folderPath + File.separator + "DocScannerCrashReport.txt"
            if (!File(crashReportPath).exists()) {
                val crashReportFile: File = File(crashReportPath)
                crashReportFile.createNewFile()
            }


            val file: File = File(crashReportPath)
            // FileWriter without an append flag truncates the file, so only the latest crash
            // report is kept.
            val writer: Writer = FileWriter(file)
            writer.append(errorReport)
            writer.flush()
            writer.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // si on capture une erreur, on appelle la methode uncaughtException par defaut
        defaultUEH?.uncaughtException(t, e)
    }
}
