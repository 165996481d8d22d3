/*
 * Clears the selected folders and documents out of the trash, then refreshes the trash screen.
 * Each list is walked from its last index down to 0, and each item is removed from the fragment's
 * in-memory list. An item with no remote id is deleted from the database along with its sync
 * records. An item that has a remote id is flagged removed, saved, and may get a sync record. The
 * shared flags trashHasTobeEmptied and isSyncregEntryCreated decide what sync work runs after both
 * loops.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

internal suspend fun TrashFragment.deleteFolderAndDocuments(
    deleteDocumentList: ArrayList<Document>,
    deleteFolderList: ArrayList<Folder>,
) {
    // Set once any per-item sync record is queued, so sync starts a single time after both loops
    // instead of once per item.
    var isSyncregEntryCreated = false

    run {
        // Counting down from size - 1 visits every entry, and an empty list skips the loop
        // entirely.
        var i = deleteDocumentList.size - 1
        while (i > -1) {
            val document: Document = deleteDocumentList[i]
            documentList?.remove(document)
            deleteDocumentPages(document)
            // A document without a remote file id has nothing to delete remotely, so its pending
            // sync records are dropped instead of queuing one, and its row is deleted.
            if (document.remoteDocFileId == null) {
                DocScanApplication.syncHandler?.deleteAllSyncRecordsForModel(
                    document._id,
                    "DOCUMENT"
                )
                DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.deleteDocument(document)
            } else {
                // The row is kept and flagged removed, and uploadDocLocalVer is set to the same
                // Date object as modifiedDate.
                document.removed = true
                document.modifiedDate = Date()
                document.uploadDocLocalVer = document.modifiedDate
                // While the whole trash is being emptied, no per-document record is queued here;
                // the single EMPTY_TRASH record below is queued instead.
                if (!trashHasTobeEmptied) {
                    DocScanApplication.syncHandler?.createOrUpdateSyncRecordWithoutSyncInit(
                        "DOCUMENT",
                        document._id,
                        1003
                    )
                    isSyncregEntryCreated = true
                }
                documentHelper.updateDocument(document)
            }
            i--
        }
    }

    var i2 = deleteFolderList.size - 1
    while (i2 > -1) {
        val folder: Folder = deleteFolderList[i2]
        folderList.remove(folder)
        // Pages and sync records of documents stored in this folder are cleared whatever the
        // folder's remote state; a null or empty result skips this step.
        val innerDocumentList = DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()
            ?.getDocumentsByFolderId(folder._id)
        if (innerDocumentList != null && innerDocumentList.size > 0) {
            var j = 0
            val size = innerDocumentList!!.size
            while (j < size) {
                DocScanApplication.syncHandler?.deleteAllSyncRecordsForModel(
                    innerDocumentList.get(j)._id, "DOCUMENT"
                )
                deleteDocumentPages(innerDocumentList.get(j))
                j++
            }
        }
        // This follows the same rule as for documents: a folder without a remote id is deleted
        // locally together with its sync records.
        if (folder.remoteFolderFileId == null) {
            DocScanApplication.syncHandler?.deleteAllSyncRecordsForModel(
                folder._id,
                "FOLDER"
            )
            folderHelper.deleteFolder(folder)
        } else {
            folder.removed = true
            folder.modifiedDate = Date()
            folder.uploadFolderLocalVer = folder.modifiedDate
            folderHelper.updateFolder(folder)
            if (!trashHasTobeEmptied) {
                DocScanApplication.syncHandler?.createOrUpdateSyncRecordWithoutSyncInit(
                    "FOLDER",
                    folder._id,
                    1003
                )
                isSyncregEntryCreated = true
            }
            // All documents of a synced folder are marked removed with one DAO call that uses the
            // current time.
            DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()
                ?.markFolderDocumentsRemoved(Date(), folder._id)
        }
        i2--
    }
    // At most one branch runs: emptying the trash queues an EMPTY_TRASH record keyed by the
    // current epoch milliseconds, and otherwise sync starts only if a record was queued above.
    if (trashHasTobeEmptied) {
        DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
            "EMPTY_TRASH", Date().getTime(), 1014
        )
    } else if (isSyncregEntryCreated) {
        DocScanApplication.syncHandler?.startSyncForRecords()
    }

    // Views and the adapter are updated on the main thread and receive the lists already trimmed
    // by the loops.
    withContext(Dispatchers.Main) {
        hideRecoverEmptyLayout()
        updateEmptyState()
        if (documentList != null && trashListAdapter != null) {
            trashListAdapter!!.updateLists(folderList, documentList!!)
        }
    }
}
