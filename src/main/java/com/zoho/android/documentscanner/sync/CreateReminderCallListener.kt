/*
 * Handles the result of a create-reminder network call for one sync record. Both callbacks first
 * remove the call registered under networkCallKey from the processor, then do their database work
 * in a coroutine on the processor's scope. On success, the server's reminder data is merged into
 * the reminder held in reminderRef, its upload times are stamped, it is saved, and the sync record
 * is deleted. On failure, the record is kept and given an error status and a run time. Both paths
 * end by passing the record's sync type to onErrorCode.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.converters.ReminderConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.ReminderResponse
import com.zoho.android.documentscanner.utils.Log
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import okhttp3.Headers

class CreateReminderCallListener(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestID: String,
    private val networkCallKey: String,
    private val reminderRef: Ref.ObjectRef<Reminder>
) : SyncListener {
    override fun onSuccess(response: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        // A null response, or one of another type, skips the reminder update, but the sync record
        // is still deleted.
        val reminderResponse = response as? ReminderResponse
        processor.getCoroutineScope().launch {
            reminderResponse?.let {
                val converter = ReminderConverter()
                // This expects reminderRef to be filled before the call, because a null element
                // throws inside the coroutine.
                val reminder = reminderRef.element!!
                converter.applyReminderResponse(reminder, it)
                reminderRef.element = reminder
                // The local and remote upload versions are each set to the current time, so the
                // reminder counts as matching the server.
                reminderRef.element!!.uploadRemLocalVer = Date()
                reminderRef.element!!.uploadRemRemoteVer = Date()
                processor.getReminderHelper().updateReminder(reminderRef.element!!)
            }
            processor.getSyncHelper().let {
                it.deleteSync(syncRecord)
                apiCallListener.onErrorCode(
                    syncRecord.syncType
                )

            }
        }
    }

    override fun onFailure(code: Int?, message: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : createReminder, REQUEST ID : ").append(requestID).append(", ERROR CODE : ").append(code).append(", ERROR MESSAGE : ").append(message).toString())
        processor.removeAPICall(networkCallKey)
        processor.getCoroutineScope().launch {
            processor.getSyncHelper().let {
                // 5031 stands in when no error code was given
                run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
                apiCallListener.onErrorCode(
                    syncRecord.syncType
                )
            }
        }
    }
}
