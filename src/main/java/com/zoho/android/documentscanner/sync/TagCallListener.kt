/*
 * Handles the result of a createTag call for one Tag and its Sync record. Each callback first
 * calls syncProcessor.removeAPICall with networkCallKey on the calling thread. It then launches
 * work on syncProcessor's coroutine scope. On failure that work saves the code and time on the
 * sync record. On success it updates and deletes the local tag when the response is a TagResponse,
 * and it always deletes the sync record.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.TagResponse
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers
import java.util.Date
import com.zoho.android.documentscanner.sync.converters.TagConverter
import kotlinx.coroutines.launch

internal class TagCallListener(
    private val syncRecord: Sync,
    private val tag: Tag,
    private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestID: String,
) : SyncListener {


    override fun onFailure(code: Int?, message: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : createTag, REQUEST ID : ").append(requestID).append(", ERROR CODE : ").append(code).append(", ERROR MESSAGE : ").append(message).toString())
        syncProcessor.removeAPICall(networkCallKey)
        syncProcessor.coroutineScope.launch {
            // 5031 is used when the failure carries no error code
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(response: Any?, headers: Headers) {
        syncProcessor.removeAPICall(networkCallKey)
        // The as? cast turns null or any other response type into null. That skips the tag update,
        // but the sync record is still deleted.
        val tagResponse = response as? TagResponse
        syncProcessor.coroutineScope.launch {
            if (tagResponse != null) {
                // The remote id and both upload times are set on the object just before deleteTag
                // receives it.
                tag.remoteTagId = tagResponse.tagId
                tag.uploadTagLocalVer = Date()
                tag.uploadTagRemoteVer = Date()
                syncProcessor.tagHelper.deleteTag(tag)
            }
            syncProcessor.syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

}
