/*
 * Handles the result of a paged request for all tags: on success it merges the returned tags into
 * local storage, and on failure it records the error. Each path first removes the pending network
 * call from the processor and runs its database work in the processor's coroutine scope. Every
 * processed tag gets a TAG_RESOURCE sync record of type 1009 at the current record's priority. A
 * short or missing page deletes the sync record, while a full page advances its offset and
 * resubmits it. Afterwards the record with type 1012 and tag REMINDER stops waiting for its
 * parent, and the api call listener is notified from a completion handler.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.converters.TagConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.AllTagsResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers
import java.util.Date

class AllTagsSyncListener(
    private val syncRecord: Sync,
    private val userDetails: UserDetails,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestId: String,
    private val networkCallKey: String
) : SyncListener {

    override fun onSuccess(response: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        val tagResponse = response as? AllTagsResponse
        // The listener callback is attached below with invokeOnCompletion, so it runs whether this
        // block finishes, throws or is cancelled.
        processor.coroutineScope.launch {
            if (tagResponse != null) {
                tagResponse.tags?.forEach {
                    // The inner it is the remote tag id, so a tag without one is handled as new.
                    val tag = it.tagId?.let { processor.tagHelper.getTagByRemoteId(it) }
                    val tagNew: Tag
                    if (tag != null) {
                        tagNew = tag
                        TagConverter.applyTagResponse(tagNew, it)
                        tagNew.uploadTagLocalVer = Date()
                        tagNew.uploadTagRemoteVer = Date()
                        processor.tagHelper.deleteTag(tagNew)
                    } else {
                        tagNew = Tag()
                        TagConverter.applyTagResponse(tagNew, it)
                        tagNew.uploadTagLocalVer = Date()
                        tagNew.uploadTagRemoteVer = Date()
                        // New tags need their database id before the sync record below can
                        // reference them. A null id makes !! throw and ends the coroutine, but the
                        // completion handler still runs.
                        val tagId = processor.tagHelper.insertTagReturningId(tagNew)
                        tagNew._id = tagId!!
                    }
                    (DocScanApplication.syncHandler)?.createOrUpdateSyncRecordWithoutSyncInit("TAG_RESOURCE", tagNew._id, 1009, priority = syncRecord.priority)
                }
                val size = tagResponse.tags?.size
                val limit = processor.getSyncExecutor().limit
                // A null list or fewer items than the limit ends paging, for example 30 tags
                // against a limit of 50.
                if (size == null || size < limit) {
                    processor.syncHelper.deleteSync(syncRecord)
                } else {
                    // A full page came back, so fetch the next one
                    syncRecord.modelId = syncRecord.modelId?.let { it + limit } ?: limit
                    syncRecord.status = -1
                    processor.syncHelper.updateSync(syncRecord)
                    processor.processSyncRecord(syncRecord, userDetails, apiCallListener, false)
                }
            }else{
                // A response that is not an AllTagsResponse, including null, deletes the record
                // without fetching another page.
                processor.syncHelper.deleteSync(syncRecord)
            }
            // This is reached on every path that finishes normally and releases the reminder
            // record after this page.
            val sync = processor.syncHelper.findSync(1012, "REMINDER", 0L)
            sync?.waitForParent = false
            sync?.let { processor.syncHelper.updateSync(it) }
        }.invokeOnCompletion { apiCallListener.onErrorCode(syncRecord.syncType) }

    }

    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.logError("DocScanSync", "API CALL : getAllTags, REQUEST ID : $requestId, ERROR CODE : $errorCode, ERROR MESSAGE : $errorMessage")
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            // A null errorCode is stored as 5031, and the execution time is stamped before the
            // listener is notified.
            run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
