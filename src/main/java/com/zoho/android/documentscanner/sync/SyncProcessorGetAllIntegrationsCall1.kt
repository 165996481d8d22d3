/*
 * Listens for the integrations-list call. Both outcomes first remove networkCallKey from the
 * processor, then hand off to handleIntegrationsFailure or handleIntegrationsSuccess on the
 * processor's coroutine scope.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.AllIntegrationResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class SyncProcessorGetAllIntegrationsCall1(
    private val syncRecord: Sync,
    private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestId: String,
    private val networkCallKey: String
) : SyncListener {
    override fun onFailure(errorCode: Int?, error: String?) {
        Log.logError("DocScanSync", "API CALL : getAllIntegrations, REQUEST ID : $requestId, ERROR CODE : $errorCode, ERROR MESSAGE : $error")
        // The failure handler keeps the sync record with an error status instead of deleting it.
        syncProcessor.removeAPICall(networkCallKey)
        syncProcessor.scope.launch {
            handleIntegrationsFailure(syncRecord, syncProcessor, apiCallListener, errorCode)
        }
    }

    override fun onSuccess(result: Any?, header: Headers) {
        syncProcessor.removeAPICall(networkCallKey)
        // A result of another type becomes null, which the success handler treats as no
        // integrations, so it only deletes the record.
        val success = result as? AllIntegrationResponse
        syncProcessor.scope.launch {
            handleIntegrationsSuccess(success, syncProcessor, syncRecord, apiCallListener)
        }
    }
}
