/*
 * Finishes a create-folder sync call. Either outcome first removes the in-flight call from the
 * processor by its key, then does its database work inside the processor's coroutine scope. On
 * success the folder gets its remote id and its sync records are cleared. On failure the record
 * gets an error status and a time and stays stored. Both paths end by passing the record's sync
 * type to the api-call listener.
 */
package com.zoho.android.documentscanner.sync

import kotlinx.coroutines.launch
import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.FolderResponse
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers

/**
 * Handles the result of the create-folder API call.
 */

internal class CreateFolderSyncListener(
    private val processor: SyncProcessor,
    private val networkCallKey: String,
    private val folder: Folder,
    private val syncRecord: Sync,
    private val apiCallListener: ApiCallListener,
    private val requestID: String,
) : SyncListener {
    override fun onSuccess(responseObject: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        // A null or non-FolderResponse result skips the folder update, but the sync records below
        // are still deleted.
        val folderResponse = responseObject as? FolderResponse
        processor.coroutineScope.launch {
            folderResponse?.let {
                folder.apply {
                    remoteFolderFileId = it.folderId
                    uploadFolderLocalVer = folder.modifiedDate
                    uploadFolderRemoteVer = folder.modifiedDate
                }
                processor.folderHelper.updateFolder(folder)
            }
            processor.syncHelper.apply {
                // The FOLDER and DOCUMENT sync records waiting for this folder (parentId = its
                // local id) are released.
                deleteSyncByLocalId(folder._id, "FOLDER")
                deleteSyncByLocalId(folder._id, "DOCUMENT")
            }
            // The handled record is removed only after the dependent FOLDER and DOCUMENT records.
            processor.syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.logDebug("DocScanSync", "API CALL : createFolder, REQUEST ID : $requestID, ERROR CODE : $errorCode, ERROR MESSAGE : $errorMessage")
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            // A null error code falls back to 5031, and the current time is stored as the last
            // execution.
            run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
