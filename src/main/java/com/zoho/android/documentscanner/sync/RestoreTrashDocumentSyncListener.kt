/*
 * Handles the outcome of a call that restores one trashed document. Each callback first
 * unregisters the call under networkCallKey, then, in the processor's coroutine scope, updates the
 * sync record and passes its sync type to apiCallListener.onErrorCode. All lateinit properties
 * must be set before a callback runs.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.ResourceResponse
import kotlinx.coroutines.launch
import okhttp3.Headers

class RestoreTrashDocumentSyncListener : SyncListener {

    lateinit var processor: SyncProcessor
    lateinit var networkCallKey: String
    lateinit var syncRecord: Sync
    lateinit var apiCallListener: ApiCallListener
    lateinit var document: Document

    override fun onFailure(code: Int?, message: String?) {
        SyncProcessor.removeAPICall(processor, networkCallKey)
        processor.getCoroutineScope().launch {
            // A null code, such as when no response arrived, falls back to status 5031;
            // lastExecutedTime is stored as epoch milliseconds.
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(data: Any?, headers: Headers) {
        SyncProcessor.removeAPICall(processor, networkCallKey)
        // If data is null or not a ResourceResponse, response is null, so nothing is written or
        // reported.
        val response = data as? ResourceResponse
        processor.getCoroutineScope().launch {
            response?.let {
                // A null resourceIds list counts as not found and takes the 5008 branch;
                // remoteDocFileId must be non-null or !! throws inside the coroutine.
                if (it.resourceIds?.contains(document.remoteDocFileId!!) == true) {
                    processor.syncHelper.deleteSync(syncRecord)
                    apiCallListener.onErrorCode(syncRecord.syncType)
                } else {
                    SyncHelper.updateSyncStatus(5008, syncRecord._id)
                    apiCallListener.onErrorCode(syncRecord.syncType)
                }
            }
        }
    }
}
