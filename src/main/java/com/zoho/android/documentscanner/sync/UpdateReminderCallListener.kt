/*
 * Handles the result of an updateReminder network call. Each callback first removes the call's key
 * from the processor, then works on the processor's coroutine scope. A failure stores the status
 * code and time on the sync record and saves it. A success with a reminder response stamps the
 * reminder's upload versions and saves the reminder. Both paths end by passing the record's sync
 * type to the listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.ReminderResponse
import com.zoho.android.documentscanner.utils.Log
import java.util.Date
import kotlinx.coroutines.launch
import okhttp3.Headers

class UpdateReminderCallListener(private val requestID: String,
                                 private val processor: SyncProcessor,
    private val networkCallKey: String,
private val syncRecord: Sync,
private val apiCallListener: ApiCallListener,
private val reminder: Reminder
) : SyncListener {
    override fun onFailure(statusCode: Int?, errorMessage: String?) {
        Log.logDebug(
            tag = "DocScanSync",
            message = "API CALL : updateReminder, REQUEST ID : $requestID, ERROR CODE : $statusCode, ERROR MESSAGE : $errorMessage"
        )
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            // A null status code is stored as 5031, and lastExecutedTime is the current epoch
            // milliseconds.
            run { syncRecord.status = statusCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(response: Any?, responseHeaders: Headers) {
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            val reminderResponse = response as? ReminderResponse
            if(reminderResponse != null) {
                reminder.uploadRemLocalVer = Date()
                reminder.uploadRemRemoteVer = Date()
                // The local reminder is saved with its new upload versions only after a typed response arrives.
                processor.reminderHelper.updateReminder(reminder)
            }
            // This runs even when the response is not a ReminderResponse, so the record is dropped
            // without the reminder being saved.
            processor.syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
