/*
 * Handles the result of one getDocument request for a single sync record. Both callbacks first
 * remove the call's key from the processor, then do their work in the processor's coroutine scope.
 * On failure, the record gets an error status and the time, and the listener hears the syncType.
 * On success, the code finds the local document by remote id. It then drops the sync, parks it
 * while a missing parent folder is fetched, creates or updates the document, or marks the record
 * 61. A shared final block fills modelId and parent-wait fields and reports onSync or onErrorCode.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.fragments.PageType
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.sync.converters.DocumentConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.DocumentResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

internal class SyncProcessorGetDocumentCall(
    private val syncRecord: Sync,
    private val userDetails: UserDetails,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestId: String,
) : SyncListener {
    override fun onFailure(code: Int?, message: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : getDocument, REQUEST ID : ").append(requestId).append(", ERROR CODE : ").append(code).append(", ERROR MESSAGE : ").append(message).toString())
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            // Status becomes the given code, or 5031 when the code is null, and is saved with the
            // current time before the listener is told.
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(data: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        // A payload that is not a DocumentResponse becomes null and takes the header branch
        // further down.
        val docResponse = data as? DocumentResponse
        processor.coroutineScope.launch {
            var document = processor.documentHelper.getDocumentByRemoteFileId(syncRecord.remoteId)
            var impactedParentId: Long? = null
            // Captured before document can be reassigned by createDocument, so later branches
            // still know whether the document was made here.
            val isNewRecord = document == null
            if (docResponse != null) {
                // A local document linked to a different remote file id is left untouched, and
                // only the sync record is deleted.
                if (document?.remoteDocFileId != null && document.remoteDocFileId != docResponse.documentId) {
                    processor.syncHelper.deleteSync(syncRecord)
                } else if ((docResponse.resourceStatus ?: 61) < 61) {
                    if (docResponse.parentId != null && docResponse.parentId != "-1") {
                        val parentRemoteId = docResponse.parentId!!
                        val parent = processor.folderHelper.getFolderByRemoteId(parentRemoteId)
                        if (parent == null) {
                            syncRecord.status = -1
                            // parent folder is missing locally: park this record and fetch the parent first
                            processor.syncHelper.updateSync(syncRecord)
                            // create or find parent's sync: check by remoteId + model
                            var parentSync = processor.syncHelper.findSyncByRemoteIdAndModel(
                                parentRemoteId,
                                "FOLDER"
                            )
                            // A new folder sync with type 1009 is built only when none exists for
                            // this remote id and the "FOLDER" model, and it is handed straight to
                            // processSyncRecord.
                            if (parentSync == null) {
                                parentSync = Sync().apply {
                                    this.remoteId = parentRemoteId
                                    this.syncType = 1009
                                    this.syncModel = "FOLDER"
                                }
                            }
                            processor.processSyncRecord(parentSync, userDetails, apiCallListener, false)
                            // Leaves before the final block, so this record gets neither onSync
                            // nor onErrorCode in this pass.
                            return@launch
                        }
                    }
                    // create document locally if not present
                    if (isNewRecord) {
                        val documentTemplate =
                            TemplateModel(processor.context)
                        val templatePrefs = LocalPrefs(processor.context)
                        // nameTemplate is asserted non-null and throws if absent; the resolved
                        // name is then made unique against existing names like it.
                        var name =
                            documentTemplate.resolvePlaceholders(templatePrefs.nameTemplate!!)
                        name = processor.documentHelper.generateUniqueDocumentName(
                            name,
                            processor.documentHelper.getDocumentsByNameLike(name)
                        )
                        document =
                            processor.documentHelper.createDocument(processor.context, name, 0)
                    } else {
                        // The folder id is read before the converter overwrites fields, so the
                        // final block can use the pre-update folder.
                        impactedParentId = document?.folderId
                    }
                    val documentConverter = DocumentConverter()
                    documentConverter.updateFromResponse(document!!, docResponse)
                    // Both upload versions are set from the converted modifiedDate, so the local
                    // and remote versions start out equal.
                    document.uploadDocLocalVer = document.modifiedDate
                    document.uploadDocRemoteVer = document.modifiedDate

                    if (isNewRecord) {
                        document.isNewlyCreated = true
                        processor.documentHelper.insertDocument(document)
                    } else {
                        processor.documentHelper.updateDocument(document)
                    }
                    // For each sync that getByImageType returns for this remote id, deleteByModel
                    // runs keyed by the record's remoteId.
                    if (syncRecord.needToGetChild) {
                        val remoteId = syncRecord.remoteId
                        var needToGetChildImageSync =
                            DocScannerDatabase.getOrCreateInstance()?.getSyncDao()
                                ?.getByImageType(remoteId)
                        if (needToGetChildImageSync != null) {
                            for (sync in needToGetChildImageSync) {
                                DocScannerDatabase.getOrCreateInstance()?.getSyncDao()
                                    ?.deleteByModel(syncRecord.remoteId)
                            }
                        }
                    }
                    // Business-card documents queue another sync of type 1026 through the app-wide
                    // handler, and this is skipped when syncHandler is null.
                    if (document.documentType == PageType.BusinessCard().dbValue) {
                        DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                            "DOCUMENT",
                            document._id,
                            1026
                        )
                    }
                    processor.syncHelper.deleteSync(syncRecord)
                } else {
                    // This path covers a resourceStatus of 61 or above: the existing document is
                    // re-added, its syncs and remote id are updated, and this record is set to 61.
                    document?.let {
                        processor.documentHelper.addDocument(it)
                    }
                    if (!isNewRecord && document != null)
                        processor.syncHelper.updateSyncById(
                            document._id, "DOCUMENT"
                        )
                    docResponse.documentId?.let {
                        processor.syncHelper.updateRemoteId(
                            "DOCUMENT", it
                        )
                    }
                    SyncHelper.updateSyncStatus(61, syncRecord._id)
                }
            } else {
                // With no usable body, a numeric "code" header of 204 is stored as the status, and
                // any other value deletes the record.
                val code: Int? = headers?.get("code")?.toIntOrNull()
                if (code != null && code == 204) {
                    processor.syncHelper.updateSyncStatus(code, syncRecord._id)
                } else {
                    processor.syncHelper.deleteSync(syncRecord)
                }
            }
            if (document != null) {
                // modelId is filled only while it is unset. Parent waiting prefers the pre-update
                // folder. For example, a document moved by the response from folder 7 to folder 9
                // gets parentId 7.
                if (syncRecord.modelId == 0L) {
                    syncRecord.modelId = document._id
                    if (impactedParentId != null) {
                        syncRecord.waitForParent = true
                        syncRecord.parentId = impactedParentId
                    } else if (document.folderId != null) {
                        syncRecord.waitForParent = true
                        syncRecord.parentId = document.folderId!!
                    }
                }
                apiCallListener.onSync(syncRecord)
            } else {
                // Reached when no local document exists, for example when the header branch or the
                // deletion branch finds none.
                apiCallListener.onErrorCode(syncRecord.syncType)
            }
        }
    }
}
