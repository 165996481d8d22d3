/*
 * Receives the result of the createProfileImageForContact call for one document. Either way, the
 * call is first removed from SyncProcessor under networkCallKey. The rest runs in SyncProcessor's
 * coroutine scope. On failure, the status and time are written back to the sync record. On
 * success, the CRM record and this record are deleted. Both paths end by reporting the sync type.
 */
package com.zoho.android.documentscanner.sync

import kotlinx.coroutines.launch
import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers

class ProfileImageForContactCallListener(private val document: Document, private val syncRecord: Sync, private val syncProcessor: SyncProcessor, private val apiCallListener: ApiCallListener, private val networkCallKey: String, private val requestID: String) : SyncListener {
    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : createProfileImageForContact, REQUEST ID : ").append(requestID).append(", ERROR CODE : ").append(errorCode).append(", ERROR MESSAGE : ").append(errorMessage).toString())

        // The call is unregistered right away on the callback thread, before the database work in
        // the coroutine is queued.
        syncProcessor.removeAPICall(networkCallKey)
        syncProcessor.coroutineScope.launch {
            // 5031 stands in when the failure carries no error code
            run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(response: Any?, requestHeaders: Headers) {
        syncProcessor.removeAPICall(networkCallKey)
        syncProcessor.coroutineScope.launch {
            // The CRM sync record keyed to this document's id is deleted first, then this record
            // itself.
            syncProcessor.syncHelper.deleteSyncByLocalId(document._id, "CRM")
            syncProcessor.syncHelper.deleteSync(syncRecord)

            // The success path also calls onErrorCode, with the same sync type as the failure
            // path.
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
