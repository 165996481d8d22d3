/*
 * Handles the reply to a getTagResource call for one tag: failure stores the error code on the
 * pending sync record, and success links the tag to each local document whose remote file id is
 * returned, then deletes the record. Both paths first release the network call key. They then do
 * their database work in the processor's coroutine scope and end with apiCallListener.onErrorCode
 * carrying the record's sync type.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.DocumentTagJoin
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.ResourceResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class SyncProcessorGetTagResourceListener(
    private val syncRecord: Sync,
    private val tag: Tag,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestId: String,
    private val networkCallKey: String
) : SyncListener {

    override fun onFailure(code: Int?, message: String?) {
        Log.logError(
            "DocScanSync",
            "API CALL : getTagResource, REQUEST ID : $requestId, ERROR CODE : $code, ERROR MESSAGE : $message"
        )
        processor.removeAPICall(networkCallKey)
        processor.getCoroutineScope().launch {
            // A null code is stored as 3980, and the record is updated rather than deleted.
            syncRecord.status = code ?: 3980
            processor.syncHelper.updateSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(o: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        // A reply of another type, or null, leaves response null, so no joins are added but the
        // record is still deleted.
        val response = o as? ResourceResponse
        processor.getCoroutineScope().launch {
            // link this tag to every local document listed in the response
            response?.resourceIds?.forEach {
                // Remote ids with no matching local document are skipped.
                processor.documentHelper.getDocumentByRemoteFileId(it)?.let { document ->
                    val join = DocumentTagJoin().apply {
                        documentId = document._id
                        tagId = tag._id
                    }
                    processor.documentTagJoinHelper.addTagJoin(join)
                }
            }
            processor.syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
