package com.zoho.android.documentscanner.sync

import android.net.Uri
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.utils.Log

/**
 * Where the app's log file lives (files/logs/scannerlog.txt), for the feedback screen to attach
 * next to the sync diagnostics report that SyncDiagnosticsExporter writes.
 */
object SyncDiagnosticsUtils {
    fun getLogUri(): Uri? = Log.getLogFileUri(DocScanApplication.context)
}
