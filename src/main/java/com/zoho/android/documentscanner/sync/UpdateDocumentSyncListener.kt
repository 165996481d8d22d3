/*
 * Receives the result of an update-document network call for one sync record. On either outcome it
 * first calls removeAPICall with networkCallKey, then launches the follow-up work on the
 * processor's coroutine scope. Failures are logged with requestId, code and message and go to
 * updateDocumentCallFailure. Successes hand the parsed response, the document and the sync record
 * to updateDocumentCallSuccess.
 */
package com.zoho.android.documentscanner.sync

import kotlinx.coroutines.launch
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.DocumentResponse
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers

internal class UpdateDocumentSyncListener(
    private val document_: Document,
    private val syncRecord: Sync,
    private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestId: String
) : SyncListener {

    override fun onFailure(code: Int?, message: String?) {
        Log.logError(
            "DocScanSync", "API CALL : updateDocument, REQUEST ID : $requestId, ERROR CODE : $code, ERROR MESSAGE : $message"
        )
        syncProcessor.removeAPICall(networkCallKey)
        // launch returns at once, so neither onFailure nor onSuccess blocks its caller; the
        // processor's handlers run later on its scope.
        syncProcessor.coroutineScope.launch {
            syncProcessor.updateDocumentCallFailure(syncRecord, apiCallListener, code)
        }
    }

    override fun onSuccess(data: Any?, headers: Headers) {
        syncProcessor.removeAPICall(networkCallKey)
        // A payload that is not a DocumentResponse becomes null instead of throwing, and
        // updateDocumentCallSuccess receives that null.
        val response = data as? DocumentResponse
        syncProcessor.coroutineScope.launch {
            syncProcessor.updateDocumentCallSuccess(response, document_, syncRecord, apiCallListener)
        }
    }
}
