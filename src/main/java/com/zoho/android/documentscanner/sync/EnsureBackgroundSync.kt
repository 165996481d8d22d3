/*
 * Decides from the count of stored sync records how background syncing begins.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.utils.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EnsureBackgroundSync internal constructor(private val handler: SyncHandler) {
    suspend fun run() {
        val pendingCount = handler.getSyncHelper().countSyncs()
        // With nothing pending, the service is started directly, without the checks in
        // startSyncServiceIfNeeded, and no sync run is triggered.
        if (pendingCount <= 0) {
            withContext(Dispatchers.Main) { startBackgroundSyncService() }
            return
        }
        Log.logDebug(
            "DocScanSync",
            "SYNC_BACKGROUND_START pending=$pendingCount serviceRunning=${SyncForegroundService.isRunning()}"
        )
        // The service check runs on the main thread because it reads the process lifecycle; the
        // sync run then starts from the caller's context.
        withContext(Dispatchers.Main) { startSyncServiceIfNeeded() }
        handler.startSyncForRecords()
    }
}
