/*
 * Handles the result of a reminder delete request, in the same shape as the page listener. Each
 * callback drops the in-flight call under networkCallKey, does its work on the processor's
 * coroutine scope and then reports the sync type to apiCallListener.onErrorCode. On failure the
 * sync record is kept with an error status and time. On success the sync record is always removed,
 * while the local reminder is only updated, not deleted, and only when a ReminderResponse arrives.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.ReminderResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class DeleteReminderListener(
    private val requestID: String,
    private val processor: SyncProcessor,
    private val networkCallKey: String,
    private val syncRecord: Sync,
    private val apiCallListener: ApiCallListener,
    private val reminder: Reminder
) : SyncListener {
    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : deleteReminder, REQUEST ID : ").append(requestID).append(", ERROR CODE : ").append(errorCode).append(", ERROR MESSAGE : ").append(errorMessage).toString())
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            // A missing errorCode falls back to 5031 before the record is saved with the current
            // time.
            run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(result: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        val reminderResponse = result as? ReminderResponse
        processor.coroutineScope.launch {
            // For a null or non-ReminderResponse result the reminder is left untouched, yet the
            // sync record on the next line is still deleted.
            if (reminderResponse != null) processor.reminderHelper.updateReminder(reminder)
            processor.syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
