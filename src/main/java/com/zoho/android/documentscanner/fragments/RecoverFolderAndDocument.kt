package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.utils.ShortcutUtils
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Restores trashed documents and folders: clears trash and selection flags, stamps the
 * modification time, saves each one, records it for sync, then refreshes the UI on the main
 * thread. Both lists are walked from the last index down to 0.
 */
suspend fun TrashFragment.recoverFolderAndDocument(
    recoverDocumentList: ArrayList<Document>,
    recoverFolderList: ArrayList<Folder>
) {

    // update the trash flag on document
    for (i in recoverDocumentList.indices.reversed()) {
        val document = recoverDocumentList[i]
        document.trashed = false
        document.isSelected = false
        document.modifiedDate = Date()
        // The upload version gets the same Date just set as modifiedDate, so the two values always
        // match after recovery.
        document.uploadDocLocalVer = recoverDocumentList[i].modifiedDate

        val folderId = document.folderId
        val parentFolder =
            if (folderId == null) null else folderHelper.getFolderById(folderId)

        // if the folder holding the recovered document is still in trash then
        // set the folder id of recovered document to null
        if (parentFolder != null && parentFolder.trashed) {
            document.folderId = null
        }

        // remove document from current list and update it in database
        documentList?.remove(document)
        documentHelper.updateDocument(document)
        // Because the loop counts down, index 0 is the last document handled, and only it uses
        // createOrUpdateSyncRecord. All earlier ones are only queued.
        if (i == 0) {
            DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                "DOCUMENT",
                recoverDocumentList[i]._id,
                1010
            )
        } else {
            DocScanApplication.syncHandler?.createOrUpdateSyncRecordWithoutSyncInit(
                "DOCUMENT",
                recoverDocumentList[i]._id,
                1010
            )
        }
    }

    //update the shortcut which are in recovered folders
    ShortcutUtils.updateFolderShortcuts(mActivity!!, recoverFolderList, true)

    // update the trash flag on folder
    for (i in recoverFolderList.indices.reversed()) {
        recoverFolderList[i].trashed = false
        recoverFolderList[i].isSelected = false
        recoverFolderList[i].modifiedDate = Date()
        recoverFolderList[i].uploadFolderLocalVer = recoverFolderList[i].modifiedDate

        // remove folder from current list and update it in database
        folderList.remove(recoverFolderList[i])
        folderHelper.updateFolder(recoverFolderList[i])
        // Same rule as for documents: only the last folder handled, index 0, calls
        // createOrUpdateSyncRecord.
        if (i == 0) {
            DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                "FOLDER",
                recoverFolderList[i]._id,
                1010
            )
        } else {
            DocScanApplication.syncHandler?.createOrUpdateSyncRecordWithoutSyncInit(
                "FOLDER",
                recoverFolderList[i]._id,
                1010
            )
        }

        // update the documents and sub folders inside the recovered folder
        documentHelper.updateDocumentSyncDate(recoverFolderList[i]._id)
        folderHelper.markFolderModified(recoverFolderList[i]._id)
        folderHelper.getSubFolders(recoverFolderList[i]._id)
            ?.forEach { documentHelper.updateDocumentSyncDate(it._id) }
    }
    // The list and empty-state views are touched here, so this step is switched to the main
    // dispatcher.
    withContext(Dispatchers.Main) { updateRecoveredUi(recoverFolderList, recoverDocumentList) }
}
