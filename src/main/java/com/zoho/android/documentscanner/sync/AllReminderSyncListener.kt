/*
 * Handles the result of a paged request for all reminders: on success it merges each returned
 * reminder into local storage, and on failure it records the error on the sync record. Both paths
 * first remove the pending network call from the processor, then do their database work inside the
 * processor's coroutine scope. After a page is stored, the sync record is deleted if the page was
 * short, or its offset is advanced and it is passed back through processSyncRecord for the next
 * page. The record found with type 1012 and tag INTEGRATION then stops waiting for its parent, and
 * the api call listener is notified with the sync type.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.converters.ReminderConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.AllReminderResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers
import java.util.Date

class AllReminderSyncListener(
    private val syncRecord: Sync,
    private val userDetails: UserDetails,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestId: String,
    private val networkCallKey: String
) : SyncListener {

    override fun onSuccess(response: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        val reminderResponse = response as? AllReminderResponse
        processor.coroutineScope.launch {
            reminderResponse?.reminders?.forEach {
                // The inner it is the remote reminder id, so a reminder without one is always
                // handled as new.
                val reminder = it.reminderId?.let { processor.reminderHelper.getReminderByRemoteId(it) }
                val document = it.resourceId?.let { documentId ->
                    processor.documentHelper.getDocumentByRemoteFileId(documentId)
                }
                // Reminders are only stored when their document exists locally
                if (document != null) {
                    // A reminder already known by its remote id is updated in place rather than
                    // added as a second row.
                    if (reminder != null) {
                        val reminderNew = reminder
                        ReminderConverter().applyReminderResponse(reminderNew, it)
                        reminderNew.uploadRemRemoteVer = Date()
                        reminderNew.uploadRemLocalVer = Date()
                        processor.reminderHelper.saveReminder(reminderNew)
                    } else {
                        // Otherwise a fresh Reminder is filled from the response, stamped and
                        // saved.
                        val reminderNew = Reminder()
                        ReminderConverter().applyReminderResponse(reminderNew, it)
                        reminderNew.uploadRemRemoteVer = Date()
                        reminderNew.uploadRemLocalVer = Date()
                        processor.reminderHelper.saveReminder(reminderNew)
                    }
                }
            }

            val size = reminderResponse?.reminders?.size
            val limit = processor.getSyncExecutor().limit
            // A null list or fewer items than the limit is taken as the last page. For example,
            // with a limit of 50, 50 items lead to another fetch and 49 end the sync.
            if (size == null || size < limit) {
                processor.syncHelper.deleteSync(syncRecord)
            } else {
                // A full page came back, so fetch the next one
                syncRecord.modelId = (syncRecord.modelId ?: 0) + limit
                // The record is reset to status -1 and persisted before it is resubmitted with the
                // new offset.
                syncRecord.status = -1
                processor.syncHelper.updateSync(syncRecord)
                processor.processSyncRecord(syncRecord, userDetails, apiCallListener, false)
            }
            // This runs after either branch, so the dependent record is released even while later
            // pages are still pending.
            val sync = processor.syncHelper.findSync(1012, "INTEGRATION", 0L)
            sync?.waitForParent = false
            sync?.let { processor.syncHelper.updateSync(it) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.logError("DocScanSync", "API CALL : getAllReminder, REQUEST ID : $requestId, ERROR CODE : $errorCode, ERROR MESSAGE : $errorMessage")
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            // A null errorCode is stored as 5031, and the execution time is stamped before the
            // listener is notified.
            run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
