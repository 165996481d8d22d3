/*
 * Handles the outcome of a reminder status update request for a SyncProcessor. Both callbacks
 * first pass this call's key to the processor's removeAPICall, then launch a coroutine on the
 * processor's scope, so they return before any database work finishes. A failure is logged and
 * handed to the processor's updateReminderStatusFailure. A success with a ReminderResponse stamps
 * and saves the reminder, then deletes the sync record and notifies the listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.ReminderResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers
import java.util.Date

internal class SyncProcessorUpdateReminderStatusCall(
        val requestId: String?,
        val processor: SyncProcessor,
        val networkCallKey: String?,
        val syncRecord: Sync,
        val apiCallListener: ApiCallListener,
        val reminder: Reminder): SyncListener {
    override fun onFailure(errorCode: Int?, errorMsg: String?) {
        Log.logError(
            "DocScanSync",
            "API CALL : updateReminderStatus, REQUEST ID : " + requestId + ", ERROR CODE : " + errorCode
                    + ", ERROR MESSAGE : " + errorMsg)
        processor.removeAPICall(networkCallKey)
        // The error code is passed through unchanged, null included, for
        // updateReminderStatusFailure to interpret.
        processor.coroutineScope.launch {
            processor.updateReminderStatusFailure(syncRecord, apiCallListener, errorCode)

        }
    }

    override fun onSuccess(responseObj: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        // A null response or one of another type skips the reminder update, but the
        // sync record is still deleted and the listener still notified.
        val reminderResponse = responseObj as? ReminderResponse
        processor.coroutineScope.launch {
            if (reminderResponse != null) {
                // Each Date() call reads the clock separately, so the local and remote upload
                // versions can differ by a few milliseconds.
                reminder.uploadRemLocalVer = Date()
                reminder.uploadRemRemoteVer = Date()
                processor.reminderHelper.updateReminder(reminder)
            }
            processor.syncHelper.deleteSync(syncRecord)
            // The listener is notified through onErrorCode even on success, and only after
            // deleteSync has returned in this same coroutine.
            apiCallListener.onErrorCode(syncRecord.syncType)

        }
    }
}
