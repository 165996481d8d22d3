/*
 * Starts the sync foreground service from the application context with no sync-enabled, sign-in or
 * visibility checks; an exception from the start call reaches the caller.
 */
package com.zoho.android.documentscanner.sync

import android.content.Intent
import com.zoho.android.documentscanner.DocScanApplication

fun startBackgroundSyncService() {
    val context = DocScanApplication.getContext()
    context.startForegroundService(Intent(context, SyncForegroundService::class.java))
}
