package com.zoho.android.documentscanner.sync

import kotlinx.coroutines.launch
import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.ResourceResponse
import okhttp3.Headers

/**
 * Sync listener for permanent batch deletion of multiple documents.
 * Processes each remote id returned for the deleted documents.
 *
 * @param apiCallListener Listener for API call completion
 * @param docMap Map of remote document IDs to Document entities
 * @param listOfRemoteIds List of remote document IDs
 * @param networkCallKey Key for tracking network call
 * @param syncRecord Sync entity
 * @param syncProcessor SyncProcessor
 */
class PermanentDeleteMultipleDocumentsSyncListener(
    private val apiCallListener: ApiCallListener,
    private val docMap: HashMap<String, Document>,
    private val listOfRemoteIds: List<String>,
    private val networkCallKey: String,
    private val syncRecord: Sync,
    private val syncProcessor: SyncProcessor
) : SyncListener {

    /**
     * Clears the tracked call, then applies the batch result off this callback.
     */
    override fun onSuccess(result: Any?, headers: Headers) {
        // Done before launching, so the call key is released even when the result is not a
        // ResourceResponse.
        syncProcessor.removeAPICall(networkCallKey)
        val resourceResponse = result as? ResourceResponse
        syncProcessor.getCoroutineScope().launch {
            if (resourceResponse != null) {
                // A null id list deletes nothing, but the callback below still fires.
                resourceResponse.resourceIds?.forEach { remoteResourceId ->
                    syncProcessor.getCoroutineScope().launch {
                        permanentDeleteMultipleDocumentsSuccess(
                            syncProcessor,
                            remoteResourceId,
                            syncRecord,
                            listOfRemoteIds,
                            docMap
                        )
                    }
                }
                // Runs once per batch, and nothing here waits for the per-id coroutines launched
                // above.
                apiCallListener.onErrorCode(syncRecord.syncType)
            } else {
                // A null or unexpected result is recorded against the batch sync record with 5007.
                SyncHelper.updateSyncStatus(5007, syncRecord._id)
                apiCallListener.onErrorCode(syncRecord.syncType)
            }
        }
    }

    override fun onFailure(code: Int?, message: String?) {
        syncProcessor.removeAPICall(networkCallKey)
        syncProcessor.getCoroutineScope().launch {
            // code may be null; it is passed on unchanged.
            permanentDeleteMultipleDocumentsFailure(syncProcessor, syncRecord, apiCallListener, code)
        }
    }

}
