/*
 * Copies the fields of a remote folder resource onto a local Folder, then saves it. It reuses the
 * folder passed in, or gets a new one from the folder helper. Null resource fields keep the
 * folder's current values. The status code sets the trashed and removed flags and triggers calls
 * on related helpers. Both upload versions end up equal to the final modified date.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.sync.converters.FolderConverter
import com.zoho.android.documentscanner.sync.response.Resources
import java.util.Date

/**
 * Applies API response data to a Folder entity.
 * Creates a new folder if existing folder is null, otherwise updates the existing one.
 *
 * @param existingFolder Existing Folder entity from database (null for new folder)
 * @param resource Resources model from API response containing folder metadata
 */
internal fun SyncProcessor.applyFolderResponse(
    existingFolder: Folder?,
    resource: Resources
){
    // This is recorded before the fallback on the next line, because after that line folder is
    // never null; it chooses the save path at the end.
    val isNewFolder = existingFolder == null
    val folder = existingFolder ?: getFolderHelper().createNewFolder()
    val folderConverter = FolderConverter()
    
    resource.name?.let { folder.folderName = it }
    // Time values are converted with toLong and used as epoch milliseconds for Date.
    resource.createdTime?.let { folder.createdDate = Date(it.toLong()) }
    resource.modifiedTime?.let { folder.modifiedDate = Date(it.toLong()) }
    resource.resourceId?.let { remoteId -> folder.remoteFolderFileId = remoteId }
    folder.locked = resource.isLocked
    // A parent id that matches no local folder clears parentFolderId instead of keeping the old
    // value; a null parent id leaves it untouched.
    resource.parentId?.let { parentRemoteId ->
        val parentFolder = FolderHelper.getFolderByRemoteId(parentRemoteId)
        folder.parentFolderId = if (parentFolder != null) parentFolder._id else null
    }
    
    // A null status, or any code other than 1, 51, 52, 61 and 62, leaves trashed and removed as
    // they were.
    resource.resourceStatus?.let { status ->
        when (status.toInt()) {
            1 -> {
                folder.trashed = false
                // These helper calls act on folder._id immediately, before the folder itself is
                // saved below.
                DocumentHelper.updateDocumentSyncDate(folder._id)
                FolderHelper.markFolderModified(folder._id)
                FolderHelper.markFolderRemoteDeleted(folder._id)
            }
            51, 52 -> {
                folder.trashed = true
                FolderHelper.markFolderSynced(folder._id)
                FolderHelper.markFolderDeleted(folder._id)
                DocumentHelper.touchDocumentModifiedDate(folder._id)
            }
            // Only this branch sets removed, and no branch here clears it.
            61, 62 -> {
                folder.trashed = true
                folder.removed = true
            }
        }
    }
    
    // If the response had no modifiedTime, both versions take the folder's existing modified date.
    folder.uploadFolderLocalVer = folder.modifiedDate
    folder.uploadFolderRemoteVer = folder.modifiedDate
    
    if (isNewFolder) {
        try {
            // The database instance or its DAO may be null, and then nothing is written and no
            // error is raised.
            com.zoho.android.documentscanner.database.utils.DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.update(folder)
        } catch (e: android.database.sqlite.SQLiteConstraintException) {
            // On a foreign key constraint failure, retry with a null parent
            if (e.message?.contains("FOREIGN KEY constraint failed") == true) {
                android.util.Log.w(
                    "FolderHelper",
                    "Foreign key constraint failed for folder ${folder.folderName}, retrying with null parent"
                )
                // Clearing the parent lets the row save without a parent. The retry is not caught,
                // so a second failure propagates.
                folder.parentFolderId = null
                com.zoho.android.documentscanner.database.utils.DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.update(folder)
            } else {
                // Any other constraint failure reaches the caller unchanged.
                throw e
            }
        }
    } else {
        getFolderHelper().updateFolder(folder)
    }
}
