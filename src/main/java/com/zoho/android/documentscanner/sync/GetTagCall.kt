/*
 * Handles the reply to one getTag sync call. On success it frees the processor's in-flight key,
 * then works in the processor's coroutine scope. There it finds the local tag by the sync record's
 * remote id and applies the response to it. If no local tag exists it inserts a new one and takes
 * the returned id. It then deletes the sync record and reports the tag's local id through onSync.
 * On failure it logs the error, marks the sync record with the error status and run time, and
 * reports the sync type.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.sync.converters.TagConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.TagResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers
import java.util.Date

/**
 * Callback for one getTag call: stores the fetched tag locally (insert or update) and reports the
 * local id, or the sync type on failure. networkCallKey names the in-flight call the processor
 * tracks.
 */
internal class GetTagCall(private val syncRecord: Sync, private val processor: SyncProcessor, private val apiCallStatusListener: ApiCallListener, private val apiCallId: String, private val networkCallKey: String) : SyncListener {

    override fun onSuccess(response: Any?, headers: Headers) {
        // The in-flight key is released at once, before the database work that the coroutine does.
        processor.removeAPICall(networkCallKey)
        // A null response or one of another type is handled the same way as a missing response.
        val tagResponse = response as? TagResponse
        processor.scope.launch {
            var tag = processor.tagHelper.getTagByRemoteId(syncRecord.remoteId)
            var isInsert = false
            // isInsert is true only when no local tag has this remote id.
            if (tag == null) {
                isInsert = true
            }
            if (tagResponse != null) {
                tag = if (isInsert) Tag() else tag
                tag?.let {
                    TagConverter.applyTagResponse(it, tagResponse)
                    it.uploadTagLocalVer = Date()
                    it.uploadTagRemoteVer = Date()
                    if (isInsert) {
                        val id = processor.tagHelper.insertTagReturningId(it)
                        it._id = id!!
                    } else {
                        processor.tagHelper.deleteTag(it)
                    }
                }
            }

            processor.syncHelper.deleteSync(syncRecord)
            // If no local tag exists and the response is null, tag stays null and only onErrorCode
            // fires.
            tag?.let {
                syncRecord.modelId = it._id
                apiCallStatusListener.onSync(syncRecord)
            } ?: run {
                apiCallStatusListener.onErrorCode(syncRecord.syncType)
            }
        }
    }

    override fun onFailure(errorCode: Int?, msg: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : getTag, REQUEST ID : ").append(apiCallId).append(", ERROR CODE : ").append(errorCode).append(", ERROR MESSAGE : ").append(msg).toString())
        processor.removeAPICall(networkCallKey)
        processor.scope.launch {
            // A null errorCode is stored as 5031. The record is kept and updated here, unlike on
            // success, where it is deleted.
            run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallStatusListener.onErrorCode(syncRecord.syncType)
        }
    }
}
