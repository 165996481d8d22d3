/*
 * Handles the result of a trash-document request for one document and its sync record. Each
 * callback first removes the call registered under networkCallKey from the processor, then
 * launches the remaining work on the processor's coroutine scope. Failures go to
 * TrashDocumentFailureAction with the error code, and successes go to TrashDocumentSuccessAction
 * with the result cast to DocumentResponse.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.DocumentResponse
import com.zoho.android.documentscanner.utils.Log

import kotlinx.coroutines.launch

import okhttp3.Headers

/**
 * Separate class for trash document API callback handling
 */
class TrashDocumentCall(
    private val document: Document,
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestID: String
) : SyncListener {

    override fun onFailure(code: Int?, message: String?) {
        // StringBuilder.append writes a null code or message as the text null.
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : trashDocument, REQUEST ID : ").append(requestID).append(", ERROR CODE : ").append(code).append(", ERROR MESSAGE : ").append(message).toString())

        processor.removeAPICall(networkCallKey)
        // The action runs asynchronously, so this method returns before the sync record's status
        // is updated.
        processor.coroutineScope.launch {
            TrashDocumentFailureAction(syncRecord, processor, apiCallListener, code).run()
        }
    }

    override fun onSuccess(result: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        // The safe cast yields null for a null result or any other type, and the success action
        // then skips updating the document.
        val docResponse = result as? DocumentResponse

        processor.coroutineScope.launch {
            TrashDocumentSuccessAction(docResponse, document, processor, syncRecord, apiCallListener).run()
        }
    }
}
