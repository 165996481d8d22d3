/*
 * Receives the result of an update-folder network call; both outcomes first call removeAPICall
 * with networkCallKey, then do their work on the processor's coroutine scope. A failure keeps the
 * sync record but stores the error code and the current time in it. A success writes the server's
 * folder id and versions onto the local folder and deletes the sync records tied to that folder.
 * Both paths end by calling onErrorCode with the record's sync type.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import java.util.Date
import kotlinx.coroutines.launch
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.FolderResponse
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers

internal class UpdateFolderSyncListener(
    private val syncProcessor: SyncProcessor,
    private val networkCallKey: String,
    private val folder_: Folder,
    private val syncRecord: Sync,
    private val apiCallListener: ApiCallListener,
    private val requestId: String
) : SyncListener {

    override fun onFailure(code: Int?, message: String?) {
        Log.logError(
            "DocScanSync", "API CALL : updateFolder, REQUEST ID : $requestId, ERROR CODE : $code, ERROR MESSAGE : $message"
        )
        syncProcessor.removeAPICall(networkCallKey)
        syncProcessor.coroutineScope.launch {
            // 5031 is used when the server gave no error code
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(data: Any?, headers: Headers) {
        syncProcessor.removeAPICall(networkCallKey)
        val response = data as? FolderResponse
        syncProcessor.coroutineScope.launch {
            if (response != null) {
                folder_.remoteFolderFileId = response.folderId
                // Both version fields get the same modifiedDate, so the local and uploaded
                // versions are equal after this update.
                folder_.uploadFolderLocalVer = folder_.modifiedDate
                folder_.uploadFolderRemoteVer = folder_.modifiedDate
                syncProcessor.folderHelper.updateFolder(folder_)
            }
            // Runs even when the payload is not a FolderResponse: records with this folder's local
            // id and type FOLDER or DOCUMENT are removed first, then the record itself.
            syncProcessor.syncHelper.deleteSyncByLocalId(folder_._id, "FOLDER")
            syncProcessor.syncHelper.deleteSyncByLocalId(folder_._id, "DOCUMENT")
            syncProcessor.syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
