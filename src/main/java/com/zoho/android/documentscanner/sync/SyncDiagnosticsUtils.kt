package com.zoho.android.documentscanner.sync

import android.net.Uri
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.utils.Log

/** Where the app's log file is, for attaching it to feedback. */
object SyncDiagnosticsUtils {

    /** The app log (files/logs/scannerlog.txt) as a file Uri; null before the app has a context. */
    @JvmStatic
    fun getLogUri(): Uri? = try {
        Log.getLogFileUri(DocScanApplication.context)
    } catch (e: Exception) {
        null
    }
}
