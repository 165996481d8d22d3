package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.DocScanApplication

/**
 * Starts the service with none of the checks in startSyncServiceIfNeeded.
 */
fun startBackgroundSyncService() {
    val context = DocScanApplication.getContext()
    SyncForegroundService.start(context)
}
