/*
 * Applies a permanent delete from the server to local data: run() picks a branch by the sync
 * record's syncModel, looks up the local row by the record's remoteId, and removes or updates that
 * row along with its related files or rows. Every branch except REMINDER then calls completeSync,
 * which deletes the sync record before telling the ApiCallListener the outcome. All work goes
 * through the SyncProcessor's helpers and the shared DocScannerDatabase instance.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.utils.StorageUtils

/**
 * Action for handling permanent delete sync operations
 */
class SyncPermanentDeleteAction(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener
) {

    // Deletes the sync record, then reports it as synced when a model id is given, otherwise reports its sync type
    private fun completeSync(modelId: Long? = null, parentId: Long? = null) {
        // The record is deleted before any listener call, so it is gone whichever outcome is
        // reported.
        processor.syncHelper.deleteSync(syncRecord)
        if (modelId != null) {
            syncRecord.modelId = modelId
            // With no parentId given, the record keeps whatever parentId it already had.
            if (parentId != null) {
                syncRecord.parentId = parentId
            }
            apiCallListener.onSync(syncRecord)
            return
        }
        apiCallListener.onErrorCode(syncRecord.syncType)
    }

    fun run() {
        val sync = syncRecord
        // There is no else branch, so an unlisted syncModel leaves the sync record in place and
        // calls no listener.
        when(sync.syncModel) {
            "FOLDER" -> {
                val folder = processor.folderHelper.getFolderByRemoteId(sync.remoteId)
                if (folder != null) {
                    val folderID = folder._id
                    // If the database instance or DAO is null, subFolders is null and the loop is
                    // skipped, but the folder's own documents are still processed.
                    val subFolders = DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.getFoldersInFolder(folderID)
                    subFolders?.forEach { it ->
                        SyncProcessor.processFolderDocuments(processor, it)
                    }
                    SyncProcessor.processFolderDocuments(processor, folder)
                    // The folder row is deleted only after the documents of its subfolders and of
                    // the folder itself have been processed.
                    processor.folderHelper.deleteFolder(folder)
                    completeSync(folder._id)
                } else {
                    completeSync()
                }
            }
            "DOCUMENT" -> {
                val document = processor.documentHelper.getDocumentByRemoteFileId(sync.remoteId)
                if (document != null) {
                    // Because of the ?. chain, a null database instance skips the row delete, yet
                    // completeSync still reports the document as synced.
                    processor.deleteDocumentFiles(document)
                    // Files are removed first, then the document row.
                    DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.deleteDocument(document)
                    completeSync(document._id)
                } else {
                    completeSync()
                }
            }
            "WORKFLOW_ACTION" -> {
                val workflowItem = DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceItemDao()?.getItemByRemoteActionId(sync.remoteId)
                if (workflowItem != null) {
                    processor.workFlowItemHelper.saveWorkFlowItem(workflowItem)
                    // If the item's _id is null, modelId is null, so completeSync reports
                    // onErrorCode even though an item was found.
                    completeSync(workflowItem._id?.toLong())
                } else {
                    completeSync()
                }
            }
            "WORKFLOW" -> {
                val workflow = processor.workFlowHelper.getWorkFlowByRemoteId(sync.remoteId)
                if (workflow != null) {
                    // A null workFlowID throws here, before anything is saved or the sync record
                    // is deleted.
                    processor.workFlowItemHelper.deleteWorkFlowItems(workflow.workFlowID!!)
                    processor.workFlowHelper.saveWorkFlow(workflow)
                    completeSync(workflow._id.toLong())
                } else {
                    completeSync()
                }
            }
            "REMINDER" -> {
                val reminder = processor.reminderHelper.getReminderByRemoteId(sync.remoteId)
                if (reminder != null) {
                    processor.reminderHelper.updateReminder(reminder)
                    // This does the work of completeSync inline, but always sets parentId, using 0
                    // when the reminder's modelId is null.
                    processor.syncHelper.deleteSync(sync)
                    sync.modelId = reminder.reminderId
                    sync.parentId = reminder.modelId ?: 0L
                    apiCallListener.onSync(sync)
                } else {
                    completeSync()
                }
            }
            "PAGE" -> {
                val page = processor.pageHelper.getPageByRemoteId(sync.remoteId)
                if (page != null) {
                    // Page files are removed from storage before the row is deleted by
                    // unique_name. The page's documentId is passed as parentId.
                    StorageUtils(processor.context).deletePageFiles(page)
                    processor.pageHelper.deletePage(page.unique_name)
                    completeSync(page._id, page.documentId)
                } else {
                    completeSync()
                }
            }
            "TAG" -> {
                val tag = processor.tagHelper.getTagByRemoteId(sync.remoteId)
                if (tag != null) {
                    // The id is wrapped in a one-element list because deleteAll takes a list. This
                    // clears the tag's document-tag join entries.
                    val tagIds = arrayListOf(tag._id)
                    DocScannerDatabase.getOrCreateInstance()?.getDocumentTagJoinDao()?.deleteAll(tagIds)
                    processor.tagHelper.insertTag(tag)
                    completeSync(tag._id)
                } else {
                    completeSync()
                }
            }
            "USER_PASSWORD" -> {
                // This runs without any lookup, and completeSync gets no id, so the result is
                // reported through onErrorCode.
                processor.resetLockPreferences()
                completeSync()
            }
        }
    }
}
