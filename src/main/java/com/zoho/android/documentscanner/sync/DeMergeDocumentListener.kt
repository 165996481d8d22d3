/*
 * Sends a de-merge request once an earlier sync step calls back through onErrorCode. It reloads
 * the target document and collects the remote ids of its unsynced pages. It posts them as JSON,
 * with the target's remote id, to the source document's de-merge endpoint. The inner listener
 * untracks the call and then either saves an error status or deletes the records. When the target
 * or its page list is missing, the record is deleted and reported at once.
 */
package com.zoho.android.documentscanner.sync

import com.google.gson.Gson
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.callbacks.ResourceCallback
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.ApiCallListenerImpl
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.models.APIDocDeMerge
import com.zoho.android.documentscanner.sync.response.ResourceResponse
import com.zoho.android.documentscanner.utils.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.UUID

class DeMergeDocumentListener(
    val toDoc: Ref.ObjectRef<Document?>,
    private val processor: SyncProcessor,
    private val syncRecord: Sync,
    private val apiCallListener: ApiCallListener,
    private val document: Document,
    private val userDetails: UserDetails,
    val networkCallKey: String,
    val toDocSyncRec: List<Sync>
) : ApiCallListenerImpl() {

    /**
     * The incoming errorCode is not read; every callback starts the same work.
     */
    override fun onErrorCode(errorCode: Int) {
        toDoc.element = processor.documentHelper.getDocumentById(toDoc.element!!._id)
        // Only pages that already have a remotePageFileId are kept, so the !! in the loop holds.
        // An empty list still passes the check below.
        val pages: List<Page>? = toDoc.element?.let { processor.pageHelper.getUnsyncedPages(it._id)?.filterNotNull()?.filter { page -> page.remotePageFileId != null } }
        if (toDoc.element != null && pages != null) {
            val apiDocDeMerge = APIDocDeMerge()

            pages.forEach { page ->
                apiDocDeMerge.pageIds.add(page.remotePageFileId!!)
            }
            apiDocDeMerge.toDocumentId = toDoc.element!!.remoteDocFileId

            val requestID = UUID.randomUUID().toString()
            Log.logDebug("DocScanSync", "API CALL : deMergeDocument, REQUEST ID : $requestID")
            // The source document must already have a remote id, or this throws before any request
            // is built.
            val remoteDocFileId = document.remoteDocFileId!!
            val listener = object : SyncListener {
                override fun onFailure(errorCode: Int?, message: String?) {
                    Log.logDebug(
                        "DocScanSync",
                        "API CALL : deMergeDocument, REQUEST ID : $requestID, ERROR CODE : $errorCode, ERROR MESSAGE : $message"
                    )
                    SyncProcessor.removeAPICall(processor, networkCallKey)
                    processor.coroutineScope.launch {
                        // A null error code is saved as 5031, so the record keeps a status.
                        syncRecord.status = errorCode ?: 5031
                        processor.syncHelper.updateSync(syncRecord)
                        apiCallListener.onErrorCode(syncRecord.syncType)
                    }
                }

                override fun onSuccess(any: Any?, headers: Headers) {
                    SyncProcessor.removeAPICall(processor, networkCallKey)
                    val response = any as? ResourceResponse
                    processor.coroutineScope.launch {
                        // The target's sync records are removed only when the body parsed as a
                        // ResourceResponse. The main record is deleted either way.
                        if (response != null) {
                            toDocSyncRec.forEach { sync ->
                                processor.syncHelper.deleteSync(sync)
                            }
                        }
                        processor.syncHelper.deleteSync(syncRecord)
                    }.invokeOnCompletion { apiCallListener.onErrorCode(syncRecord.syncType) }
                }
            }
            val json = Gson().toJson(apiDocDeMerge)
            // The JSON is sent as a text/json body under the part name JSONString.
            val params = hashMapOf("JSONString" to RequestBody.create("text/json".toMediaTypeOrNull(), json))
            val networkCall = processor.getSyncExecutor().getApiClient().createSyncApi(userDetails, requestID)
                ?.demergeDocument(remoteDocFileId, params)
            networkCall?.enqueue(ResourceCallback(listener))
            // The call is tracked under networkCallKey so that either callback can remove it. If
            // createSyncApi gives null, nothing is sent or tracked.
            networkCall?.let { processor.trackApiCall(networkCallKey, it) }
        } else {
            processor.syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
