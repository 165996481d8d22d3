/*
 * Starts the sync foreground service only when every guard passes, in order: sync is enabled in
 * preferences, the user is signed in, the service is not already running, there is no hold until
 * the app is opened, and the app is not visible. Each failed guard returns, some with a debug log.
 */
package com.zoho.android.documentscanner.sync

import android.content.Context
import android.content.Intent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log

/**
 * Reads the process lifecycle, so it should run on the main thread, as EnsureBackgroundSync does.
 */
fun startSyncServiceIfNeeded() {
    val context: Context = DocScanApplication.getContext()
    if (!AppPreferences(context).isSyncEnabled()) return
    if (!ZLoginHelper.isSignedIn(context)) return
    if (SyncForegroundService.isRunning()) return
    if (SyncForegroundService.getHoldUntilForeground()) {
        Log.logDebug("DocScanSync", "SYNC_BACKGROUND_SERVICE not started, waiting for the app to be opened")
        return
    }
    // The foreground service is only started while the app is not visible
    if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        Log.logDebug("DocScanSync", "SYNC_BACKGROUND_SERVICE not started, app is visible")
        return
    }
    // Android can refuse a foreground start from the background with an IllegalStateException
    // subclass; it is logged instead of reaching the caller.
    try {
        context.startForegroundService(Intent(context, SyncForegroundService::class.java))
    } catch (illegalState: IllegalStateException) {
        Log.logError("DocScanSync", "SYNC_BACKGROUND_SERVICE start refused: ${illegalState.message}")
    }
}
