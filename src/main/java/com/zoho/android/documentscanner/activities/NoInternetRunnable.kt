/*
 * Runnable that sets the given SyncStatusObserver's status to NO_INTERNET; handleNetworkState
 * posts it on the UI thread.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.helpers.PendingSyncStatus
import com.zoho.android.documentscanner.helpers.SyncStatusObserver

class NoInternetRunnable(
    private val syncStatusObserver: SyncStatusObserver,
) :
    Runnable {
    override fun run() {
        syncStatusObserver.setSyncStatus(PendingSyncStatus.NO_INTERNET)
    }
}
