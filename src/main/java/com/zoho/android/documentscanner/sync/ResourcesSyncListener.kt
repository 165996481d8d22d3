/*
 * Applies one page of a getAllResources response to the local database and decides what to sync
 * next. All resources are handled in list order inside one coroutine on the processor's scope.
 * Folders are applied or deleted through the folder helper. Documents are looked up by remote id
 * or created under a templated name, filled from the resource and saved, with follow-up sync
 * records queued for missing parents, pages and business cards. A full page advances the sync
 * record's modelId by the limit and reprocesses it; otherwise the record is deleted, a waiting
 * 1012 record is released, and the listener gets 1009.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import androidx.compose.ui.text.intl.Locale as ComposeLocale
import androidx.compose.ui.text.toLowerCase

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.fragments.PageType
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.sync.converters.DocumentConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.GetResourcesResponse
import com.zoho.android.documentscanner.sync.utils.SyncType
import com.zoho.android.documentscanner.utils.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import okhttp3.Headers

import java.util.Date
import java.util.Locale

class ResourcesSyncListener(
    private val requestId: String,
    private val processor: SyncProcessor,
    private val syncRecord: Sync,
    private val apiCallListener: ApiCallListener,
    private val userDetails: UserDetails
) : SyncListener {

    /**
     * The failure is recorded on the sync record instead of deleting it, so the record stays with
     * its status set to the error code.
     */
    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.logError(
            "DocScanSync", "API CALL : getAllResources, REQUEST ID : $requestId" +
                    ", ERROR CODE : $errorCode" +
                    ", ERROR MESSAGE : $errorMessage"
        )
        processor.coroutineScope.launch {
            // A null errorCode is stored as 5031, lastExecutedTime takes the current epoch millis,
            // and the record is saved before the listener is called.
            run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            Log.logError(
                "DocScanSync",
                "SYNC_RECORD_END | result=FAILURE | model=${syncRecord.syncModel} type=${SyncType.toName(syncRecord.syncType)} modelId=${syncRecord.modelId} code=$errorCode"
            )
            // The listener receives the record's syncType, not the error code.
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(data: Any?, requestHeader: Headers) {
        // Any payload that is not a GetResourcesResponse becomes null and takes the else branch at
        // the end, which deletes the sync record.
        val response = data as? GetResourcesResponse
        processor.coroutineScope.launch {
            if (response?.resources != null) {
                for (resource in response.resources!!) {
                    // resourceType is compared with lowercase literals, so "folder" matches and
                    // "FOLDER" does not. A resource with a null resourceId, or a type matching
                    // neither literal, is skipped.
                    if (resource.resourceId != null && response.resourceType == "FOLDER".lowercase(Locale.ROOT)) {
                        // This lookup happens before any parent handling, and this value, possibly
                        // null, is what gets applied below.
                        var folder = processor.folderHelper.getFolderByRemoteId(resource.resourceId!!)

                        if (resource.resourceStatus != null) {

                            // Below 61 the folder is applied. At 61 or more the local copy is
                            // deleted if one exists, and a null status does nothing.
                            if (resource.resourceStatus!! < 61) {
                                // A parentId that contains -1 anywhere skips the parent check.
                                if (resource.parentId != null
                                    && !resource.parentId!!.contains("-1")
                                ) {

                                    val parentSync = processor.folderHelper.getFolderByRemoteId(resource.parentId!!)
                                    if (parentSync == null) {
                                        // The missing parent may be in this same page. If so, it
                                        // is applied first, with parentSync passed as null, so it
                                        // is handled before the child.
                                        val children = response.resources!!
                                            .filter { it.resourceId == resource.parentId }

                                        if (children.firstOrNull() != null) {
                                            runBlocking(Dispatchers.IO) { processor.applyFolderResponse(parentSync, children.first()) }
                                        } else {
                                            // Queue fetching the missing parent folder and this folder
                                            DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                                                "FOLDER",
                                                resource.parentId!!,
                                                eventType = 1009,
                                                priority = syncRecord.priority
                                            )

                                            // This folder is queued as well, but it is still
                                            // applied just below in this pass.
                                            DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                                                "FOLDER",
                                                resource.resourceId!!,
                                                eventType = 1009,
                                                priority = syncRecord.priority
                                            )
                                        }
                                    }
                                }
                                // runBlocking holds this coroutine until applyFolderResponse
                                // returns, so resources are applied one at a time in list order.
                                runBlocking(Dispatchers.IO) { processor.applyFolderResponse(folder, resource) }
                            } else {
                                if (folder != null)
                                    processor.folderHelper.deleteFolder(folder)
                            }
                        }
                    } else if (resource.resourceId != null && response.resourceType == "DOCUMENT".lowercase(Locale.ROOT)) {

                        // Records whether the document was created here rather than found. This
                        // later chooses insert or update and whether an ALL_PAGE sync is queued.
                        var isNewDocument = false
                        var document =
                            processor.documentHelper.getDocumentByRemoteFileId(resource.resourceId!!)
                        if (document == null) {
                            // get the filename
                            document = processor.context.let {
                                val templateModel = TemplateModel(it)
                                // The name template from LocalPrefs must be set, because
                                // nameTemplate!! throws otherwise.
                                var defaultFileName = LocalPrefs(it).nameTemplate!!
                                defaultFileName = templateModel.resolvePlaceholders(defaultFileName)
                                // Existing documents with names like the resolved template are
                                // passed in, so generateUniqueDocumentName can choose a name that
                                // does not collide with them.
                                val singlePages = processor.documentHelper.getDocumentsByNameLike(defaultFileName)
                                defaultFileName = processor.documentHelper.generateUniqueDocumentName(defaultFileName, singlePages)
                                // The document is created before its status is checked. A resource
                                // with status 61 or more, or with a null status, still gets a
                                // document made here.
                                processor.documentHelper.createDocument(it, defaultFileName, 0L)
                            }
                            isNewDocument = true
                        }

                        if (resource.resourceStatus != null) {

                            // Below 61 the resource is copied onto the local document. At 61 or
                            // more the other branch runs, and a null status skips both.
                            if (resource.resourceStatus!! < 61) {
                                if (resource.parentId != null
                                    && !resource.parentId!!.contains("-1")
                                ) {
                                    val parent = processor.folderHelper.getFolderByRemoteId(resource.parentId!!)
                                    // A missing parent queues 1009 syncs for the folder and then
                                    // this document. This document is still filled and saved
                                    // below, without a folderId from that parent.
                                    if (parent == null) {
                                        // simply create a sync to create the parent first
                                        // and then come back to create this document
                                        DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                                            "FOLDER",
                                            resource.parentId!!,
                                            eventType = 1009,
                                            priority = syncRecord.priority
                                        )

                                        DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                                            "DOCUMENT",
                                            resource.resourceId!!,
                                            eventType = 1009,
                                            priority = syncRecord.priority
                                        )
                                    }
                                }

                                val converter = DocumentConverter()
                                // This bare assertion smart-casts document to non-null for the
                                // assignments below. It throws only if createDocument returned
                                // null.
                                document!!
                                // Copy the remote resource's details onto the local document
                                resource.resourceId?.let { document.remoteDocFileId = it }
                                resource.name?.let { document.documentName = it }
                                resource.createdTime?.let { document.createdDate = Date(it) }
                                resource.modifiedTime?.let { document.modifiedDate = Date(it) }
                                resource.parentId?.let { parentId ->
                                    val folder = converter.folderHelper.getFolderByRemoteId(parentId)
                                    if (folder != null) {
                                        document.folderId = folder._id
                                    }
                                }
                                // locked is overwritten every time, unlike the null-guarded fields
                                // around it.
                                document.locked = resource.isLocked
                                resource.documentType?.let {
                                    // The value is lowercased with the device's current locale,
                                    // and the business card check below compares against this
                                    // stored value.
                                    document.documentType = it.toLowerCase(ComposeLocale.current)
                                }
                                // Status 1 clears trashed, and 51 or 52 sets it. Any other status
                                // leaves trashed and removed as they were.
                                resource.resourceStatus?.let { status ->
                                    when (status) {
                                        1 -> document.trashed = false
                                        51, 52 -> document.trashed = true
                                        61, 62 -> {
                                            document.trashed = true
                                            document.removed = true
                                        }
                                    }
                                }
                                resource.editToolsMeta?.resize?.let { resize ->
                                    resize.docSize?.let {
                                        document.documentResizePaperSize = DocumentConverter.toDisplayPaperSize(it)
                                    }
                                    resize.orientation?.let {
                                        // The match is case-sensitive. "landscape" gives
                                        // Landscape, while "Landscape" or any other value falls
                                        // back to Portrait.
                                        document.documentResizeOrientation = when (it) {
                                            "portrait" -> "Portrait"
                                            "landscape" -> "Landscape"
                                            else -> "Portrait"
                                        }
                                    }
                                }
                                // Both version stamps take modifiedDate, so they are equal after
                                // this pass. If the resource had no modifiedTime, they copy
                                // whatever date the document already held.
                                document.uploadDocLocalVer = document.modifiedDate
                                document.uploadDocRemoteVer = document.modifiedDate

                                if (isNewDocument) {
                                    processor.documentHelper.insertDocument(document)
                                    if (document.remoteDocFileId != null) {
                                        // A trashed new document queues its ALL_PAGE sync at this
                                        // record's priority, and any other new document at fixed
                                        // priority 30. remoteDocFileId was just set from the
                                        // non-null resourceId, so this check always passes here.
                                        if (document.trashed) {
                                            DocScanApplication.syncHandler?.createOrUpdateSyncRecordWithoutSyncInit(
                                                    "ALL_PAGE",
                                                    document._id,
                                                    1009,
                                                    priority = syncRecord.priority
                                                )
                                        } else {
                                            DocScanApplication.syncHandler?.createOrUpdateSyncRecordWithoutSyncInit(
                                                "ALL_PAGE",
                                                document._id,
                                                1009,
                                                priority = 30
                                            )
                                        }
                                    }
                                } else {
                                    // A document found locally is updated in place rather than
                                    // inserted.
                                    processor.documentHelper.updateDocument(document)
                                }
                                // Business card documents, new or existing, also get a DOCUMENT
                                // sync with event 1026 at priority 45.
                                if (document.documentType == PageType.BusinessCard().dbValue) {
                                    DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                                        "DOCUMENT",
                                        document._id,
                                        1026,
                                        priority = 45
                                    )
                                }
                            } else {
                                // At status 61 or more the document is not filled from the
                                // resource. It is passed to addDocument, and only a document that
                                // already existed has its sync record updated by id.
                                if (document != null)
                                    processor.documentHelper.addDocument(document)

                                if (!isNewDocument && document != null) {
                                    processor.syncHelper.updateSyncById(
                                        document._id,
                                        "DOCUMENT"
                                    )
                                }

                                // updateRemoteId runs with the model name and remote id for both
                                // new and existing documents.
                                resource.resourceId?.let { processor.syncHelper.updateRemoteId("DOCUMENT", it) }
                            }
                        }
                    }
                }

                // A page counts as full when its size equals response.limit. For example, with
                // limit 50 and 50 resources, modelId goes from 0 to 50 and the record is
                // reprocessed. With 49 resources, or a null limit, the sync ends.
                val receivedCount = response.resources?.size
                val expectedCount = response.limit
                var hasMorePages = receivedCount != null && expectedCount != null
                        && receivedCount == expectedCount
                if (hasMorePages) {
                    syncRecord.modelId = syncRecord.modelId + expectedCount!!
                    // Status is reset to -1 and saved before the same record is processed again
                    // from the advanced modelId.
                    syncRecord.status = -1
                    processor.syncHelper.updateSync(syncRecord)
                    processor.processSyncRecord(syncRecord, userDetails, apiCallListener, false)
                } else {
                    processor.syncHelper.deleteSync(syncRecord)
                    // A finished FOLDER sync clears waitForParent on the 1012 DOCUMENT record with
                    // modelId 0. A finished DOCUMENT sync does the same for the 1012 WORKFLOW
                    // record.
                    if (syncRecord.syncModel == "FOLDER") {
                        val workflowSync = processor.syncHelper.findSync(1012,
                            "DOCUMENT", 0L)
                        if (workflowSync != null) {
                            workflowSync.waitForParent = false
                            processor.syncHelper.updateSync(workflowSync)
                        }
                    } else if (syncRecord.syncModel == "DOCUMENT") {
                        val workflowSync = processor.syncHelper.findSync(1012,
                            "WORKFLOW", 0L)
                        if (workflowSync != null) {
                            workflowSync.waitForParent = false
                            processor.syncHelper.updateSync(workflowSync)
                        }
                    }
                    // 1009 is passed directly here, not the record's syncType, whether or not any
                    // resources were applied.
                    apiCallListener.onErrorCode(1009)
                }
            } else {
                // A null or mistyped payload, or one with no resources list, deletes the record
                // without paging further.
                processor.syncHelper.deleteSync(syncRecord)
                apiCallListener.onErrorCode(1009)
            }
        }
    }
}
