/*
 * Marks a failed workflow deletion on its sync record and then notifies the listener, all on the
 * calling thread.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

fun SyncProcessor.handleDeleteWorkFlowFailure(
    syncRecord: Sync, apiCallListener: ApiCallListener, integer: Int?
) {
    // 5031 is used when the server gave no error code
    run { syncRecord.status = integer ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
    // The record stays queued, and only its status and last executed time change.
    apiCallListener.onErrorCode(syncRecord.syncType)
}
