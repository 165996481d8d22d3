/*
 * Handles the server's answer to a request that permanently deletes one document, through the
 * SyncListener callbacks. Both callbacks first drop the call from the processor by networkCallKey.
 * They then do database work in the processor's coroutine scope and finish by passing the sync
 * type to apiCallListener.onErrorCode. All five lateinit fields must be set before any callback
 * runs, or Kotlin throws on first access.
 */
package com.zoho.android.documentscanner.sync

import kotlinx.coroutines.launch
import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase

import java.util.Date

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.ResourceResponse
import okhttp3.Headers

class PermanentDeleteDocumentSyncListener : SyncListener {
    lateinit var networkCallKey: String
    lateinit var document: Document
    lateinit var syncRecord: Sync
    lateinit var apiCallListener: ApiCallListener
    lateinit var processor: SyncProcessor

    override fun onFailure(code: Int?, message: String?) {
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            // A null code is stored as 5031, and the status and time stamp are saved together
            // through SyncHelper.updateSync.
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(result: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        val resourceResponse = result as? ResourceResponse
        processor.coroutineScope.launch {
            resourceResponse?.let {
                // Only a ResourceResponse listing this document's remote id deletes the sync row
                // and then the local document; remoteDocFileId must not be null here.
                if (it.resourceIds?.contains(document.remoteDocFileId!!) == true)
                    processor.syncHelper.deleteSync(syncRecord).also {
                        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.deleteDocument(document)
                        apiCallListener.onErrorCode(syncRecord.syncType)
                    }
                else {
                    // If the id is absent or resourceIds is null, the record goes through the status update
                    // with 5007.
                    SyncHelper.updateSyncStatus(5007, syncRecord._id).also {
                        apiCallListener.onErrorCode(syncRecord.syncType)
                    }
                }
            }
        }
    }
}
