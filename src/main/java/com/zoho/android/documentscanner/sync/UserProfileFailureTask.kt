package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Task run after a failed request to fetch a user's profile.
 */
internal class UserProfileFailureTask(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val errorCode: Int?
) {

    /**
     * Records the error code on the sync record and reports the sync type to the listener.
     */
    fun run() {
        // With no error code, 3980 is recorded, not the 5031 used by the sync listeners.
        run { syncRecord.status = errorCode ?: 3980; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
        // The listener is notified after the error is recorded, on the calling thread.
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
