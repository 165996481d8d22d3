/*
 * Receives the outcome of a moveDocument request. Each callback first removes the call registered
 * under networkCallKey, then runs the database work in a coroutine on
 * syncProcessor.coroutineScope, so the callback itself returns at once. On failure the error code
 * is stored on the sync record. On success the response is mapped onto the document and the sync
 * record is dropped.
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
 * Listener for the moveDocument API call.
 */
internal class SyncProcessorMoveDocumentCall(
    private val requestId: String,
    private val syncProcessor: SyncProcessor,
    private val networkCallKey: String,
    private val syncRecord: Sync,
    private val apiCallListener: ApiCallListener,
    private val document: Document
) : SyncListener {
    /**
     * @see SyncListener.onFailure
     */
    override fun onFailure(code: Int?, message: String?) {
        Log.logError(
            "DocScanSync",
            "API CALL : moveDocument, REQUEST ID : $requestId, ERROR CODE : $code, ERROR MESSAGE : $message")
        syncProcessor.removeAPICall(networkCallKey)
        syncProcessor.coroutineScope.launch {
            syncProcessor.moveDocumentCallOnFailure(syncRecord, apiCallListener, code)
        }
    }

    /**
     * @see SyncListener.onSuccess
     */
    override fun onSuccess(response: Any?, headers: Headers) {
        syncProcessor.removeAPICall(networkCallKey)
        // as? yields null for any response that is not a DocumentResponse, and
        // moveDocumentCallOnSuccess then changes nothing.
        val docResponse = response as? DocumentResponse?
        syncProcessor.coroutineScope.launch {
            // invokeOnCompletion runs whether the coroutine completes, fails or is cancelled. Its
            // throwable, null on normal completion, is passed to SyncErrorHandler with the
            // listener, the record and 19.
            syncProcessor.moveDocumentCallOnSuccess(docResponse, document, syncRecord)
        }.invokeOnCompletion { SyncErrorHandler(apiCallListener, syncRecord, 19).invoke(it) }
    }
}
