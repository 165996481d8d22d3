/*
 * Handles the server's answer to a merge-document request. Both paths first release the in-flight
 * call through removeAPICall(networkCallKey) and then do their database work on the processor's
 * coroutine scope. A failure keeps the sync record and stores the error code (5031 when none is
 * given) and the current time on it. A success deletes the record. When no resource failed, it
 * also sets each merged document's modified date to now and deletes the related records in
 * listOfRecords. Either way the result is reported through apiCallListener.onErrorCode with the
 * sync type.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import java.util.Date
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.ResourceResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class MergeDocumentSyncListener(
    private val requestId: String,
    private val processor: SyncProcessor,
    private val networkCallKey: String,
    private val syncRecord: Sync,
    private val apiCallListener: ApiCallListener,
    private val listOfDocuments: ArrayList<Document>,
    private val listOfRecords: List<Sync>
) : SyncListener {

    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.logError(
            "DocScanSync",
            "API CALL : mergeDocument, REQUEST ID : $requestId, ERROR CODE : $errorCode, ERROR MESSAGE : $errorMessage"
        )
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(
                syncRecord.syncType
            )
        }

    }

    override fun onSuccess(responseData: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        // A null body, or one that is not a ResourceResponse, skips all database work and never
        // calls apiCallListener.
        val response = responseData as? ResourceResponse
        processor.coroutineScope.launch {
            if (response != null) {
                // Merged documents and their sync records are only cleaned up when no resource failed
                if (response.failedResourceIds.isNullOrEmpty()) {
                    listOfDocuments.forEach {
                        processor.getDocumentHelper()
                        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.updateModifiedDate(it._id, Date())
                    }
                    listOfRecords.forEach {
                        processor.getSyncHelper().deleteSync(it)
                    }
                }
                processor.getSyncHelper().deleteSync(syncRecord)
                apiCallListener.onErrorCode(syncRecord.syncType)
            }
        }


    }
}
