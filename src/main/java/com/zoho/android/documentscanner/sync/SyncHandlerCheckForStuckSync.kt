/*
 * Detects a stalled sync queue: when records are still pending and the handler has sat idle long
 * enough, it logs the queue state, exports diagnostics, then forces the queue to resume.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.utils.Log

private suspend fun SyncHandler.checkForStuckSync() {
    val pendingSyncs = syncHelper.countSyncs()
    if (pendingSyncs == 0) return

    val idleMs = timeSinceLastSync
    // 180000 ms is three minutes, so an idle time of 179999 ms returns here and 180000 ms goes on
    // to the watchdog steps.
    if (idleMs < 180000L) return

    val status = "SYNC_QUEUE_STUCK " +
            "pending=$pendingSyncs " +
            "idleMs=$idleMs " +
            "isProcessing=${isProcessing()} " +
            "current=${getProcessingSummary()}"
    Log.logWarning("DocScanSync", status)
    SyncDiagnosticsExporter.exportDiagnostics(DocScanApplication.context)
    forceResumeStuckSync("watchdog")
}
