/*
 * Receives the outcome of the permanent-delete request built in initiatePermanentDeleteResources.
 * Each callback first releases the call through removeAPICall(networkCallKey). It then hands off,
 * on the processor's coroutine scope, to handleDeleteResourcesFailure or
 * handleDeleteResourcesSuccess. syncMap is keyed by remote resource id and is passed to the
 * success handler, so that the returned ids can be tied back to their sync records.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.ResourceResponse
import kotlinx.coroutines.launch
import okhttp3.Headers

class PermanentDeleteSyncListener(
    private val processor: SyncProcessor,
    private val networkCallKey: String,
    private val syncRecord: Sync,
    private val apiCallListener: ApiCallListener,
    private val syncMap: HashMap<String, Sync>
) : SyncListener {
    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            handleDeleteResourcesFailure(syncRecord, processor, apiCallListener, errorCode)
        }

    }

    override fun onSuccess(responseData: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        // A body that is not a ResourceResponse is passed on as null.
        val response = responseData as? ResourceResponse
        processor.coroutineScope.launch {
            handleDeleteResourcesSuccess(
                response, apiCallListener, syncRecord, processor,
                syncMap
            )
        }
    }
}
