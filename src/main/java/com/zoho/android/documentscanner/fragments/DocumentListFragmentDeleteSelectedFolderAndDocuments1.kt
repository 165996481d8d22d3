/*
 * Marks the selected folders and documents as deleted and records a sync entry for each, folders
 * first and then documents. Only the final item across both lists goes through
 * createOrUpdateSyncRecord, and every earlier one is queued. Only the closing call switches to
 * Dispatchers.Main.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.utils.ShortcutUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

internal suspend fun DocumentListFragment.deleteSelectedFolderAndDocuments1(duplicateFolderList: ArrayList<Folder>, duplicateDocList: ArrayList<Document>, syncType: Int) {
    // Update shortcuts for deleted folders
    ShortcutUtils.updateFolderShortcuts(mActivity!!, duplicateFolderList, false)

    for (i in duplicateFolderList.indices) {
        duplicateFolderList[i].modifiedDate = Date()
        // Both fields get the same Date object, so the local version equals the modified date
        // exactly.
        duplicateFolderList[i].uploadFolderLocalVer = duplicateFolderList[i].modifiedDate

        // A folder is last overall only when no documents follow: 2 folders and 0 documents means
        // the second folder uses create, but with 3 documents every folder is queued.
        if (i == duplicateFolderList.size - 1 && duplicateDocList.isEmpty()) {
            // Last item overall - create or update the sync record
            DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                "FOLDER",
                duplicateFolderList[i]._id,
                syncType,
            )
        } else {
            DocScanApplication.getSyncHandler()?.queueSyncRecordWithoutInit(
                "FOLDER",
                duplicateFolderList[i]._id,
                syncType,
            )
        }

        folderHelper.markFolderSynced(duplicateFolderList[i]._id)
        folderHelper.markFolderDeleted(duplicateFolderList[i]._id)

        // A null result from getSubFolders skips the subfolder pass without failing.
        val l = folderHelper.getSubFolders(duplicateFolderList[i]._id)
        // Touch the documents of each direct subfolder as well
        l?.forEach { subFolder ->
            documentHelper.touchDocumentModifiedDate(subFolder._id)
        }
        documentHelper.touchDocumentModifiedDate(duplicateFolderList[i]._id)

    }

    for (j in duplicateDocList.indices) {

        duplicateDocList[j].modifiedDate = Date()
        duplicateDocList[j].uploadDocLocalVer = duplicateDocList[j].modifiedDate
        // 0L matches the value the list filters treat as the top level.
        duplicateDocList[j].folderId = 0L

        // Stamp the document's modified date in the database
        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.updateModifiedDate(duplicateDocList[j]._id, Date())

        // The last document is always the final item overall, since folders were handled above.
        if (j == duplicateDocList.size - 1) {
            // Last item - create or update the sync record
            DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                "DOCUMENT",
                duplicateDocList[j]._id,
                syncType,
            )
        } else {
            DocScanApplication.getSyncHandler()?.queueSyncRecordWithoutInit(
                "DOCUMENT",
                duplicateDocList[j]._id,
                syncType,
            )
        }
    }

    // This runs even when both lists are empty and no sync call was made.
    withContext(Dispatchers.Main) {
        deleteSelectedFolderAndDocuments2(duplicateFolderList)
    }
}
