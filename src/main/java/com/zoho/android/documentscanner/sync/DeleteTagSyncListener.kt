/*
 * Handles the server's reply to a tag deletion request. Each outcome first releases the pending
 * call key on the processor, then does its database work in the processor's coroutine scope and
 * finally notifies the listener with the record's sync type. Failure keeps the sync record and
 * stamps it with a status and time, while success removes it.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.TagResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class DeleteTagSyncListener(
    private val syncRecord: Sync, private val tag: Tag, private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener, private val networkCallKey: String,
    private val requestID: String
) : SyncListener {
    override fun onFailure(integer: Int?, s: String?) {
        Log.logError("DocScanSync", "API CALL : deleteTag, REQUEST ID : $requestID, ERROR CODE : $integer, ERROR MESSAGE : $s")
        // Released on the calling thread, before any database work is queued.
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            // 5031 is used when the server gave no error code
            run { syncRecord.status = integer ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(o: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        // A reply of any other type gives null, so the tag is not inserted, yet the sync record is
        // still deleted below.
        val response = o as? TagResponse
        processor.coroutineScope.launch {
            response?.let {
                processor.tagHelper.insertTag(tag)
            }
            processor.syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
