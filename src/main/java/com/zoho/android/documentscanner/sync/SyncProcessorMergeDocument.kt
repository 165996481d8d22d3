/*
 * Sends a document-merge request. Sync records with the same type and model as the target
 * document's _id are loaded and each is resolved to a local document. Only when every resolved
 * document has a remote id are their ids posted as JSON under the target's remote id. The reply
 * goes to MergeDocumentSyncListener, which gets both lists, and the call is registered under
 * networkCallKey.
 */
package com.zoho.android.documentscanner.sync

import com.google.gson.Gson
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.callbacks.ResourceCallback
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.models.APIDocMerge
import com.zoho.android.documentscanner.utils.Log
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Merges the documents of the matching sync records into [document] on the server.
 * The sync record is deleted when no matching sync record or document is left.
 * Nothing is sent while any of those documents has no remote id.
 */
internal suspend fun SyncProcessor.mergeDocumentBody(
    document: Document,
    syncRecord: Sync,
    apiCallListener: ApiCallListener,
    userDetails: UserDetails,
    networkCallKey: String,
) {
    val syncHelper = syncHelper
    val docID = document._id
    val syncModel = syncRecord.syncModel
    val syncType = syncRecord.syncType
    var syncListener: SyncListener
    // A null database instance or DAO yields null here, which the next check treats the same as an
    // empty list.
    val previousSyncRecords = DocScannerDatabase.getOrCreateInstance()
        ?.getSyncDao()?.getByTypeAndModel(syncType, syncModel, docID)
    if (previousSyncRecords.isNullOrEmpty()) {
        // no matching sync records, so delete the sync.
        syncHelper.deleteSync(syncRecord)
        apiCallListener.onErrorCode(syncRecord.syncType)
        return
    }
    // mapNotNull drops sync records whose document cannot be found, so three records resolving to
    // two documents send two ids.
    val previousDocumentRecords = previousSyncRecords.mapNotNull {
        getDocumentForSync(it)
    }
    if (previousDocumentRecords.isEmpty()) {
        // no document available for this sync, so delete sync.
        syncHelper.deleteSync(syncRecord)
        apiCallListener.onErrorCode(syncRecord.syncType)
        return
    }
    // This collects every resolved document lacking a remote id. One such document skips the
    // request, keeps the sync record and calls no listener method.
    val lastDocumentWithoutRemoteId =
        previousDocumentRecords.filter { it.remoteDocFileId == null }
    if (lastDocumentWithoutRemoteId.isEmpty()) {
        val apiDocMerge = APIDocMerge()
        // The lambda parameter shadows the target document. The !! holds because the filter above
        // left no null remoteDocFileId, and ids keep the order of previousDocumentRecords.
        previousDocumentRecords.forEach { document ->
            apiDocMerge.documentIds.add(document.remoteDocFileId!!)
        }
        // The same requestId goes to the API client, the log and the listener, so a request's log
        // lines can be matched with its response.
        val requestId = UUID.randomUUID().toString()
        Log.logInfo("DocScanSync", "API CALL : mergeDocument, REQUEST ID : $requestId")
        // This requires the target document to have a remote id, or !! throws. A null result from
        // createSyncApi leaves call null, so nothing is enqueued or tracked.
        val call = getSyncExecutor().getApiClient().createSyncApi(
            userDetails, requestId
        )?.mergeDocument(
            document.remoteDocFileId!!, hashMapOf(
                "JSONString" to Gson().toJson(apiDocMerge)
                    .toRequestBody("text/json".toMediaTypeOrNull())
            ), true
        )
        // The document list is copied into an ArrayList, while the sync records are passed as
        // loaded.
        syncListener = MergeDocumentSyncListener(
            requestId, this, networkCallKey,
            syncRecord, apiCallListener,
            ArrayList(previousDocumentRecords), previousSyncRecords
        )
        call?.enqueue(ResourceCallback(syncListener))
        call?.let { trackApiCall(networkCallKey, it) }
    }
}
