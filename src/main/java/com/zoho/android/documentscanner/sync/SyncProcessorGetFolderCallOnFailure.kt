/*
 * Records a failed folder fetch on its sync record by saving the error code, or 5031 when none is
 * given, with the current time. It then reports the record's syncType to the listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal class SyncProcessorGetFolderCallOnFailure(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val code: Int?
) {
    fun execute() {
        run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
