/*
 * Records a failed reminder sync. It stamps the record with the given status code, or 5031 when
 * none is given, plus the current time in milliseconds, saves it through SyncHelper and reports
 * the sync type.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

class ReminderFailureTask(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val code: Int?
) {
    fun run() {
        // Status and time are set before updateSync so the saved row carries both.
        run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
