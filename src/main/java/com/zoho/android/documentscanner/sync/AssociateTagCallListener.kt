/*
 * Receives the result of an associateTags request and removes the call under networkCallKey in
 * either case. It then launches AssociateTagSuccess, or logs and launches AssociateTagFailure, on
 * the processor's scope.
 */
package com.zoho.android.documentscanner.sync

import kotlinx.coroutines.launch
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.TagJoinResponse
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers

/**
 * Handles callbacks for the associateTags API call.
 */
class AssociateTagCallListener(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestId: String
) : SyncListener {

    override fun onSuccess(data: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        val isValidResponse = data is TagJoinResponse
        // The payload is not passed on. Success only deletes the sync record and notifies the
        // listener, whatever data arrived.
        processor.coroutineScope.launch {
            AssociateTagSuccess(
                syncRecord = syncRecord,
                processor = processor,
                apiCallListener = apiCallListener
            ).invoke()
        }
    }

    override fun onFailure(code: Int?, reason: String?) {
        // With requestId "r1", code 404 and reason null, the logged line ends "ERROR CODE : 404,
        // ERROR MESSAGE : null".
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : associateTags, REQUEST ID : ").append(requestId).append(", ERROR CODE : ").append(code).append(", ERROR MESSAGE : ").append(reason).toString())
        processor.removeAPICall(networkCallKey)
        // Nothing here waits on the launched job, because AssociateTagFailure itself notifies the
        // listener after saving the record.
        processor.coroutineScope.launch {
            AssociateTagFailure(
                syncRecord = syncRecord,
                processor = processor,
                apiCallListener = apiCallListener,
                code = code
            ).invoke()
        }
    }
}
