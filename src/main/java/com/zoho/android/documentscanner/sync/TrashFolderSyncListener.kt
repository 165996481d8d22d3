/*
 * Handles the result of a trash-folder API call for one sync record. Both callbacks first drop the
 * network call key from the processor, then do their database work on the processor's coroutine
 * scope. On failure the record is kept, stamped with the error code and the time. On success the
 * server's folder id and version markers are written to the folder and the record is deleted.
 * Either way the ApiCallListener then gets the record's sync type.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.FolderResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

internal class TrashFolderSyncListener (
    val processor: SyncProcessor, val networkCallKey: String?,
    val folder: Folder, val syncRecord: Sync,
    val apiCallListener: ApiCallListener,
    val requestId: String
) : SyncListener {

    override fun onFailure(code: Int?, message: String?) {

        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : trashFolder, REQUEST ID : ").append(requestId).append(", ERROR CODE : ").append(code).append(", ERROR MESSAGE : ").append(message).toString())

        // The key is removed before any database work, so it is cleared even if the launched work
        // fails.
        processor.removeAPICall(networkCallKey)

        val coroutineScope = processor.getCoroutineScope()

        coroutineScope.launch {
            // 5031 is used when the server gave no error code
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }

    }

    override fun onSuccess(success: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)

        // A null response, or one of another type, skips the folder update, but the sync record is
        // still deleted.
        val folderResponse = success as? FolderResponse

        val coroutineScope = processor.getCoroutineScope()

        coroutineScope.launch {
            folderResponse?.let { folderResponse ->

                folder.remoteFolderFileId = folderResponse.folderId
                // Both upload versions take modifiedDate, so the local and remote versions are
                // equal after this.
                folder.uploadFolderLocalVer = folder.modifiedDate
                folder.uploadFolderRemoteVer = folder.modifiedDate

                processor.folderHelper.updateFolder(folder)
            }

            processor.syncHelper.deleteSync(syncRecord)
            // The same call is made on success as on failure.
            apiCallListener.onErrorCode(syncRecord.syncType)
        }

    }
}
