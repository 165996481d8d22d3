/*
 * Listens for the call that lists a document's pages and carries the document so the success
 * handler can attach pages to it. Both outcomes remove networkCallKey from the processor first.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class SyncProcessorGetAllPagesForDocCall1(
    private val document: Document,
    private val syncRecord: Sync,
    private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestId: String
) : SyncListener {
    override fun onFailure(errorCode: Int?, error: String?) {
        Log.logError("DocScanSync", "API CALL : getAllPagesForDoc, REQUEST ID : $requestId, ERROR CODE : $errorCode, ERROR MESSAGE : $error")
        syncProcessor.removeAPICall(networkCallKey)
        // Failure only logs and reports the sync type, so the sync record is neither updated nor
        // deleted here.
        apiCallListener.onErrorCode(syncRecord.syncType)
    }

    override fun onSuccess(result: Any?, header: Headers) {
        syncProcessor.removeAPICall(networkCallKey)
        // Page merging is a suspend function, so it is launched on the processor's scope.
        syncProcessor.scope.launch {
            handlePagesForDocSuccess(result, syncProcessor, syncRecord, apiCallListener, document)
        }
    }
}
