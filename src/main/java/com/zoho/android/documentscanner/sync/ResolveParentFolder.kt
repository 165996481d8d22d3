/*
 * Returns the API folder body for a create call, or null when the folder cannot be sent yet. A
 * folder with no parent id, or whose parent is not found, yields null with no side effect. When
 * the parent has a remote id, that id goes into the converter. Otherwise the record's status is
 * set to -1 and the parent's FOLDER sync record decides the next step.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.converters.FolderConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Builds the folder for upload once its parent folder has a remote id; otherwise
 * makes the record wait for the parent and pushes the parent's sync forward.
 */

internal fun SyncProcessor.resolveParentFolder(
    folder: Folder,
    syncRecord: Sync,
    apiCallListener: ApiCallListener,
    userDetails: UserDetails
): Any? {
    folder.parentFolderId?.let { parentID ->
        folderHelper.getFolderById(parentID.toLong())?.let { parentFolder ->
            if (parentFolder.remoteFolderFileId != null) {
                // The !! holds because the same property was checked non-null just above.
                return FolderConverter.toApiFolderWithParent(folder, parentFolder.remoteFolderFileId!!, false)
            } else {
                syncHelper.updateSyncStatus(-1, syncRecord._id)
                syncHelper.findSyncByLocalId(parentFolder._id, "FOLDER")?.let { parentSync ->
                    val apiCall = getApiCall(parentSync.syncModel + "_" + parentSync._id)
                    // The in-flight call, keyed by model and record id, decides when present;
                    // without one the remote id is checked.
                    val isExecuted = if (apiCall != null) apiCall.isExecuted && !apiCall.isCanceled else folder.remoteFolderFileId != null
                    if (isExecuted) {
                        processSyncRecord(syncRecord, userDetails, apiCallListener, false)
                        return null
                    } else {
                        // The parent sync is saved with priority 30, then the listener gets -1.
                        parentSync.apply {
                            priority = 30
                            syncHelper.updateSync(this)
                        }
                        apiCallListener.onErrorCode(-1)
                        return null
                    }
                } ?: run {
                    // With no parent sync record, one is created or updated at priority 30. This
                    // path does not notify the listener and falls through to return null.
                    DocScanApplication.syncHandler?.apply {
                        createOrUpdateSyncRecord(
                            "FOLDER",
                            parentFolder._id,
                            1000,
                            priority = 30
                        )
                    }
                }
            }
        }
    }
    return null
}
