/*
 * Receives the result of an addIntegration request and hands the work to a coroutine on the
 * processor's scope. Success runs AddIntegrationSuccess with the response. Failure logs the
 * request id, code and reason, then runs AddIntegrationFailure. Both paths first remove the call's
 * entry under networkCallKey from the processor.
 */
package com.zoho.android.documentscanner.sync

import kotlinx.coroutines.launch
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.IntegrationResponse
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers

/**
 * Handles callbacks for the addIntegration API call.
 */
class AddIntegrationCallListener(
    private val document: Document,
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestId: String,
    private val networkCallKey: String
) : SyncListener {

    override fun onSuccess(data: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        // A payload that is not an IntegrationResponse becomes null, and AddIntegrationSuccess
        // then leaves the document and sync record untouched.
        val job = processor.coroutineScope.launch {
            AddIntegrationSuccess(
                integrationResponse = data as? IntegrationResponse,
                document = document,
                processor = processor,
                syncRecord = syncRecord
            ).invoke()
        }
        // The handler fires once the launched work ends in any way, whether normally, by an
        // exception or by cancellation, so the listener always hears the sync type.
        job.invokeOnCompletion {
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onFailure(code: Int?, reason: String?) {
        // A null code or reason is appended as "null". For example, request "r1" with no code ends
        // in "ERROR CODE : null, ERROR MESSAGE : null".
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : addIntegration, REQUEST ID : ").append(requestId).append(", ERROR CODE : ").append(code).append(", ERROR MESSAGE : ").append(reason).toString())
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            AddIntegrationFailure(
                syncRecord = syncRecord,
                processor = processor,
                apiCallListener = apiCallListener,
                code = code
            ).invoke()
        }
    }
}
