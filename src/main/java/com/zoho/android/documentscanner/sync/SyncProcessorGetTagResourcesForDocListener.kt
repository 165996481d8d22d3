/*
 * Reconciles one document's tag links with the tag ids the server returns for it. On success it
 * removes local joins whose remote tag id is absent from the reply and adds joins for returned ids
 * that already have a local tag. Each remaining id is fetched through processor.processSyncRecord
 * as a 1009 TAG sync record, and each such fetch's callback adds its join. When fetches are
 * pending, completion is reported through apiCallListener.onErrorCode after the last one answers.
 * Otherwise the record goes to onSync with parentId set to the document. Failure stores the error
 * code on the record and reports through onErrorCode.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.DocumentTagJoin
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.ApiCallListenerImpl
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.DocTagsResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class SyncProcessorGetTagResourcesForDocListener(
    private val requestId: String,
    private val processor: SyncProcessor,
    private val networkCallKey: String,
    private val syncRecord: Sync,
    private val apiCallListener: ApiCallListener,
    private val document: Document,
    private val type: Int,
    private val userDetails: UserDetails
) : SyncListener {

    override fun onFailure(code: Int?, message: String?) {
        Log.logError(
            "DocScanSync",
            "API CALL : getTagResourceForDoc, REQUEST ID : $requestId, ERROR CODE : $code, ERROR MESSAGE : $message"
        )
        processor.removeAPICall(networkCallKey)
        processor.getCoroutineScope().launch {
            // A missing code is stored as 3980, and the record is updated, not deleted.
            syncRecord.status = code ?: 3980
            processor.syncHelper.updateSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(o: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        // Stays true unless unknown remote tags must be fetched; it decides whether this method or
        // the last fetch callback reports completion.
        var finishMethod = true
        val response = o as? DocTagsResponse
        processor.getCoroutineScope().launch {
            // A reply without tagIds clears the document's joins only when type is 1008; for other
            // types only the record deletion follows.
            if (response?.tagIds != null) {
                val tags = processor.documentTagJoinHelper.getTagJoinsByDocument(document._id)
                if (tags != null) {
                    if (tags.isNotEmpty()) {
                        tags.forEach { tag ->
                            if (response.tagIds!!.contains(tag.remoteTagId)) {
                                // Removing a matched id from tagIds takes it out of the list that
                                // the loop below links and fetches.
                                val index = response.tagIds?.indexOf(tag.remoteTagId)
                                if (index != null && index > 0 && index < response.tagIds!!.size) {
                                    response.tagIds!!.removeAt(index)
                                }
                            } else {
                                val join = DocScannerDatabase.getOrCreateInstance()?.getDocumentTagJoinDao()
                                        ?.findByDocumentAndTag(document._id, tag._id)
                                // the tag is linked locally but not remotely, so the join is dropped
                                if (join != null) {
                                    val index = response.tagIds?.indexOf(tag.remoteTagId)
                                    if (index != null && index > 0 && index < response.tagIds!!.size) {
                                        response.tagIds!!.removeAt(index)
                                    }
                                    // Only a join stored for both this document and this tag is
                                    // removed; a tag without one is left alone.
                                    processor.documentTagJoinHelper.removeTagJoin(join)
                                }
                            }
                        }

                    }

                    // remote ids without a local tag are left in remoteIds
                    val remoteIds = ArrayList<String>().apply {
                        // A copy is needed because remoteIds shrinks while tagIds is iterated. For
                        // tagIds [a, b] where only a has a local tag, a is linked now and
                        // remoteIds ends as [b].
                        addAll(response.tagIds!!)
                    }
                    response.tagIds!!.forEach {
                        val tag = processor.tagHelper.getTagByRemoteId(it)
                        if (tag != null) {
                            remoteIds.remove(it)
                            val join = DocumentTagJoin().apply {
                                tagId = tag._id
                                documentId = document._id
                            }
                            processor.documentTagJoinHelper.addTagJoin(join)
                        }
                    }
                    // Each unknown id becomes a TAG sync record of type 1009, processed right away
                    // with its own callback.
                    if (remoteIds.isNotEmpty()) {
                        finishMethod = false
                        var count = 0
                        remoteIds.forEach { remoteId ->
                            val syncTag = Sync().apply {
                                syncModel = "TAG"
                                syncType = 1009
                                this.remoteId = remoteId
                            }
                            processor.processSyncRecord(syncTag, userDetails, object : ApiCallListenerImpl() {
                                override fun onErrorCode(code: Int) {
                                    // count is shared by all these callbacks; with two remote ids,
                                    // the second answer brings it to 2 and triggers the single
                                    // report. A join is added only if a tag now exists for that
                                    // remoteId.
                                    count++

                                    val tag = processor.tagHelper.getTagByRemoteId(remoteId)
                                    if (tag != null) {
                                        val join = DocumentTagJoin().apply {
                                            tagId = tag._id
                                            documentId = document._id
                                        }
                                        processor.documentTagJoinHelper
                                            .addTagJoin(join)
                                    }
                                    // report back once every fetched tag has answered
                                    if (count == remoteIds.size) {
                                        apiCallListener.onErrorCode(syncRecord.syncType)
                                    }
                                }
                            }, false)
                        }
                    }
                }
            } else if (type == 1008) {
                // clear all tag joins for this document
                DocScannerDatabase.getOrCreateInstance()?.getDocumentTagJoinDao()?.deleteByDocumentId(document._id)
            }
            // The record is deleted on every success path, even while tag fetches are still
            // running.
            processor.syncHelper.deleteSync(syncRecord)
            // When fetches were started, onSync is skipped here and completion comes from the last
            // fetch callback instead.
            if (finishMethod){
                syncRecord.parentId = document._id
                apiCallListener.onSync(syncRecord)
            }
        }
    }

}
