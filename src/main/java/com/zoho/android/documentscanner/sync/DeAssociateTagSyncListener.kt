/*
 * Handles the server's answer to a de-associate-tags request for one sync record. Both callbacks
 * first stop tracking the call under networkCallKey, then do their database work on the
 * processor's coroutine scope, and end by reporting the record's syncType to apiCallListener. On
 * failure the record is kept with an error status. On success it is deleted, along with each tag
 * record whose remoteId the server returned.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.TagJoinResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class DeAssociateTagSyncListener(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    val networkCallKey: String,
    private val requestID: String,
    private val tagList: List<Sync>
) : SyncListener {
    override fun onFailure(errorCode: Int?, message: String?) {
        Log.logDebug("DocScanSync", "API CALL : deAssociateTags, REQUEST ID : $requestID, ERROR CODE : $errorCode, ERROR MESSAGE : $message")
        SyncProcessor.removeAPICall(processor, networkCallKey)
        processor.coroutineScope.launch {
            // When no error code is given, 5031 is stored instead, so the record still gets a
            // status.
            syncRecord.status = errorCode ?: 5031
            processor.syncHelper.updateSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(any: Any?, headers: Headers) {
        SyncProcessor.removeAPICall(processor, networkCallKey)
        val response = any as? TagJoinResponse
        processor.coroutineScope.launch {
            processor.syncHelper.deleteSync(syncRecord)
            // Inside this loop the lambda parameter shadows the syncRecord field; the report after
            // the loop uses the field again.
            tagList.forEach { syncRecord ->
                if (response != null && response.tagIds != null && response.tagIds!!.contains(syncRecord.remoteId)) {
                    processor.syncHelper.deleteSync(syncRecord)
                }
            }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
