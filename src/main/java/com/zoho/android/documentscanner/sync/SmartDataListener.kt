/*
 * Handles the result of the smart-data request for one document. On failure, it saves the error
 * status and the run time on the sync record. On success, it stores the returned data as JSON in a
 * contact keyed by the document id, queues a profile image sync, and deletes the sync record. Both
 * paths do their work in a coroutine on the processor's scope, so each callback returns before
 * that work ends. The listener gets the record's sync type only after the database steps.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.google.gson.Gson
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Contact
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.DocumentSmartDataResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class SmartDataListener(
    private val requestId: String,
    private val processor: SyncProcessor,
    private val syncRecord: Sync,
    private val apiCallListener: ApiCallListener,
    private val document: Document
) : SyncListener {
    override fun onFailure(code: Int?, message: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : getSmartDataForDocument, REQUEST ID : ").append(requestId).append(", ERROR CODE : ").append(code).append(", ERROR MESSAGE : ").append(message).toString())

        // The status is saved before the listener is called, in the same coroutine, so that order
        // holds.
        processor.coroutineScope.launch {
            // 5031 is used when the server sent no error code
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(data: Any?, headers: Headers) {
        // Data of any other type, or null, gives a null response; Gson then writes JSON for a null
        // value.
        val response = data as? DocumentSmartDataResponse

        processor.coroutineScope.launch {
            // The lookup uses the document id, which is also used as the contact id on insert.
            val contact = processor.contactHelper.getContact(document._id)

            if (contact == null) {
                processor.contactHelper.insertContact(
                    Contact(
                        id = document._id, contactDetailsJson = Gson().toJson(response?.data), documentId = document._id
                    )
                )
            } else {
                processor.contactHelper.removeContact(
                    contact.copy(
                        contactDetailsJson = Gson().toJson(response?.data)
                    )
                )
            }

            // syncHandler is nullable; when it is null, no profile image sync is queued and the
            // steps below still run.
            DocScanApplication.syncHandler?.createOrUpdateSyncRecord("PROFILE_IMAGE", document._id, 1028, priority = 45)

            // The record is removed only after the contact and follow-up steps have run.
            processor.syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
